/*
 * Exposes the popup as a flow: one service call is made, its result is turned by toResultWrapper
 * into a UiState holding the domain Popup from mapToDomain, and the flow is wrapped in
 * retryAndCatch.
 */
package app.data.repository

import app.api.PopupApi as PopupService
import app.api2.PopupApi
import app.promo.Popup
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shaker.bar.com.data.network.toResultWrapper

class PopupRepositoryImpl(
    private val popupService: PopupService
) : PopupApi {

    override suspend fun getPopup(): Flow<UiState<Popup>> = retryAndCatch(flow {
        popupService.getPopup().run {
            emit(
                value = toResultWrapper { popupRes ->
                    popupRes.mapToDomain()
                }
            )
        }
    })
}
