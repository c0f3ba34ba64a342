/*
 * Draws one pin and its radius circle on PickupMapActivity's map from a Success stage that carries
 * latitude, longitude and radius, and fades in the toast layout. Empty and Loading only log, and
 * Error shows a dialog.
 */
package shaker.bar.com.presentation.view.map

import android.util.Log
import com.naver.maps.geometry.LatLng
import shaker.bar.com.presentation.support.extension.showCsDialog
import resource.Resource

class PickupMapPinObserver(
    private val activity: PickupMapActivity
) {
    suspend operator fun invoke(stage: Resource<Triple<Double, Double, Int>>) {
        when(stage) {
            is Resource.Success -> {
                // first is latitude and second is longitude, in LatLng's argument order; third is
                // the radius handed to createRadiusOverlay.
                val latLng = LatLng(stage.data.first, stage.data.second)
                val radius = stage.data.third
                val toastLayout = activity.binding.layoutToast

                activity.fadeInView(toastLayout)

                val radiusOverlay = activity.createRadiusOverlay(latLng, radius)
                val pinMarker = activity.createPinMarker(latLng)
                // Setting map on a Naver Maps overlay adds it to that map, which makes it visible
                // right away.
                radiusOverlay.map = activity.map
                pinMarker.map = activity.map


                // They go into the same activity lists that PickupMapRadiusObserver appends to.
                activity.circleOverlays.add(radiusOverlay)
                activity.storeMarkers.add(pinMarker)
            }

            is Resource.Empty -> {
                Log.d("Test","Empty")
            }

            is Resource.Loading -> {
                Log.d("Test","Loading")
            }

            is Resource.Error -> {
                activity.showCsDialog("\uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc5ec \uc54c\ub9bc \uc2e0\uccad\uc774 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\ub3c4 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.")
            }
        }
    }
}
