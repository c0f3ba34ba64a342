/*
 * Pushes a location's address and radius text into their view state flows.
 */
package shaker.bar.com.presentation.view.main.wish

import shaker.bar.com.domain.model.location.Location

suspend fun MainWishViewModel.locationCoroutine(location: Location) {
    addressState.emit(location.address)
    radiusState.emit(location.radiusText)
}
