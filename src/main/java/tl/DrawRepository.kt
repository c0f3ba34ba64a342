/*
 * Limited products: the list, one product's applying detail by productId, and saving an
 * application with a number string and selectBarId.
 */
package tl

import cl.LimitedProducts
import domain.LimitedApplyingResponse
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface DrawRepository {
    suspend fun fetchLimitedProductDetail(productId: Int): Flow<Resource<LimitedApplyingResponse>>

    suspend fun fetchLimitedProducts(): Flow<Resource<LimitedProducts>>

    suspend fun saveLimitedProductApply(productId: Int, number: String, selectBarId: Int): Flow<Resource<Unit>>
}
