package shaker.bar.com.presentation.view.product.compare

/** Moves the map to the current location. */
suspend fun SellerOfProductMapFragment.moveCurrentLocationOnSetMap() {
    // Only delegates; suspends for as long as moveCurrentLocation does.
    moveCurrentLocation()
}
