package shaker.bar.com.presentation.view.main

import app.promo.Popup

internal suspend fun MainViewModel.collectDeepLinkPopup(popup: Popup) {
    // An id of -1 means there is no popup to show
    if (popup.id != -1) {
        mutablePopup.emit(popup)
    } else {
        mutableNesetAdsPopup.emit(true)
    }
    // Deep-link processing is signalled on both branches, after the popup decision.
    mutableDeepLinkProcess.emit(true)
}
