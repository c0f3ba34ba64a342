/*
 * Drives a review feed screen: it loads pages of reviews, tracks the cart count and handles
 * report, block and upvote actions. Each action launches a coroutine in viewModelScope, collects a
 * repository flow and publishes the outcome through StateFlows (loading, feeds, cart count) or
 * SharedFlows (report, user events, single review updates). Review events from the shared EventBus
 * are collected from construction on. Login, report and block events reload the feed from page 1,
 * and an upvote event flips one item in place.
 */
package shaker.bar.com.presentation.view.review.feed

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.binding.EventBus
import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.review.ReviewFeed
import app.review.ReviewReport
import app.api2.CartApi
import app.api2.ReviewApi
import app.api2.UserApi
import shaker.bar.com.presentation.dialog.SortOption

@HiltViewModel
class ReviewFeedListViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val reviewRepository: ReviewApi,
    private val cartRepository: CartApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Stays false until the coroutine started by checkLogin returns, so a read made right after
     * construction can still see false.
     */
    var isLogin = false

    /**
     * Starts true so the screen shows loading before the first fetchFeeds response arrives.
     */
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Holds the page number for the next request. It is set from response.next after each success
     * and reset to 1 on refresh, and it is nullable because response.next is assigned directly.
     */
    var page: Int? = 1
    /**
     * Each successful fetch replaces the whole list rather than appending to it.
     */
    private val mutableFeeds: MutableStateFlow<List<ReviewFeed>> = MutableStateFlow(listOf())
    val feeds: StateFlow<List<ReviewFeed>> = mutableFeeds.asStateFlow()

    /**
     * Has no replay or buffer, so values emitted while nothing collects are dropped.
     */
    private val mutableReviewReport: MutableSharedFlow<ReviewReport> = MutableSharedFlow()
    val reviewReport: SharedFlow<ReviewReport> = mutableReviewReport.asSharedFlow()

    private val mutableUserEvent: MutableSharedFlow<ReviewFeedEvent> = MutableSharedFlow()
    val userEvent: SharedFlow<ReviewFeedEvent> = mutableUserEvent.asSharedFlow()

    private val mutableCartCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = mutableCartCount.asStateFlow()

    private val mutableReviewUpdate = MutableSharedFlow<ReviewFeed>()
    val reviewUpdate: SharedFlow<ReviewFeed> = mutableReviewUpdate.asSharedFlow()

    /**
     * observeEvents runs first so bus events are handled from construction on, and
     * fetchFeeds(false) loads the initial page 1.
     */
    init {
        observeEvents()
        checkLogin()
        fetchFeeds(false)
    }

    private fun checkLogin(){
        viewModelScope.launch {
            isLogin = accountRepository.isLogIn()
        }

    }

    private fun observeEvents() {
        viewModelScope.launch {
            EventBus.mutableEvents
                .filterIsInstance<ReviewEvent>()
                .map { it as ReviewEvent }
                .onEach { handleReviewEvent(it) }
                .collect()
        }
    }

    /**
     * Login, report and block events all reload from page 1. Any other ReviewEvent subtype is
     * ignored.
     */
    private suspend fun handleReviewEvent(event: ReviewEvent) {
        when (event) {
            is ReviewEvent.Login -> {
                fetchFeeds(true)
            }

            is ReviewEvent.ReviewReport -> {
                fetchFeeds(true)
            }

            is ReviewEvent.ReviewUserBlock -> {
                fetchFeeds(true)
            }

            is ReviewEvent.ReviewUpdateUpvote -> {
                // toMutableList copies only the list, so the ReviewFeed changed below is the same
                // object still held by the previous list value.
                val feeds = feeds.value.toMutableList()
                val updateReviewIndex = feeds.indexOfFirst { it.id == event.reviewId }
                if (updateReviewIndex != -1) {
                    feeds[updateReviewIndex].apply {
                        isUpvoted = !isUpvoted
                        // For example, if isUpvoted is false and upvoteCount is 5, the flip sets
                        // true and the count becomes 6. A second event brings it back to false and
                        // 5.
                        upvoteCount += if (isUpvoted.not()) -1 else 1
                    }
                    mutableFeeds.value = feeds
                    // Emits only the changed item so collectors of reviewUpdate can redraw a
                    // single row.
                    mutableReviewUpdate.emit(feeds[updateReviewIndex])
                }
            }

            else -> Unit
        }
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // For a guest no request is made, and cartCount keeps its last value (0 at start).
            if (accountRepository.isLogIn().not()) return@launch
            cartRepository.getCartCount()
                .success() { response -> mutableCartCount.emit(response.count) }
                .collect()
        }
    }

    /**
     * With isRefresh false the request uses the current page, which after a first success is the
     * server's next page.
     */
    fun fetchFeeds(isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh){
                page = 1
            }
            // Requests 10 reviews per page.
            reviewRepository.getFeeds(page, 10)
                .onStart { mutableLoading.emit(true) }
                .success { response ->
                    mutableLoading.emit(false)
                    mutableFeeds.emit(response.results)
                    page = response.next
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * The ids match the companion constants, so the caller can tell which option was chosen by its
     * id.
     */
    fun getReportDialogList() = listOf(
        SortOption(id = IS_REVIEW_REPORT, text = "리뷰 신고", checked = false),
        SortOption(id = IS_USER_BLOCK, text = "사용자 차단", checked = false),
        SortOption(id = IS_USER_REPORT, text = "사용자 신고", checked = false),
    )

    fun saveReviewReport(reviewId: Int) {
        viewModelScope.launch {
            reviewRepository.postReviewReport(reviewId)
                .onStart { mutableLoading.emit(true) }
                .success { response ->
                    mutableLoading.emit(false)
                    mutableReviewReport.emit(response)
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * Changes no local state itself. On success it posts to EventBus, and observeEvents then
     * routes the event to handleReviewEvent, which toggles the item.
     */
    fun saveReviewUpvote(reviewId: Int) {
        viewModelScope.launch {
            reviewRepository.postReviewUpvote(reviewId)
                .success {
                    EventBus.post(ReviewEvent.ReviewUpdateUpvote(reviewId))
                }
                .failure()
                .collect()
        }
    }

    /**
     * Loading goes true when the request starts and back to false on both success and failure.
     */
    fun saveUserBlock(userId: Int) {
        viewModelScope.launch {
            accountRepository.saveUserBlock(userId)
                .onStart { mutableLoading.emit(true) }
                .success {
                    mutableLoading.emit(false)
                    mutableUserEvent.emit(ReviewFeedEvent.UserBlockedEvent)
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * Differs from saveUserBlock only in the event it emits on success.
     */
    fun saveUserReport(userId: Int) {
        viewModelScope.launch {
            accountRepository.saveUserBlock(userId)
                .onStart { mutableLoading.emit(true) }
                .success {
                    mutableLoading.emit(false)
                    mutableUserEvent.emit(ReviewFeedEvent.ReportAcceptedEvent)
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * Calls the tracking use case directly, without launching a coroutine.
     */
    fun sendReviewFeedViewEvent() {
        trackEventUseCase.reviewFeedViewEvent()
    }

    /**
     * The toString overrides give "Block" and "Report" in place of the default data object names.
     */
    sealed class ReviewFeedEvent {
        data object UserBlockedEvent : ReviewFeedEvent(){
            override fun toString(): String {
                return "Block"
            }
        }
        data object ReportAcceptedEvent : ReviewFeedEvent(){
            override fun toString(): String {
                return "Report"
            }
        }
    }

    /**
     * These keys serve as the SortOption ids in getReportDialogList.
     */
    companion object {
        const val IS_REVIEW_REPORT = "is_review_report"
        const val IS_USER_BLOCK = "is_user_block"
        const val IS_USER_REPORT = "is_user_report"
    }
}
