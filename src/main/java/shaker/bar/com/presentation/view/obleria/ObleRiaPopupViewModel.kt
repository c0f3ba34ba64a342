package shaker.bar.com.presentation.view.obleria

import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.api2.ObleRiaApi
import app.domain.model.BaseViewModel
import app.data.error.PlacementType
import app.util.onFailure
import app.util.onSuccess
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ObleRiaPopupViewModel @Inject constructor(
    private val obleRiaRepository: ObleRiaApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    sealed class PopupEvent {
        data object FinishEvent: PopupEvent() {
            override fun toString(): String {
                return "Finish"
            }
        }
        data class ShowPopupEvent(val placementCode: String): PopupEvent() {
            override fun toString(): String {
                return "ShowPopup(placementCode=$placementCode)"
            }
        }
    }

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped. The screen must
     * start collecting before it calls fetchObleRiaPopup.
     */
    private val mutableEventFlow = MutableSharedFlow<PopupEvent>()
    val eventFlow: Flow<PopupEvent> = mutableEventFlow.asSharedFlow()

    private suspend fun shouldShowPopup(): Boolean {
        // Uses the device's default time zone, so "today" changes at local midnight.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = Date()

        // 오늘 날짜 문자열을 생성합니다.
        val todayDateStr = sdf.format(currentCalendar.time)

        // DataStore에서 '오늘 하루 안 보기'로 저장된 날짜를 가져옵니다.
        // 문자열 날짜를 서로 비교합니다.
        val dismissDate = dataStoreUseCase.getObleRiaPopupDismissDate().orEmpty()

        // Zero-padded yyyy-MM-dd strings sort the same way as the dates, so plain string
        // comparison works. An empty value means never dismissed. The popup stays hidden through
        // the day before the stored day; it shows again on the stored day.
        val isDismissedToday = dismissDate.isNotEmpty() && todayDateStr < dismissDate

        // '오늘 하루 안 보기'가 설정된 날이 아니면 팝업을 보여줍니다.
        return !isDismissedToday
    }

    fun fetchObleRiaPopup() {
        viewModelScope.launch {
            if (!shouldShowPopup()) {
                return@launch
            }
            obleRiaRepository.getObleRiaPlacements(PlacementType.POPUP_FLOATING.value)
                .onSuccess {
                    // An empty list emits nothing, and only the first placement is shown.
                    if (it.isNotEmpty()) {
                        val item = it[0]
                        mutableEventFlow.emit(PopupEvent.ShowPopupEvent(item.placementCode))
                    }
                }.onFailure()
                .collect()
        }
    }

    fun saveDismissDate() {
        viewModelScope.launch {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
            val dismissDate = Calendar.getInstance()
            dismissDate.time = Date()
            // 다음날 날짜로 설정합니다.
            dismissDate.add(Calendar.DATE, 1)
            val dismissDateStr = sdf.format(dismissDate.time)

            // setter 함수를 호출합니다.
            dataStoreUseCase.setObleRiaPopupDismissDate(dismissDateStr)
        }
    }

    fun sendClickEvent(adId: Long) {
        trackEventUseCase.homeBottomPopupClickEvent(adId)
    }

    fun sendViewEvent(adId: Long) {
        trackEventUseCase.homeBottomPopupViewEvent(adId)
    }
}
