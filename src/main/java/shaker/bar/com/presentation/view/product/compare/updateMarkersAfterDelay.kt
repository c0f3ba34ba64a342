package shaker.bar.com.presentation.view.product.compare

import kotlinx.coroutines.delay

/**
 * Extension functions operating on the fragment instance.
 */

/** Updates markers after a short delay and checks for empty state. */
suspend fun SellerOfProductMapFragment.updateMarkersAfterDelay() {
    // Suspends 200 ms before both checks below run.
    delay(200)
    if (hasNoMarkersInView()) {
        fadeInView(getBinding().tvEmptySellerLabel)
    }
    if (markers.isNotEmpty()) {
        // Markers and seller items are kept at matching indices
        markers.forEachIndexed { index, marker ->
            val sellerLocation = sellerItems[index].seller
            val sellerItem = sellerItems[index].item
            updateMarker(marker, sellerLocation, sellerItem)
        }
    }
}
