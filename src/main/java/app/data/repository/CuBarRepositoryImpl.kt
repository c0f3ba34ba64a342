/*
 * Exposes one bar's notice as a cold flow of UiState, turning the service response into the domain
 * notice through toResultWrapper before retryAndCatch is applied.
 */
package app.data.repository

import cubardomain.CuBarNotice
import app.api.CuBarApi
import app.api2.CuBarNoticeApi
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.response.cubar.CuBarNoticeRes
import shaker.bar.com.data.network.toResultWrapper

class CuBarRepositoryImpl(
    private val cuBarService: CuBarApi
) : CuBarNoticeApi {

    override suspend fun getCuBarNotice(barId: Int): Flow<UiState<CuBarNotice>> = flow {
        // The service call runs only when the flow is collected, once per collection, and not when
        // getCuBarNotice itself is called.
        emit(cuBarService.getCuBarNotice(barId))
    }.map { response ->
        response.toResultWrapper { res: CuBarNoticeRes -> res.mapToDomain() }
    }.retryAndCatch()
}
