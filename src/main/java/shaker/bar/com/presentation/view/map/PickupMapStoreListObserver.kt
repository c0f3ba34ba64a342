/*
 * Refreshes the store markers on PickupMapActivity from a PickupBar list stage: Success replaces
 * storeList and shows its markers, Empty shows the not-exist label, and Loading and Error only
 * log.
 */
package shaker.bar.com.presentation.view.map

import android.util.Log
import shaker.bar.com.domain.model.store.PickupBar
import resource.Resource

class PickupMapStoreListObserver(
    private val activity: PickupMapActivity
) {
    suspend operator fun invoke(stage: Resource<List<PickupBar>>) {
        when(stage) {

            is Resource.Success -> {
                activity.removeSelectedMarker()
                // storeList is reassigned rather than appended to, and showStoreMarkers gets only
                // this stage's bars.
                activity.storeList = stage.data.map { activity.copyPickupBar(it) }
                activity.showStoreMarkers(activity.storeList)
            }

            is Resource.Empty -> {
                activity.showNotExistStoreLabel()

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
