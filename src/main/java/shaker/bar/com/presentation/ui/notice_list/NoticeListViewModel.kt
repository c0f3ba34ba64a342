/*
 * Loads board notices page by page through a PagingLoader and exposes them as a ScreenState flow.
 * Each request fetches one page from the notice API and keeps the returned page, so the next key
 * can be read from its next field. It also reformats the dates. The success callback appends the
 * items, records the new page and sets endReached when a page comes back empty. Loading, error and
 * item changes are all written as copies into the same state flow.
 */
package shaker.bar.com.presentation.ui.notice_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.NoticeApi
import app.domain.model.BaseViewModel
import app.notice.ScreenState
import app.notice2.Notice
import app.paging.PagingLoader
import app.ui.state.Page
import app.ui.state.UiState
import app.util.isoFormatToCustomDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NoticeListViewModel @Inject constructor(
    private val noticeRepository: NoticeApi
) :BaseViewModel() {

    private val mutableState = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /**
     * Set only by fetchNotices on success. getNextKey reads its next field, so the next key stays
     * null until a page has arrived.
     */
    private var currentPage: Page<Notice>? = null

    /**
     * A null key is turned into a failed result instead of a request. Loading, error and success
     * each copy the current state and change only their own fields.
     */
    private val pager = PagingLoader(
        initialKey = mutableState.value.page,
        onLoadUpdated = ::setLoading,
        onRequest = { nextPage ->
            if (nextPage == null) Result.failure(Exception("")) else fetchNotices(nextPage as Int)
        },
        getNextKey = { currentPage?.next },
        onError = {
            mutableState.value = mutableState.value.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newPage ->
            mutableState.value = mutableState.value.copy(
                items = mutableState.value.items + items.filterIsInstance<Notice>(),
                endReached = items.isEmpty(),
                page = newPage as Int?
            )
        }
    )

    init {
        loadNextItems()
    }

    private suspend fun fetchNotices(nextPage: Int): Result<List<Notice>> {
        val noticeResponse = noticeRepository.getBoardNotices(nextPage).first()
        return when(noticeResponse) {
            is UiState.SuccessState -> {
                currentPage = noticeResponse.data
                // Default notices get an empty date. All other notices have their ISO date
                // rewritten to the yyyy.MM.dd pattern.
                Result.success(noticeResponse.data.results.map {
                    it.copy(
                        date = if (it.isDefault) "" else isoFormatToCustomDateFormat(
                            it.date, "yyyy.MM.dd")
                        )
                })
            }
            UiState.LoadingState -> Result.failure(Exception(""))
            else -> Result.failure(Exception(""))
        }
    }

    private fun setLoading(isLoading: Boolean) {
        mutableState.value = mutableState.value.copy(
            isLoading = isLoading)
    }

    fun loadNextItems() {
        viewModelScope.launch { pager.loadNextItems() }
    }

    fun updateAllReadNotice() {
        viewModelScope.launch {
            // update applies the change atomically against the latest state, so it does not
            // overwrite a concurrent page append. It clears isNew on every item, not only the one
            // that was opened.
            mutableState.update { state ->
                state.copy(items = state.items.map { it.copy(isNew = false) })
            }
        }
    }
}
