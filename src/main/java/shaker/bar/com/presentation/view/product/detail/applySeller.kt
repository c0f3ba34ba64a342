/*
 * Copies a loaded Seller into the view model's observable state: name, service type, distance,
 * address, phone, hours, notice and map marker. It also switches on the seller title layout and
 * the divider.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

internal suspend fun ProductDetailNewViewModel.applySeller(sellerData: Seller) {
    seller = sellerData
    _sellerName.value = sellerData.name
    _isShowSellerTitleLayout.value = true
    // The seller page button is hidden only when the id resolves to Shipment, and every other
    // result shows it.
    _isShowSellerPageButton.value = when (ServiceType.getServiceTypeById(sellerData.serviceType)) {
        is ServiceType.Shipment -> false
        else -> true
    }
    _serviceType.value = ServiceType.getServiceTypeById(sellerData.serviceType)
    _sellerDistance.value = sellerData.getDistanceText()
    _sellerAddress.value = sellerData.address
    _sellerPhoneNumber.value = sellerData.decryptedPhone
    _sellerOperatingTime.value = sellerData.operationTimes
    _sellerNotice.value = sellerData.notice
    // map position plus the marker icon matching the seller's service type
    _markerState.value = Triple(
        sellerData.latitude, sellerData.longitude, when (sellerData.serviceType) {
            // Any id other than Partner, Store or CU gets the disabled marker icon, and that
            // includes Shipment.
            ServiceType.Partner.id -> R.drawable.ic_map_partnermarker_selected_fill
            ServiceType.Store.id -> R.drawable.ic_map_storemarker_selected_fill
            ServiceType.CU.id -> R.drawable.ic_map_cumarker_selected_fill
            else -> R.drawable.ic_map_marker_disabled_selected_fill
        }
    )
    _isShowProductSellerDivider.value = true
}
