/*
 * Sets the shared loading flow to true, as a step that takes a collector of cart and payment
 * results.
 */
package shaker.bar.com.presentation.view.cart

import payment.PaymentInfo
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.cart.Cart
import shaker.bar.com.domain.usecase.support.UseCaseResult

private suspend fun CartViewModel.setLoadingTrue(collector: FlowCollector<UseCaseResult<Pair<List<Cart>, PaymentInfo>>>) {
    loadingFlow.emit(true)
}
