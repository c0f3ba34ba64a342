package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.location.RegionRes

object RegionPageMapper :
    (BasePageRes<RegionRes>) -> Page<Any> {
    /**
     * Paging fields are copied unchanged. Only results are mapped, one to one, keeping their
     * order.
     */
    override fun invoke(basePageRes: BasePageRes<RegionRes>): Page<Any> {
        return Page(
            count = basePageRes.count,
            next = basePageRes.next,
            previous = basePageRes.previous,
            results = basePageRes.results.map { it.mapToDomain() }
        )
    }
}
