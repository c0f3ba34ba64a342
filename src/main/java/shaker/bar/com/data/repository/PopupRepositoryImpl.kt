/*
 * Exposes the popup service as a cold flow: collecting it makes one fetchPopup request on the IO
 * dispatcher and emits the toResultWrapper result, with the body mapped to Popup.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.PopupService
import qk.Resource
import qk.toResultWrapper
import tl.PopupRepository
import app.promo.Popup

class PopupRepositoryImpl(private val popupService: PopupService) : PopupRepository {
    override suspend fun fetchPopup(): Flow<Resource<Popup>> {
        return flow {
            val response = popupService.fetchPopup()
            emit(response.toResultWrapper { it.mapToDomain() })
        }.flowOn(Dispatchers.IO)
    }

}
