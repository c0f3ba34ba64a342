/*
 * Loads the discount groups for one cu id and maps each group to the domain DiscountGroup,
 * imported as CuDiscountGroup. The service call runs lazily on the IO dispatcher, and each
 * collection emits one Resource.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.CuService
import qk.Resource
import qk.toResultWrapper
import tl.CuRepository
import cudomain.DiscountGroup as CuDiscountGroup

class CuRepositoryImpl(
    private val cuService: CuService,
) : CuRepository {

    override suspend fun getCuDiscountGroups(cuId: Int): Flow<Resource<List<CuDiscountGroup>>> {
        return flow {
            val response = cuService.getCuDiscountGroups(cuId)
            emit(toResultWrapper(response) { discountGroups -> discountGroups.map { it.mapToDomain() } })
        }.flowOn(Dispatchers.IO)
    }
}
