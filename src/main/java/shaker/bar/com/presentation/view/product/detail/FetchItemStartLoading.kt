/*
 * Emits true on mutableLoading to mark loading as started; stopItemLoading later emits false on
 * that same shared flag.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.support.UseCaseResult

suspend fun ProductDetailViewModel.startItemLoading(
    collector: FlowCollector<UseCaseResult<Item>>
) {
    mutableLoading.emit(true)
}
