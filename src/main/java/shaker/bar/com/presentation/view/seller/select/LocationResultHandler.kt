/*
 * Redraws the map markers from a successful lookup result and leaves the map as it is for any
 * other result state.
 */
package shaker.bar.com.presentation.view.seller.select

import itemseller.ItemSeller
import app.domain.model.Resource
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

/** 조회 결과를 받으면 마커를 다시 그림 */
internal fun SellerSelectActivity.LocationResultHandler(resource: Resource<*>) {
	if (resource is Resource.Success<*>) {
		clearMarkers()
		// The cast is unchecked, so if an element is not an ItemSeller, the failure surfaces only
		// when that element is read.
		@Suppress("UNCHECKED_CAST")
		val itemSellers = resource.data as List<ItemSeller>
		showMarkers(itemSellers)
		//선택한 아이템에 매칭된 셀러가 아닐경우 강제 추가
		if (viewModel.location.value.radius != null) {
			// Counts the entries in itemPairs whose item id and seller id both match the current
			// selection; zero means the selection has no marker.
			val size = itemPairs.count { itemSeller ->
				itemSeller.item.id == viewModel.selectedItem.value.id && itemSeller.seller.id == viewModel.selectedSeller.value.id
			}
			if (size == 0) {
				//마커 추가
				val mItem = viewModel.selectedItem.value
				val mSeller = viewModel.selectedSeller.value
				addSellerMarker(mItem, mSeller)
				// Records the forced pair with 0 as its third value.
				itemPairs.add(ItemSeller(mItem, mSeller, 0))
			}
		}
		// Shows the empty notice only when no marker is left after the redraw and any forced
		// addition.
		if (markers.isEmpty()) updateEmptyToast()
	}
}
