/*
 * Converts a paged seller response into a Page of ItemSeller, copying count, next and previous
 * unchanged and mapping each result entry.
 */
package app.data.repository

import itemseller.ItemSeller
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemSellerRes

internal object ItemSellerPageMapper : (BasePageRes<ItemSellerRes>) -> Page<ItemSeller> {

    override fun invoke(basePageRes: BasePageRes<ItemSellerRes>): Page<ItemSeller> {
        val count = basePageRes.count
        val next = basePageRes.next
        val previous = basePageRes.previous
        // Result order is kept, and an empty results list gives a page with an empty list.
        val results =
            basePageRes.results.map { itemSellerRes -> itemSellerRes.mapToDomain() }
        return Page(count, next, previous, results)
    }
}
