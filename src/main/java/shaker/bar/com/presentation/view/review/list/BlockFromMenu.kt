/*
 * Returns a suspend handler that emits true on the menu block flow, then posts a user-block event.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent as EventBusType

fun ReviewListViewModel.blockFromMenu() : suspend (Unit) -> Unit = {

    // Block
    menuBlockFlow.emit(true)

    // Post
    EventBus.post(EventBusType.ReviewUserBlock)
}
