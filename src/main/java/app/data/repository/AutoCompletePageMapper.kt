/*
 * Converts a paged autocomplete response into a domain Page. Count and the next and previous links
 * are copied unchanged, and each result is mapped with mapToDomain.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes

internal val AutoCompletePageMapper = { basePageRes: BasePageRes<AutoCompleteRes> ->
    Page(
        count = basePageRes.count,
        next = basePageRes.next,
        previous = basePageRes.previous,
        results = basePageRes.results.map { it.mapToDomain() }
    )
}
