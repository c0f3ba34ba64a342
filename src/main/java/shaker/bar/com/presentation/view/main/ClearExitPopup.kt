/*
 * Clears the held exit popup and shows the progress indicator.
 */
package shaker.bar.com.presentation.view.main

internal suspend fun MainViewModel.clearExitPopup() {
    mutableExitPopup.value = null
    exitToastFlow.emit(MainViewModel.ViewEvent.SetProgressVisible(isVisible = true))
}
