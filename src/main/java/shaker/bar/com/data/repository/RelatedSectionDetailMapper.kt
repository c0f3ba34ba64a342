/*
 * A function object that converts a SectionRes into a ProductSection through its mapToDomain
 * extension.
 */
package shaker.bar.com.data.repository

import app.section.Section as ProductSection
import shaker.bar.com.data.model.response.section.SectionRes

internal object RelatedSectionDetailMapper : (SectionRes) -> ProductSection {
    override operator fun invoke(it: SectionRes) = it.mapToDomain()
}
