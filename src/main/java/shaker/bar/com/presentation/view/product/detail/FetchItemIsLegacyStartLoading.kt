/*
 * Emits true on mutableLoading to mark loading as started; stopLegacyItemLoading later emits false
 * on the same flag.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.support.UseCaseResult

suspend fun ProductDetailViewModel.startLegacyItemLoading(collector: FlowCollector<UseCaseResult<Item>>) {
    mutableLoading.emit(true)
}
