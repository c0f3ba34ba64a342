/*
 * Appends the section from a loaded item/section pair to the shared list and turns on the view
 * model's related-section flag; the item list is ignored.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section
import shaker.bar.com.domain.model.product.Item

internal class AddOrderedItem(
    private val sections: MutableList<Section>,
    private val viewModel: HomeTabFragmentViewModel,
    private val orderId: Int,
) {
    suspend operator fun invoke(result: Pair<List<Item>, Section>) {
        result.second.apply {
            // The qualified this is needed because, inside apply, a bare orderId means the
            // section's own field.
            this.orderId = this@AddOrderedItem.orderId
            sections.add(this)
            viewModel.relatedSectionEnabled = true
        }
    }
}
