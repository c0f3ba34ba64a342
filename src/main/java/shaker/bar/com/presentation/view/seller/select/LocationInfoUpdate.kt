/*
 * Writes the address and radius text of each received Location into the activity's two location
 * labels, through its view binding.
 */
package shaker.bar.com.presentation.view.seller.select

import shaker.bar.com.domain.model.location.Location

class LocationInfoUpdate(private val activity: SellerSelectActivity) : suspend (Location) -> Unit {
    override suspend operator fun invoke(location: Location) {
        with(activity.binding) {

            tvLocationAddress.text = location.address
            tvLocationRadius.text = location.radiusText
        }
    }
}
