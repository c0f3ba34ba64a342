package shaker.bar.com.presentation.view.limited

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import domain.LimitedApplyingResponse
import java.text.SimpleDateFormat
import java.util.Locale

/** The draw response the host activity received, shared with its screens. */
class LimitedApplyingStateViewModel : ViewModel() {

    val responseMutableData = MutableLiveData<LimitedApplyingResponse>()

    /** Setting it notifies the screens observing responseMutableData. */
    var response: LimitedApplyingResponse
        get() = responseMutableData.value!!
        set(value) { responseMutableData.value = value }

    /** "yyyy-MM-dd HH:mm:ss" -> "yyyy.MM.dd", with the time when withTime; unparsable text stays as it is. */
    fun getDateString(date: String, withTime: Boolean): String {
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(date) }.getOrNull() ?: return date
        return SimpleDateFormat(if (withTime) "yyyy.MM.dd HH:mm" else "yyyy.MM.dd", Locale.KOREA).format(parsed)
    }
}
