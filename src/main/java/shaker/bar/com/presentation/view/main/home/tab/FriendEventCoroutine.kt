/*
 * Maps each home event from the tab view model to one fragment call: a location event asks for the
 * location snackbar, and a gift event passes along the friend's name.
 */
package shaker.bar.com.presentation.view.main.home.tab

/**
 * Coroutine that handles home events for location and gifts.
 */
internal class FriendEventCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(event: HomeTabFragmentViewModel.HomeEvent) {
        when (event) {
            is HomeTabFragmentViewModel.HomeEvent.Location -> {
                fragment.showLocationSnackBarIfResumed()
            }

            is HomeTabFragmentViewModel.HomeEvent.Gift -> {
                fragment.notifyGiftArrived(event.friendName)
            }
        }
    }
}
