/*
 * Wraps two gift service calls as cold flows: each emits the single service response, converts it
 * through toResultWrapper into a UiState, and passes it through retryAndCatch. Nothing runs until
 * a collector subscribes, and each new collection calls the service again.
 */
package app.data.repository

import app.api.GiftApi
import app.api2.GiftApi as GiftRepository
import app.ui.state.UiState
import app.util.retryAndCatch
import gift.GiftInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import shaker.bar.com.data.network.toResultWrapper

class GiftRepositoryImpl(
    private val giftService: GiftApi,
) : GiftRepository {

    /**
     * The share image response is reduced to one URL string before it reaches the UI state.
     */
    override suspend fun getGiftShareImage(): Flow<UiState<String>> =
        flow { emit(giftService.getGiftShareImage()) }
            .map {
                // The response body is a JSON object; only its "image_url" field is used.
                it.toResultWrapper { jsonString ->
                    jsonString.jsonObject["image_url"]?.jsonPrimitive?.content ?: ""
                }
            }
            .retryAndCatch()

    /**
     * The shipping response is mapped to the domain GiftInfo through mapToDomain before it is
     * wrapped.
     */
    override suspend fun getGiftShippingInfoRequired(): Flow<UiState<GiftInfo>> =
        flow { emit(giftService.getGiftShippingInfoRequired()) }
            .map { it.toResultWrapper { giftInfoRes -> giftInfoRes.mapToDomain() } }
            .retryAndCatch()
}
