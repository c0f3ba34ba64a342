package shaker.bar.com.presentation.view.product.compare

import itemseller.ItemSeller
import app.domain.model.Resource

suspend fun SellerOfProductMapFragment.handleSellerItems(resource: Resource<List<ItemSeller>>) {
    when (resource) {
        is Resource.Success -> {
            clearMarkers()
            addSellerMarkers(resource.data)

            // The selected pair is appended only if location.id is non-null and no entry matches
            // both ids.
            getSellerOfProductMapViewModel().location.id?.let {
                var hasDuplicate = false
                sellerItems.forEach {
                    if (it.item.id == getSellerOfProductMapViewModel().selectedItem.id
                        && it.seller.id == getSellerOfProductMapViewModel().selectedSeller.id
                    ) {
                        hasDuplicate = true
                    }
                }

                if (!hasDuplicate) {
                    addMarker(getSellerOfProductMapViewModel().selectedItem,
                        getSellerOfProductMapViewModel().selectedSeller)
                    // Added right after addMarker so both lists grow together and keep matching
                    // indices.
                    sellerItems.add(ItemSeller(
                        getSellerOfProductMapViewModel().selectedItem,
                        getSellerOfProductMapViewModel().selectedSeller, 0))
                }
            }

            // Checked after the append, so the selected pair alone hides the label.
            if (markers.isEmpty()) {
                fadeInView(getBinding().tvEmptySellerLabel)
            }
        }
        else -> {}
    }
}
