/*
 * Loads one notice for the detail screen. The id arrives through the assisted factory, and the
 * init block fetches the notice once when the view model is created. Compose reads the result
 * through the state property, which is backed by mutable state.
 */
package shaker.bar.com.presentation.ui.notice_detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api2.NoticeApi
import app.domain.model.BaseViewModel
import app.notice2.Notice
import app.util.isoFormatToCustomDateFormat
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = NoticeDetailViewModel.NoticeDetailViewModelFactory::class)
class NoticeDetailViewModel @AssistedInject constructor(
    private val noticeRepository: NoticeApi,
    @Assisted private val noticeId: Int,
) : BaseViewModel() {
    private val _state = mutableStateOf(ScreenState())

    /**
     * Each assignment replaces the whole ScreenState, so every reader of state sees the new
     * snapshot.
     */
    var state: ScreenState
        get() = _state.value
        set(newScreenState) { _state.value = newScreenState }

    data class ScreenState(
        val isLoading: Boolean = false,
        val notice: Notice = Notice(),
    )

    // assisted inject로 noticeId를 받음
    @AssistedFactory
    interface NoticeDetailViewModelFactory {
        fun create(noticeId: Int): NoticeDetailViewModel
    }

    init {
        viewModelScope.launch {
            state = state.copy(isLoading = true)
            try {
                val result = noticeRepository.getBoardNotice(noticeId)
                // success returns a Flow, and collect() drives it. Only its callback replaces the
                // notice, with the date reformatted to yyyy.MM.dd.
                result.success { notice ->
                    state = state.copy(
                        isLoading = false,
                        notice = notice.copy(date = isoFormatToCustomDateFormat(notice.date, "yyyy.MM.dd"))
                    )
                }.collect()
            } finally {
                // Runs on success, failure or cancellation, so isLoading is always reset. If the
                // fetch fails, the notice keeps its default value.
                state = state.copy(isLoading = false)
            }
        }
    }
}
