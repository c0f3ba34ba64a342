/*
 * Emits only the section half of a loaded pair, possibly null, to the related section stream.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section
import shaker.bar.com.domain.model.product.Item

internal class EmitSecondItem(private val viewModel: HomeTabFragmentViewModel) {
    suspend operator fun invoke(result: Pair<List<Item>, Section?>) {
        viewModel._relatedSection.emit(result.second)
    }
}
