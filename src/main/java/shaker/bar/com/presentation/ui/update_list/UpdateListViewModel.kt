/*
 * Loads service-update notices page by page through a paging helper and exposes the accumulated
 * list, loading flag, error and next page as one state flow. Each request fetches a page from the
 * notice API, keeps its page info, and reformats dates before handing items back. The pager then
 * appends them and stores the next page key from that page info. A separate call clears the "new"
 * flag locally on all loaded items.
 */
package shaker.bar.com.presentation.ui.update_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.api2.NoticeApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notice2.Notice
import app.paging.PagingLoader
import app.ui.state.Page
import app.ui.state.UiState
import app.notice.ScreenState as UpdateListState
import app.util.isoFormatToCustomDateFormat

@HiltViewModel
class UpdateListViewModel @Inject constructor(private val noticeRepository: NoticeApi) : BaseViewModel() {
    private val mutableState = MutableStateFlow(UpdateListState())
    val state: StateFlow<UpdateListState> = mutableState.asStateFlow()
    /**
     * getNextKey reads pageInfo, which getUpdateNotices sets on success, so the next key always
     * comes from the most recent successful response. A null page key makes the request fail at
     * once instead of calling the API.
     */
    private val pager = PagingLoader(
        initialKey = mutableState.value.page,
        onLoadUpdated = { isLoading ->
            mutableState.value = mutableState.value.copy(isLoading = isLoading)
        },
        onRequest = { page ->
            if (page == null) Result.failure(Exception("")) else getUpdateNotices(page as Int)
        },
        getNextKey = { pageInfo?.next },
        onError = { error ->
            mutableState.value = mutableState.value.copy(error = error?.localizedMessage)
        },
        onSuccess = { items, nextParameter ->
            mutableState.value = mutableState.value.copy(
                items = mutableState.value.items + items.filterIsInstance<Notice>(),
                endReached = items.isEmpty(),
                page = nextParameter as Int?
            )
        }
    )

    private var pageInfo: Page<Notice>? = null

    /**
     * The result is a failure whenever the first emission is not a success state.
     */
    private suspend fun getUpdateNotices(page: Int): Result<List<Notice>> {
        val result = noticeRepository.getServiceUpdates(page).first()
        if (result is UiState.SuccessState) {
            pageInfo = result.data

            return Result.success(
                result.data.results
                    .map { it.copy(date = if (it.isDefault) "" else isoFormatToCustomDateFormat(it.date, "yyyy.MM.dd")) }
            )
        }
        return Result.failure(Exception(""))
    }

    /**
     * This block sits after the pageInfo declaration, so the first load starts only once every
     * property has been initialised.
     */
    init {
        loadNextItems()
    }

    fun loadNextItems() {
        viewModelScope.launch {
            pager.loadNextItems()
        }
    }

    /**
     * Only local state changes here and nothing is sent to the API, so the flags reappear if the
     * list is reloaded from the server.
     */
    fun updateAllReadNotice() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    items = it.items.map {
                        it.copy(isNew = false)
                    }
                )
            }
        }
    }
}
