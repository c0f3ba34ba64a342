/*
 * Sets the loading flag to true as the payment-availability fetch starts; the matching result or
 * finish function sets it back to false.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.usecase.support.UseCaseResult

private suspend fun ProductDetailViewModel.startFetchPaymentsPayAvailable(collector: FlowCollector<UseCaseResult<Unit>>) {
    mutableLoading.emit(true)
}
