/*
 * Function object that converts one SectionRes into a Section; SectionListMapper reuses it for
 * each element.
 */
package app.data.repository

import app.section.Section
import shaker.bar.com.data.model.response.section.SectionRes

internal object SectionMapper : (SectionRes) -> Section {

    override fun invoke(sectionRes: SectionRes): Section = sectionRes.mapToDomain()
}
