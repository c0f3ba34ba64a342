/*
 * Routes each DialogEvent from the flow to processError on the root view's context, adding an
 * action for one event kind.
 */
package shaker.bar.com.presentation.view.webview.product

import app.data.error.DialogEvent
import kotlinx.coroutines.flow.FlowCollector
import app.util.processError

internal class ErrorEventCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<DialogEvent> {

    override suspend fun emit(value: DialogEvent) {
        val context = activity.binding.root.context
        // Only a MoveProductDetailDialog gets an action, and that action calls relaunchForItem on
        // the activity. Every other event goes to processError without one.
        if (value is DialogEvent.MoveProductDetailDialog) {
            val dialogEvent = value
            val onConfirm: () -> Unit = { activity.relaunchForItem() }
            context.processError(dialogEvent, action = onConfirm)
        } else {
            context.processError(value)
        }
    }
}
