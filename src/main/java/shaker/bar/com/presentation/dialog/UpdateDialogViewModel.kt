/*
 * Forwards the update dialog's analytics to TrackEventUseCase. It sends one event when the popup
 * is shown, carrying whether the update is forced, and one event per button click, carrying the
 * label of the button pressed.
 */
package shaker.bar.com.presentation.dialog

import analytics.TrackEventUseCase
import app.domain.model.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpdateDialogViewModel @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    fun sendSplashUpdatePopupView(isForce: Boolean) = trackEventUseCase.splashUpdatePopupViewEvent(
        isForce
    )
    fun sendSplashUpdatePopupButtonClick(type: String) = trackEventUseCase.splashUpdatePopupButtonClickEvent(
        type
    )
}
