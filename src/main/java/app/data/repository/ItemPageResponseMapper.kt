/*
 * Produces the same Page as ItemPageDomainMapper but passes ItemMapper straight to map.
 * ItemPageResultCollector uses this mapper.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

internal val ItemPageResponseMapper = { basePageRes: BasePageRes<ItemRes> ->
    Page(
        count = basePageRes.count,
        next = basePageRes.next,
        previous = basePageRes.previous,
        results = basePageRes.results.map(ItemMapper)
    )
}
