/*
 * Fetches the CuDiscountGroup list for a cuId as a Flow of Resource.
 */
package tl

import kotlinx.coroutines.flow.Flow
import qk.Resource
import cudomain.DiscountGroup as CuDiscountGroup

interface CuRepository {
    suspend fun getCuDiscountGroups(cuId: Int): Flow<Resource<List<CuDiscountGroup>>>
}
