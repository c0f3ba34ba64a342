/*
 * For a non-null location, this sets pendingNearestSeller and moves the map camera to that point.
 * A null location changes nothing.
 */
package shaker.bar.com.presentation.view.cu

import shaker.bar.com.domain.model.location.Location

internal fun handleLocationUpdate(activity: CuMapActivity, location: Location?) {
    if (location != null) {
        activity.pendingNearestSeller = true
        activity.moveCameraTo(location.latitude, location.longitude)
    }
}
