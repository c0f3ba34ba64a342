package shaker.bar.com.presentation.view.main.home.tab

import shaker.bar.com.domain.model.location.Location

/**
 * Coroutine that posts to the event bus and reloads the home feed once a location is available.
 */
internal class LocationCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(location: Location?) {
        // A null location does nothing; the event bus post always comes before refresh.
        if (location != null) {
            fragment.tabViewModel.postEventBus()
            fragment.refresh()
        }
    }
}
