/*
 * When the seller list loads, this redraws the markers and requests details of the nearest seller.
 * On error, it clears the markers and fades in the empty label.
 */
package shaker.bar.com.presentation.view.cu

import resource.Resource
import shaker.bar.com.domain.model.seller.Seller

internal fun showSellersState(activity: CuMapActivity, state: Resource<List<Seller>>) {
    when (state) {
        is Resource.Success -> {
            // Clearing first stops markers from an earlier list from staying beside the new ones.
            activity.clearSellerMarkers()
            activity.showSellerMarkers(state.data)

            val nearest = activity.findNearestSeller(state.data)
            if (nearest != null) {
                activity.viewModel.fetchSeller(nearest.id)
            }
        }
        is Resource.Error -> {
            activity.clearSellerMarkers()
            activity.fadeIn(activity.binding.tvEmptySellerLabel)
            // This resets the flag set by handleLocationUpdate.
            if (activity.pendingNearestSeller) {
                activity.pendingNearestSeller = false
            }
        }
        else -> {}
    }
}
