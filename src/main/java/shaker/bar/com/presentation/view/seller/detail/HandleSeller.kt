/*
 * Fetches categories for the seller's id, emits the seller, fetches banners and discount groups
 * only for the CU service type, then adds sort options.
 */
package shaker.bar.com.presentation.view.seller.detail

import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

internal suspend fun SellerViewModel.handleSeller(seller: Seller) {
    fetchCategory(seller.id)
    sellerFlow.emit(seller)
    if (seller.serviceType == ServiceType.CU.id) {
        fetchBanner()
        fetchCuDiscountGroups(seller.id)
    }
    addSortOptions(seller, sorts)
}
