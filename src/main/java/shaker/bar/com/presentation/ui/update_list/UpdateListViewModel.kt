package shaker.bar.com.presentation.ui.update_list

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
import updates.UpdateListState
import app.util.isoFormatToCustomDateFormat

class UpdateListViewModel(private val noticeRepository: NoticeApi) : BaseViewModel() {
    private val mutableState = MutableStateFlow(UpdateListState())
    val state: StateFlow<UpdateListState> = mutableState.asStateFlow()
    /**
     * The fetch lambda reads pageInfo, which is declared below, but it only runs after
     * construction. A null page fails without a request. Each success appends items, and an empty
     * batch marks the last page.
     */
    private val pager = PagingLoader(
        initialParameter = mutableState.value.page,
        onLoadStateChanged = { isLoading ->
            mutableState.value = mutableState.value.copy(loading = isLoading)
        },
        fetchItems = { page ->
            if (page == null) Result.failure(Exception("")) else getUpdateNotices(page)
        },
        nextParameter = { pageInfo?.next },
        onLoadError = { error ->
            mutableState.value = mutableState.value.copy(error = error?.localizedMessage)
        },
        onLoadSuccess = { items, nextParameter ->
            mutableState.value = mutableState.value.copy(
                items = mutableState.value.items + items,
                isLastPage = items.isEmpty(),
                page = nextParameter
            )
        }
    )

    private var pageInfo: Page? = null

    /**
     * Only the first emission of the repository flow is used. Any state other than success becomes
     * a failure.
     */
    private suspend fun getUpdateNotices(page: Int): Result<List<Notice>> {
        val result = noticeRepository.getServiceUpdates(page).first()
        if (result is UiState.SuccessState) {
            pageInfo = result.data

            // Default notices get a blank date. The others are reformatted to "yyyy.MM.dd".
            return Result.success(
                result.data.results
                    .map { it.copy(date = if (it.isDefault) "" else isoFormatToCustomDateFormat(it.date, "yyyy.MM.dd")) }
            )
        }
        return Result.failure(Exception(""))
    }

    /**
     * This must stay below the pageInfo initializer, because property initializers and init blocks
     * run in source order.
     */
    init {
        loadNextItems()
    }

    fun loadNextItems() {
        viewModelScope.launch {
            pager.loadNextItems()
        }
    }

    fun updateAllReadNotice() {
        viewModelScope.launch {
            // Only items already loaded are cleared. Pages loaded later keep the isNew value they
            // arrive with.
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
