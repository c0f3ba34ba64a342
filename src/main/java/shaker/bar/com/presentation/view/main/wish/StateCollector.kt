/*
 * Passes each view effect straight to the fragment's handleEvent.
 */
package shaker.bar.com.presentation.view.main.wish

private class StateCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(event: MainWishViewModel.ViewEffect) {
        fragment.handleEvent(event)
    }
}
