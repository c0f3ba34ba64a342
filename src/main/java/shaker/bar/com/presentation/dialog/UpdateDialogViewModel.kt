package shaker.bar.com.presentation.dialog

import analytics.TrackEventUseCase
import app.domain.model.BaseViewModel

class UpdateDialogViewModel(
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    /**
     * isForce tells a forced update from an optional one in the popup view event.
     */
    fun sendSplashUpdatePopupView(isForce: Boolean) = trackEventUseCase.splashUpdatePopupViewEvent(
        isForce
    )
    /**
     * type is the label of the tapped button, passed in by UpdateDialog.
     */
    fun sendSplashUpdatePopupButtonClick(type: String) = trackEventUseCase.splashUpdatePopupButtonClickEvent(
        type
    )
}
