/*
 * Forwards each call to the event repository and wraps the returned result with toApiResult from
 * BaseUseCase. The calls share no mutable state.
 */
package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.EventRepository
import domain.ErrorHandler

class EventUseCase(private val eventRepository: EventRepository, private val errorHandler: ErrorHandler) :
  BaseUseCase() {

  suspend fun checkEventCode(code: String) =
    toApiResult(eventRepository.checkEventCode(code = code))

  suspend fun checkEventCodeVisibility() =
    toApiResult(eventRepository.checkEventCodeVisibility())

  suspend fun fetchInvitation() = toApiResult(eventRepository.fetchInvitation())

}
