/*
 * Redraws the seller map markers after a successful seller-item load and ignores other resource
 * states. When the view model's location has an id, the selected item and seller are also added,
 * with a marker and a sellerItems entry together, unless that pair is already listed. The empty
 * label fades in when no markers remain.
 */
package shaker.bar.com.presentation.view.product.compare

import itemseller.ItemSeller
import app.domain.model.Resource

suspend fun SellerOfProductMapFragment.handleSellerItems(resource: Resource<List<ItemSeller>>) {
    when (resource) {
        is Resource.Success -> {
            clearMarkers()
            addSellerMarkers(resource.data)

            sellerOfProductMapViewModel.location.id?.let {
                var hasDuplicate = false
                // Inside this loop `it` is each sellerItems entry, not the location id; an entry
                // is a duplicate only if both its item id and its seller id match.
                sellerItems.forEach {
                    if (it.item.id == sellerOfProductMapViewModel.selectedItem.id
                        && it.seller.id == sellerOfProductMapViewModel.selectedSeller.id
                    ) {
                        hasDuplicate = true
                    }
                }

                if (!hasDuplicate) {
                    addMarker(sellerOfProductMapViewModel.selectedItem,
                        sellerOfProductMapViewModel.selectedSeller)
                    sellerItems.add(ItemSeller(
                        sellerOfProductMapViewModel.selectedItem,
                        sellerOfProductMapViewModel.selectedSeller, 0))
                }
            }

            if (markers.isEmpty()) {
                fadeInView(binding.tvEmptySellerLabel)
            }
        }
        else -> {}
    }
}
