/*
 * Sets both the NesetAds popup flag and the deep-link process flag to true.
 */
package shaker.bar.com.presentation.view.main

internal suspend fun MainViewModel.emitNesetAdsPopup() {
    mutableNesetAdsPopup.emit(true)
    mutableDeepLinkProcess.emit(true)
}
