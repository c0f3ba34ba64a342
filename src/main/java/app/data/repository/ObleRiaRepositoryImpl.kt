/*
 * Loads a requested number of ObleRia placements as a cold Flow of UiState: one service call is
 * emitted, toResultWrapper converts its list response with an element-wise mapper, and
 * retryAndCatch wraps the mapped flow.
 */
package app.data.repository

import app.api.ObleRiaApi
import app.ui.state.UiState
import app.util.retryAndCatch
import ads.ObleRiaPlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.api2.ObleRiaApi as NestAdsRepository
import shaker.bar.com.data.model.response.obleria.ObleRiaPlacementRes
import shaker.bar.com.data.network.toResultWrapper

class ObleRiaRepositoryImpl(
    private val obleRiaService: ObleRiaApi,
): NestAdsRepository {

    override suspend fun getObleRiaPlacements(
        count: Int,
    ): Flow<UiState<List<ObleRiaPlacement>>> {
        // Single request, its API response wrapped and mapped to domain placements
        val flow = flow {
            // count is passed through unchanged; nothing here checks its range.
            emit(obleRiaService.getObleRiaPlacements(count))
        }
        return retryAndCatch(flow.map { it.toResultWrapper(ObleRiaPlacementMapper) })
    }

    private object ObleRiaPlacementMapper: Function1<List<ObleRiaPlacementRes>, List<ObleRiaPlacement>> {
        override fun invoke(placements: List<ObleRiaPlacementRes>): List<ObleRiaPlacement> {
            // Keeps order and size; an empty response list maps to an empty list.
            return placements.map{ it.mapToDomain() }
        }
    }

}
