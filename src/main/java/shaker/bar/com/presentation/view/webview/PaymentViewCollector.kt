/*
 * Forwards each true value of a Boolean flow as a "payment_view" view event through the activity's
 * web view model. False values are ignored.
 */
package shaker.bar.com.presentation.view.webview

import kotlinx.coroutines.flow.FlowCollector

/**
 * PaymentWebViewActivity flow collector
 */
class PaymentViewCollector(
    private val activity: PaymentWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.webViewViewModel.sendViewEvent("payment_view")
        }
    }
}
