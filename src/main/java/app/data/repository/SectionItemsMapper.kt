/*
 * Pairs the mapped list of section items with the section's own domain model, in that order.
 */
package app.data.repository

import shaker.bar.com.data.model.response.section.SectionRes

internal val SectionItemsMapper = { sectionRes: SectionRes ->
    Pair(sectionRes.items.map { it.mapToDomain() }, sectionRes.mapToDomain())
}
