/*
 * Maps a list of SectionRes to ProductSection values element by element, keeping both order and
 * size.
 */
package shaker.bar.com.data.repository

import app.section.Section as ProductSection
import shaker.bar.com.data.model.response.section.SectionRes

internal object SectionListMapper : (List<SectionRes>) -> List<ProductSection> {
    override operator fun invoke(it: List<SectionRes>): List<ProductSection> {
        return it.map { it.mapToDomain() }
    }
}
