/*
 * Rebinds the tag chip group to each collected tag list, passing bindTags a mutable copy of the
 * list.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.presentation.support.bindTags

class ProductTagsObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<List<Tag>> {
    override suspend fun emit(value: List<Tag>) {
        activity.binding.groupTagChip.bindTags(value.toMutableList())
        // Requests a redraw of the chip group after its tags are rebound.
        activity.binding.groupTagChip.invalidate()
    }
}
