/*
 * Holds the event web page's title and forwards the pickup-guide flag to preferences storage.
 * setTitle pulls "event_name" from a JSON string and assigns it to eventTitle, whose setter
 * ignores empty or blank values.
 */
package shaker.bar.com.presentation.view.webview

import analytics.PreferencesManager
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.domain.model.BaseViewModel
import org.json.JSONObject
import timber.log.Timber

/**
 * 웹뷰 관련 화면 상태 정보를 갖습니다.
 */
@HiltViewModel
class EventWebViewViewModel @Inject constructor(private val dataStoreUseCase: PreferencesManager) :
    BaseViewModel() {

    var eventTitle: String = ""
        set(value) {
            if (value.isEmpty() || value.isBlank()) return
            field = value
        }

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }

    fun setTitle(jsonString: String) {
        val title = try {
            JSONObject(jsonString).getString("event_name")
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }

        eventTitle = title
    }
}
