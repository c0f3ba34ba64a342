/*
 * Wraps the event-code and invitation endpoints of EventApi as cold flows. Each method builds a
 * flow that makes one network call when collected, turns the response into a UiState through
 * toResultWrapper (mapping the body to a domain type where one is needed), and ends with
 * retryAndCatch.
 */
package app.data.repository

import app.api.EventApi
import app.api2.EventInvitationApi
import app.promo.EventVisibility
import app.promo.Invitation
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.response.app.EventVisibilityRes
import shaker.bar.com.data.model.response.banner.InvitationRes
import shaker.bar.com.data.network.toResultWrapper

class EventRepositoryImpl(
    private val eventService: EventApi,
) : EventInvitationApi {

    /**
     * The empty lambda gives the success state no payload, so callers only learn whether the code
     * check succeeded.
     */
    override suspend fun checkEventCode(code: String): Flow<UiState<Unit>> {
            // Nothing is requested until the flow is collected, and each new collection sends the
            // request again.
            return flow {
                val response = eventService.getEventsCodeCheck(code)
                emit(response)
            }.map { it.toResultWrapper { } }.retryAndCatch()
    }

    override suspend fun checkEventCodeVisibility(): Flow<UiState<EventVisibility>> {
        return flow {
            val response = eventService.getEventsCodeVisibility()
            emit(response)
        }.map { response ->
            response.toResultWrapper { eventVisibilityRes: EventVisibilityRes -> eventVisibilityRes.mapToDomain() }
        }.retryAndCatch()
    }

    override suspend fun fetchInvitation(): Flow<UiState<Invitation>> {
        return flow {
            val response = eventService.getEventsInvitation()
            emit(response)
        }.map { response ->
            response.toResultWrapper { invitationRes: InvitationRes -> invitationRes.mapToDomain() }
        }.retryAndCatch()
    }
}
