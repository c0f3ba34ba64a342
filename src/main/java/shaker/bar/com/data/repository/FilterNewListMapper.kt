/*
 * Maps a list of FilterNewRes to FilterNew objects one for one, keeping their order, and an empty
 * list maps to an empty list.
 */
package shaker.bar.com.data.repository

import shaker.bar.com.data.model.response.filter.FilterNewRes
import shaker.bar.com.domain.model.filter.FilterNew

@Suppress("unused")
internal object FilterNewListMapper : (List<FilterNewRes>) -> List<FilterNew> {
    override operator fun invoke(it: List<FilterNewRes>): List<FilterNew> {
        return it.map { it.mapToDomain() }
    }
}
