/*
 * Turns a paged region response into the domain Page: count, next and previous are copied as they
 * are, and each result is mapped with mapToDomain in its original order.
 */
package app.data.repository

import app.map.Region
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.location.RegionRes

object RegionPageMapper :
    (BasePageRes<RegionRes>) -> Page<Region> {
    override fun invoke(basePageRes: BasePageRes<RegionRes>): Page<Region> {
        return Page(
            count = basePageRes.count,
            next = basePageRes.next,
            previous = basePageRes.previous,
            results = basePageRes.results.map { it.mapToDomain() }
        )
    }
}
