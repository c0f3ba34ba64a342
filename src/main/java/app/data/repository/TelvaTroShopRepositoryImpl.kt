/*
 * Wraps each service call in a cold flow that emits the single response once collected. It then
 * maps that response through toResultWrapper, where mapToDomain turns the payload into a travel or
 * payment model inside a UiState. Each method hands that flow to retryAndCatch before returning
 * it. The only shared state is the injected service, so calls need no order, and nothing reaches
 * the network until a caller collects the returned flow.
 */
package app.data.repository

import app.api.TelvaTroShopApi
import app.api2.DepartureScheduleApi
import app.order.Payment
import app.travel.model.DepartureSchedule
import app.travel.model.DepartureSchedulePlaceShip
import app.travel.model.TelvaTroShopNotice
import app.travel.model.ExchangeRateToday
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.network.toResultWrapper

class TelvaTroShopRepositoryImpl constructor(
        private val telvaTroShopService: TelvaTroShopApi,
): DepartureScheduleApi {

    override suspend fun getDepartureSchedule(
        id: Int
    ): Flow<UiState<DepartureSchedule>> {
        // The service call sits inside the flow block, so each new collection of the returned flow
        // sends the request again.
        return retryAndCatch(
            flow {
                emit(telvaTroShopService.getDepartureSchedule(id))
            }.map {
                toResultWrapper(it) { res ->
                    res.mapToDomain()
                }
            }
        )
    }

    override suspend fun getDepartureSchedulePlacesShips(
        id: Int
    ): Flow<UiState<List<DepartureSchedulePlaceShip>>> {
        return retryAndCatch(
            flow {
                emit(telvaTroShopService.getDepartureSchedulePlacesShips(id))
            }.map {
                // The response is a list, so each element is converted on its own, and an empty
                // list stays empty.
                toResultWrapper(it) { res ->
                    res.map { item ->
                        item.mapToDomain()
                    }
                }
            }
        )
    }

    override suspend fun getTelvaTroShopExchangeRateToday(): Flow<UiState<ExchangeRateToday>> {
        return retryAndCatch(
            flow {
                emit(telvaTroShopService.getTelvaTroShopExchangeRateToday())
            }.map {
                toResultWrapper(it) { res ->
                    res.mapToDomain()
                }
            }
        )
    }

    override suspend fun getTelvaTroShopNotice(
        id: Int
    ): Flow<UiState<TelvaTroShopNotice>> {
        return retryAndCatch(
            flow {
                emit(telvaTroShopService.getTelvaTroShopNotice(id))
            }.map {
                toResultWrapper(it) { res ->
                    res.mapToDomain()
                }
            }
        )
    }

    override suspend fun updateDepartureSchedule(
        paymentId: Int,
        departurePlace: Int,
        transportNumber: String,
        departAt: String
    ): Flow<UiState<Payment>> {
        return retryAndCatch(
            flow {
                // The four arguments become JSON fields, so paymentId 7 gives "payment_id":7. None
                // of the strings are checked here.
                val params = JSONObject()
                params.put("payment_id", paymentId)
                params.put("departure_place", departurePlace)
                params.put("transport_number", transportNumber)
                params.put("depart_at", departAt)
                // The JSON text is sent as a UTF-8 JSON request body. Because it is built inside
                // the flow, it is rebuilt on every collection.
                val body = params.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                emit(telvaTroShopService.patchDepartureSchedule(body))
            }.map {
                toResultWrapper(it) { res ->
                    res.mapToDomain()
                }
            }
        )
    }

}
