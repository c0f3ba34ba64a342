/*
 * Asks the view model to send a seller view event each time the collected flag is false; true
 * values do nothing.
 */
package shaker.bar.com.presentation.view.seller.detail

import kotlinx.coroutines.flow.FlowCollector

class SellerViewEventCollector(private val activity: SellerActivity) : FlowCollector<Boolean> {
    
    override suspend fun emit(value: Boolean) {
        if (!value) {
            activity.viewModel.sendSellerViewEvent()
        }
    }
}
