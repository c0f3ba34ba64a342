/*
 * Forwards every emitted DialogEvent to processError, called on the activity, and does no error
 * handling of its own.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector
import app.util.processError
import app.data.error.DialogEvent

internal class ErrorCollector(private val activity: ReviewListActivity) : FlowCollector<DialogEvent> {
    override suspend fun emit(value: DialogEvent) {
        activity.processError(value)
    }
}
