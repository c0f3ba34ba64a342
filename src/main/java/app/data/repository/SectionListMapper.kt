/*
 * Maps section responses to domain sections one by one with SectionMapper, keeping list order.
 */
package app.data.repository

import app.section.Section
import shaker.bar.com.data.model.response.section.SectionRes

internal object SectionListMapper : (List<SectionRes>) -> List<Section> {

    override fun invoke(list: List<SectionRes>): List<Section> = list.map(SectionMapper)
}
