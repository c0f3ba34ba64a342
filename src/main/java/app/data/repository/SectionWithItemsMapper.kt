/*
 * Splits one section response into its mapped items and the mapped section, returned together as a
 * pair.
 */
package app.data.repository

import app.section.Section
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.domain.model.product.Item

internal object SectionWithItemsMapper : (SectionRes) -> Pair<List<Item>, Section> {

    override fun invoke(sectionRes: SectionRes): Pair<List<Item>, Section> {
        // Items are mapped in order with ItemResMapper, separately from the section itself.
        val itemList = sectionRes.items.map(ItemResMapper)
        val section = sectionRes.mapToDomain()
        return Pair(itemList, section)
    }
}
