/*
 * Builds a domain Page from a paged item response. Count, next and previous are kept as given, and
 * each result is converted by invoking ItemMapper explicitly.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

internal val ItemPageDomainMapper = { basePageRes: BasePageRes<ItemRes> ->
    Page(
        count = basePageRes.count,
        next = basePageRes.next,
        previous = basePageRes.previous,
        results = basePageRes.results.map { ItemMapper.invoke(it) }
    )
}
