/*
 * Each method returns a cold flow that, when collected, makes one DrawService call on
 * Dispatchers.IO and emits a single result built by toResultWrapper, mapping the response body
 * with mapToDomain where data is expected.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import api.DrawService
import org.json.JSONObject
import qk.toResultWrapper
import tl.DrawRepository
import kotlinx.coroutines.Dispatchers

class DrawRepositoryImpl(
    private val drawService: DrawService
) : DrawRepository {


    override suspend fun fetchLimitedProductDetail(productId: Int) = flow {
        val response = drawService.fetchLimitedProductDetail(productId)
        emit(response.toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLimitedProducts() = flow {
        val response = drawService.fetchLimitedProducts()
        emit(response.toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    /**
     * Nothing is sent until the returned flow is collected, and each collection submits the
     * application again.
     */
    override suspend fun saveLimitedProductApply(productId: Int, number: String, selectBarId: Int) = flow {
        val json = JSONObject().apply {
            // An empty number leaves the referrer key out entirely instead of sending an empty
            // value.
            if (number.isNotEmpty()) {
                put("referrer", number)
            }
            // The bar id goes out as a JSON string, so 12 becomes "12".
            put("bar_id", selectBarId.toString())
        }
        val request = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = drawService.saveLimitedProductApply(productId, request)
        // The empty lambda maps no response data into the emitted result.
        emit(response.toResultWrapper {})
    }.flowOn(Dispatchers.IO)

}
