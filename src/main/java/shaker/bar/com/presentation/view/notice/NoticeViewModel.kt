/*
 * Holds notice list and notice detail state for the UI as read-only StateFlows, each starting at
 * Loading. The fetch methods launch collection of the use case's flows in viewModelScope and turn
 * their start, success and failure into Resource Loading, Success or Error values. The view model
 * also formats epoch-second dates and rewrites list markup in notice content for display.
 */
package shaker.bar.com.presentation.view.notice

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.notice2.Notice as NoticeItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.NoticeUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import app.domain.model.Resource

@HiltViewModel
class NoticeViewModel @Inject constructor(private val noticeUseCase: NoticeUseCase) : BaseViewModel() {

    private val noticeListState: MutableStateFlow<Resource<List<NoticeItem>>> = MutableStateFlow(Resource.Loading)
    private val noticeListFlow: StateFlow<Resource<List<NoticeItem>>> = noticeListState.asStateFlow()

    private val noticeDetailState: MutableStateFlow<Resource<NoticeItem>> = MutableStateFlow(Resource.Loading)
    private val noticeDetailFlow: StateFlow<Resource<NoticeItem>> = noticeDetailState.asStateFlow()

    /**
     * Starts as a default NoticeItem and is set only on success, so after a later failure it keeps
     * the last notice that loaded.
     */
    private val noticeDetailDataState: MutableStateFlow<NoticeItem> = MutableStateFlow(NoticeItem())
    private val noticeDetailDataFlow: StateFlow<NoticeItem> = noticeDetailDataState.asStateFlow()

    /**
     * Becomes true only when a successful fetch returns an empty list; a failure resets it to
     * false.
     */
    private val listEmptyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val listEmptyFlow: StateFlow<Boolean> = listEmptyState.asStateFlow()

    fun getNoticeDetail() : StateFlow<Resource<NoticeItem>> {
        return noticeDetailFlow
    }

    fun getNoticeDetailData() : StateFlow<NoticeItem> {
        return noticeDetailDataFlow
    }

    fun getNoticeList() : StateFlow<Resource<List<NoticeItem>>> {
        return noticeListFlow
    }

    fun isListEmpty() : StateFlow<Boolean> {
        return listEmptyFlow
    }

    fun getDate(date : String?): String {
        var convertDate = ""
        try{
            val calender: Calendar = Calendar.getInstance()
            // Treats the input as epoch seconds: "86400" gives 86,400,000 ms, one day after the
            // epoch. Null becomes 0, and non-numeric text throws and leaves the result as "".
            calender.timeInMillis = (date?.toLong()?:0) * 1000
            convertDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(calender.time)
        } catch (e: Exception) {
            // Unparsable timestamp: fall back to an empty string
        }
        return convertDate
    }

    /**
     * For example, "<ul><li>A</li></ul>" becomes "•A<br>". Null content gives "".
     */
    fun getContent(content : String?): String {
        return content?.replace("<ul>", "")
                ?.replace("</ul>", "")
                ?.replace("</li>", "<br>")
                ?.replace("<li>", "•") ?: ""
    }

    suspend fun fetchNoticeList() {
        // The launch returns at once, so the caller does not wait for the list to arrive.
        viewModelScope.launch {
            noticeUseCase.fetchNoticeList()
                .onStart { noticeListState?.emit(Resource.Loading) }
                .onSuccess { data ->
                    noticeListState?.emit(Resource.Success(data))
                    listEmptyState.emit(data.isEmpty())
                }
                .onFailure {
                    listEmptyState.emit(false)
                    // The error carries a new empty Throwable, not the cause reported by the flow.
                    noticeListState.emit(Resource.Error(Throwable()))
                }.collect()
        }
    }

    fun eventPickupItemAlarmDetailClick(id : Int, title : String ) {
        // Intentionally does nothing
    }

    suspend fun fetchNoticeDetail(noticeId: Int) {
        viewModelScope.launch {
            noticeUseCase.fetchNoticeDetail(noticeId)
                .onStart { noticeDetailState.emit(Resource.Loading) }
                .onSuccess { data ->
                    noticeDetailDataState.value = data
                    // The plain data is set before Success is emitted, so collectors reacting to
                    // Success read the new item.
                    noticeDetailState.emit(Resource.Success(data))
                }
                .onFailure {
                    noticeDetailState.emit(Resource.Error(Throwable()))
                }.collect()
        }
    }

    suspend fun updateReadNotice(noticeId: Int) {
        // Unlike the fetch methods, this runs in the caller's coroutine and suspends until the
        // flow completes; emitted values are discarded.
        noticeUseCase.updateReadNotice(noticeId).collect()
    }
}
