/*
 * Records a product page's next-page value, then publishes the page's state to the product flow.
 */
package shaker.bar.com.presentation.view.seller.detail

import paging.PagedResult
import shaker.bar.com.domain.model.product.Item
import state.Resource

internal suspend fun SellerViewModel.emitProductsPage(page: PagedResult<Item>) {
    setNextPage(page.next)
    // The next page is stored even for an empty page, and a page with no results becomes Empty
    // rather than Success.
    if (page.results.isNotEmpty()) {
        productsFlow.emit(Resource.Success(data = page))
    } else {
        productsFlow.emit(Resource.Empty)
    }
}
