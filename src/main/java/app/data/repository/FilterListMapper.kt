/*
 * Maps each FilterNewRes to a FilterNew, preserving list order, so an empty list yields an empty
 * list.
 */
package app.data.repository

import shaker.bar.com.data.model.response.filter.FilterNewRes
import shaker.bar.com.domain.model.filter.FilterNew

object FilterListMapper:Function1<List<FilterNewRes>, List<FilterNew>> {
    override fun invoke(filterNewRes: List<FilterNewRes>): List<FilterNew> {
        return filterNewRes.map {
            it.mapToDomain()
        }
    }
}
