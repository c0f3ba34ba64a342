/*
 * Implements EtcRepository by sending one EtcService request per method and wrapping it in a cold
 * flow that emits a single value built by toResultWrapper. The request runs only when the flow is
 * collected, so collecting the same flow twice sends it twice. flowOn(Dispatchers.IO) runs the
 * request and its mapping on the IO dispatcher, while the collector stays on its own context.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MultipartBody
import api.EtcService
import qk.toResultWrapper
import tl.EtcRepository

class EtcRepositoryImpl(private val etcService: EtcService) : EtcRepository {

    /**
     * The empty lambda maps the response to Unit, so only the wrapper itself carries information
     * to the collector.
     */
    override suspend fun checkBenepiaAuth(key: String) = flow {
        val response = etcService.checkBenepiaAuth(key)

        emit(
            response.toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchAppVersion() = flow {
        val response = etcService.fetchAppVersion()

        emit(
            response.toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchConstantSetting() = flow {
        val response = etcService.fetchConstantSetting()

        emit(
            response.toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Each element of the returned list is mapped on its own, so an empty list yields an empty
     * domain list.
     */
    override suspend fun getFeatureFlags() = flow {
        val response = etcService.getFeatureFlags()

        emit(
            response.toResultWrapper { featureFlagRes ->
                featureFlagRes.map { it.mapToDomain() }
            }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun getTestGroup(testId: Int) = flow {
        val response = etcService.getAbTestGroup(testId)

        emit(
            response.toResultWrapper { res ->
                res.jsonObject["group"]?.jsonPrimitive?.content ?: ""
            }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun saveAuthNumberRequest(phone: String) = flow {
        // Builds a multipart form with the given phone and a change field that is always "true".
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("phone", phone)
            .addFormDataPart("change", "true")
            .build()

        val response = etcService.saveAuthNumberRequest(body)

        emit(
            response.toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun saveBrazeOrderLogging(itemId: Int, sellerId: Int) = flow {
        val response = etcService.saveBrazeOrderLogging(itemId, sellerId)

        emit(
            response.toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun saveCustomerReport(content: String) = flow {
        // The form has a single "content" part holding the report text exactly as passed in.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("content", content)
            .build()

        val response = etcService.saveCustomerReport(body)

        emit(
            response.toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun serverStatus() = flow {
        val response = etcService.serverStatus()

        emit(
            response.toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)
}
