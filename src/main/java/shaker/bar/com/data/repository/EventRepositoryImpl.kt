/*
 * Wraps each event service call in a cold flow that, on each collection, makes the call on the IO
 * dispatcher and emits one wrapped result, mapped to a domain value where a mapper is given.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.EventService
import qk.toResultWrapper
import tl.EventRepository

class EventRepositoryImpl(
    private val eventService: EventService,
) : EventRepository {
    override suspend fun checkEventCode(code: String) = flow {
        val response = eventService.checkEventCode(code)
        // The empty mapper yields Unit, so no response body is passed on.
        emit(response.toResultWrapper { })
    }.flowOn(Dispatchers.IO)

    override suspend fun checkEventCodeVisibility() = flow {
        val response = eventService.checkEventCodeVisibility()
        emit(response.toResultWrapper { dto -> dto.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchInvitation() = flow {
        val response = eventService.fetchInvitation()
        emit(response.toResultWrapper { dto -> dto.mapToDomain() })
    }.flowOn(Dispatchers.IO)
}
