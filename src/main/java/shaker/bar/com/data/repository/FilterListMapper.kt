/*
 * Converts filter responses to domain filters one for one, keeping their order; an empty list
 * gives an empty list.
 */
package shaker.bar.com.data.repository

import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.domain.model.filter.Filter

internal object FilterListMapper : Function1<List<FilterRes>, List<Filter>> {
    override fun invoke(items: List<FilterRes>): List<Filter> {
        return items.map {
            it.mapToDomain()
        }
    }
}
