/*
 * Forwards a possibly null related section unchanged to the home tab adapter's
 * updateRelatedSection.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

internal class RelatedSectionUpdater(private val fragment: HomeTabFragment) {

    suspend fun invoke(section: Section?) {
        fragment.adapter.updateRelatedSection(section)
    }
}
