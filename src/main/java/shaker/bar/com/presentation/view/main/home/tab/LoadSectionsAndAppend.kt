/*
 * Adds freshly loaded sections to the view model's list first, then appends whatever fetchSections
 * returns to the caller's list.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

internal class LoadSectionsAndAppend(
    private val viewModel: HomeTabFragmentViewModel,
    private val sections: MutableList<Section>,
) {
    suspend operator fun invoke(sectionList: List<Section>) {
        viewModel.sectionList.addAll(sectionList)
        sections.addAll(viewModel.fetchSections())
    }
}
