package tl

import kotlinx.coroutines.flow.Flow
import qk.Resource
import zk.CuDiscountGroup

interface CuRepository {
    suspend fun getCuDiscountGroups(cuId: Int): Flow<Resource<List<CuDiscountGroup>>>
}
