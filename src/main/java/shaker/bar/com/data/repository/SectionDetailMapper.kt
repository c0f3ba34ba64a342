/*
 * Converts one SectionRes into a ProductSection by delegating to mapToDomain, so it can be used
 * wherever a function type is expected.
 */
package shaker.bar.com.data.repository

import app.section.Section as ProductSection
import shaker.bar.com.data.model.response.section.SectionRes

@Suppress("unused")
internal object SectionDetailMapper : (SectionRes) -> ProductSection {
    override operator fun invoke(it: SectionRes) = it.mapToDomain()
}
