/*
 * Adds one radius circle and one pin marker for each alarm history item to PickupMapActivity's
 * lists, then calls restoreOverlays; Empty, Loading and Error only log.
 */
package shaker.bar.com.presentation.view.map

import android.util.Log
import com.naver.maps.geometry.LatLng
import alarm.AlarmHistoryData
import resource.Resource

class PickupMapRadiusObserver(
    private val activity: PickupMapActivity
) {
    suspend operator fun invoke(stage: Resource<List<AlarmHistoryData.AlarmHistoryItem>>) {
        when(stage) {
            is Resource.Success -> {
                stage.data.forEach { item ->
                    val position = LatLng(item.lat, item.lon)
                    // Unlike PickupMapPinObserver, this code does not set map on these overlays.
                    val radiusOverlay = activity.createRadiusOverlay(position, item.radius)
                    val marker = activity.createPinMarker(position)
                    activity.circleOverlays.add(radiusOverlay)
                    activity.storeMarkers.add(marker)
                }
                // The lists also keep overlays from earlier stages, so restoreOverlays still runs
                // for an empty data list if anything was stored before.
                if(activity.circleOverlays.isNotEmpty() || activity.storeMarkers.isNotEmpty()) {
                    activity.restoreOverlays()
                }

            }

            is Resource.Empty -> {
                Log.d("Test","Empty")
            }

            is Resource.Loading -> {
                Log.d("Test","Loading")
            }

            is Resource.Error -> {
                Log.d("Test","Error")
            }
        }
    }
}
