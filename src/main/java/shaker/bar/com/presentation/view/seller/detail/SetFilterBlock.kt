package shaker.bar.com.presentation.view.seller.detail

import android.util.Log

// Clears all filter selections when action is true, otherwise applies the current ones,
// then reloads the products from the first page.
suspend fun SellerViewModel.setFilterBlock(
    action: Boolean,
    priceFrom: Int?,
    priceTo: Int?,
) {
    if (action) {
        filterUseCase.clearSelections()
        query = ""
        // The count is zero because every selection was just cleared.
        appliedFilterCountFlow.emit(0)
    } else {
        query = filterUseCase.getFilterQuery()
        Log.d("Test", "setFilter: $query")
        appliedFilterCountFlow.emit(filterUseCase.fetchSelections().size)
    }
    // Dropping the page cursor makes fetchProducts start from the first page under the new filter.
    nextPage = null
    fetchProducts(
        priceFrom = priceFrom,
        priceTo = priceTo,
    )
}
