/*
 * Hands a dialog event to the shared error handler from a coroutine.
 */
package shaker.bar.com.presentation.view.review.write

import app.data.error.DialogEvent
import app.util.processError

suspend fun ReviewWriteActivity.processErrorCoroutine(item: DialogEvent) {
    processError(item)
}
