/*
 * A true flag fetches a popup, while false does the same as emitNesetAdsPopup.
 */
package shaker.bar.com.presentation.view.main

internal suspend fun MainViewModel.processPopupFlag(flag: Boolean) {
    if (flag) {
        fetchPopup()
    } else {
        mutableNesetAdsPopup.emit(true)
        mutableDeepLinkProcess.emit(true)
    }
}
