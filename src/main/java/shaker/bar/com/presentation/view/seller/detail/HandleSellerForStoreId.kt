/*
 * Fetches categories, emits the seller and adds sort options, with no banner or discount group
 * fetch for any service type.
 */
package shaker.bar.com.presentation.view.seller.detail

import shaker.bar.com.domain.model.seller.Seller

internal suspend fun SellerViewModel.handleSellerForStoreId(seller: Seller) {
    fetchCategory(seller.id)
    sellerFlow.emit(seller)
    addSortOptions(seller, sorts)
}
