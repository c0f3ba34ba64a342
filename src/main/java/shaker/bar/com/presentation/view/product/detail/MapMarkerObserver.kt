/*
 * Builds a map marker from each emitted latitude, longitude and icon resource and stores it on the
 * activity. If the activity's map is ready, it also attaches the marker and scrolls the camera to
 * it.
 */
package shaker.bar.com.presentation.view.product.detail

import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kotlinx.coroutines.flow.FlowCollector

class MapMarkerObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Triple<Double, Double, Int>?> {
    override suspend fun emit(value: Triple<Double, Double, Int>?) {
        // A null emission does nothing, so the activity's marker and the camera stay as they were.
        value?.let { (lat, lng, icon) ->
            val marker = Marker()
            marker.position = LatLng(lat, lng)

            marker.icon = OverlayImage.fromResource(icon)
            // The marker is stored before the map check, so the activity holds it even when no map
            // exists yet.
            activity.marker = marker

            // With no map yet, the marker is kept but neither shown nor scrolled to.
            activity.naverMap?.let {
                marker.map = activity.naverMap
                activity.naverMap!!.moveCamera(
                    CameraUpdate.scrollTo(LatLng(marker.position.latitude, marker.position.longitude))
                )
            }
        }
    }
}
