/*
 * Turns one page of autocomplete responses into the UI paged result, copying the count and both
 * page links unchanged and converting each result with its own mapToDomain.
 */
package shaker.bar.com.data.repository

import search.SearchResultItem as AutoCompleteItem
import app.ui.state.Page as PagedResult
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes

internal object AutoCompletePageMapper : Function1<BasePageRes<AutoCompleteRes>, PagedResult<AutoCompleteItem>> {
    override fun invoke(page: BasePageRes<AutoCompleteRes>): PagedResult<AutoCompleteItem> {
        // Results keep their order, and an empty page gives an empty results list.
        return PagedResult(
            count = page.count,
            next = page.next,
            previous = page.previous,
            results = page.results.map { it.mapToDomain() }
        )
    }
}
