/*
 * Emits true on mutableLoading, the same loading flag that stopItemLoading and
 * stopLegacyItemLoading set back to false.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.support.UseCaseResult

suspend fun ProductDetailViewModel.startTopProductItemLoading(collector: FlowCollector<UseCaseResult<Item>>) {
    mutableLoading.emit(true)
}
