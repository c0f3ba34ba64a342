/*
 * Returns a suspend handler that emits true on the dialog block flow, then posts a user-block
 * event.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent as EventBusType

fun ReviewListViewModel.blockFromDialog() : suspend (Unit) -> Unit = {

    // Block
    dialogBlockFlow.emit(true)

    // Post
    EventBus.post(EventBusType.ReviewUserBlock)
}
