/*
 * Forwards a selected position to the fragment's onPositionSelected handler.
 */
package shaker.bar.com.presentation.view.product.compare

private suspend fun SellerOfProductMapFragment.setPosition(position: Int) {
    onPositionSelected(position)
}
