/*
 * Publishes a received exit popup, then hides progress, the reverse of clearExitPopup.
 */
package shaker.bar.com.presentation.view.main

import app.promo.Popup

internal suspend fun MainViewModel.collectExitPopup(popup: Popup) {
    mutableExitPopup.emit(popup)
    exitToastFlow.emit(MainViewModel.ViewEvent.SetProgressVisible(isVisible = false))
}
