/*
 * Hands the whole list of sections to the home tab adapter's addSection in a single call.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

internal class SectionsCollector(private val fragment: HomeTabFragment) {
    suspend fun invoke(sections: List<Section>) {
        fragment.adapter.addSection(sections)
    }
}
