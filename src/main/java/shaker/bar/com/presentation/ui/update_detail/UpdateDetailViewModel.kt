/*
 * Loads one notice by the id given at creation and exposes it as Compose state for the detail
 * screen. The id comes from the activity through the assisted factory, while the notice API is
 * injected. The init block starts the fetch once, in the view model's scope.
 */
package shaker.bar.com.presentation.ui.update_detail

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

@HiltViewModel(assistedFactory = UpdateDetailViewModel.Factory::class)
class UpdateDetailViewModel @AssistedInject constructor(
    private val noticeRepository: NoticeApi,
    @Assisted private val noticeId: Int
) : BaseViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(noticeId: Int): UpdateDetailViewModel
    }

    data class ScreenState(
        val isLoading: Boolean = false,
        val notice: Notice = Notice()
    )

    /**
     * Compose reads of state subscribe to this holder, so each new copy assigned through the
     * setter triggers recomposition.
     */
    private val stateHolder = mutableStateOf(ScreenState())
    var state: ScreenState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    init {
        viewModelScope.launch {
            state = state.copy(isLoading = true)

            try {
                // Only the success branch stores the notice, with its ISO date reformatted to the
                // yyyy.MM.dd pattern first.
                noticeRepository.getServiceUpdate(noticeId).success {
                    state = state.copy(
                        isLoading = false,
                        notice = it.copy(
                            date = it.date.isoFormatToCustomDateFormat("yyyy.MM.dd")
                        )
                    )
                }.collect()
            } finally {
                // Clears the loading flag even if the request throws or the coroutine is
                // cancelled, since finally also runs on exceptions.
                state = state.copy(isLoading = false)
            }
        }
    }
}
