/*
 * App-wide publish/subscribe channel. With no replay or buffer, post suspends until every current
 * collector receives the event, and events posted while no one collects are lost. subscribe
 * narrows the flow to one type.
 */
package shaker.bar.com.presentation.support

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

object EventBus {

    private val eventFlow = MutableSharedFlow<Any>()
    val mutableEvents = eventFlow.asSharedFlow()

    suspend fun post(event: Any) = eventFlow.emit(event)

    inline fun <reified T> subscribe() = mutableEvents
        .filter { it is T }
        .map { it as T }
}
