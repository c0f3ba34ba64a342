/*
 * Holds the state and one-shot screen events for a single review's detail page. Construction
 * starts two coroutines: one loads the review into state flows, and one feeds app-wide bus events
 * into this instance. User actions either emit navigation or dialog events straight away, or first
 * check login and emit a login-dialog event when signed out. Network actions run a repository flow
 * and pass its success value to a small handler object bound to this instance. Everything runs in
 * viewModelScope, so all of it is cancelled when the ViewModel is cleared.
 */
package shaker.bar.com.presentation.view.review.detail

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ReviewApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.binding.EventBus
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.model.CheckableItem
import shaker.bar.com.domain.model.review.Review

/**
 * reviewId and itemEntryPath come in at runtime through the assisted factory, while Dagger
 * supplies the repositories and the tracker.
 */
class ReviewDetailViewModel @AssistedInject constructor(
    @Assisted private val reviewId: Int,
    @Assisted val itemEntryPath: String,
    private val accountRepository: UserApi,
    private val reviewRepository: ReviewApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    /**
     * Set to true when the load request starts and back to false on either success or failure.
     */
    internal val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    /**
     * Becomes true only after a successful load and is never reset here, so the screen can wait
     * for it before it reads review.
     */
    internal val mutableReadyViewEvent = MutableStateFlow(false)
    val isReadyViewEvent = mutableReadyViewEvent.asStateFlow()

    /**
     * Holds a default Review() until the load succeeds, so any event emitted earlier carries that
     * default's ids.
     */
    internal val mutableReview = MutableStateFlow(Review())
    val review = mutableReview.asStateFlow()

    /**
     * No replay and no extra buffer: events emitted while nothing collects are lost, and emit
     * suspends until every current collector has taken the event.
     */
    internal val mutableEvents = MutableSharedFlow<ReviewDetailEvent>()
    val eventFlow = mutableEvents.asSharedFlow()

    /**
     * Each characterId is a ReportType id, so a picked item's id can be passed straight to
     * emitShowReportDialogEvent and hit one of its specific branches.
     */
    val reportList = mutableListOf(
        CheckableItem(characterId = ReportType.ReviewReport.id, text = "리뷰 신고", checked = false),
        CheckableItem(characterId = ReportType.UserBlock.id, text = "사용자 차단", checked = false),
        CheckableItem(characterId = ReportType.UserReport.id, text = "사용자 신고", checked = false)
    )

    /**
     * Dagger generates the implementation, and create forwards the two runtime arguments into the
     * constructor.
     */
    @AssistedFactory
    interface AssistFactory {
        fun create(reviewId: Int, itemEntryPath: String): ReviewDetailViewModel
    }

    /**
     * Keeps the runtime arguments so the ViewModelProvider can build the ViewModel lazily, once
     * per owner, through the assisted factory.
     */
    class ViewModelFactory(
        private val assistFactory: AssistFactory,
        private val reviewId: Int,
        private val itemEntryPath: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts a request for ReviewDetailViewModel or any of its supertypes; any other
            // class falls through to the exception.
            if (modelClass.isAssignableFrom(ReviewDetailViewModel::class.java)) {
                return assistFactory.create(reviewId, itemEntryPath) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    /**
     * The id strings are the keys that emitShowReportDialogEvent matches against, and toString
     * prints the short name instead of the id.
     */
    sealed class ReportType(val id: String) {
        data object ReviewReport : ReportType("review_report") {
            override fun toString() = "ReviewReport"
        }

        data object UserBlock : ReportType("user_block") {
            override fun toString() = "UserBlock"
        }

        data object UserReport : ReportType("user_report") {
            override fun toString() = "UserReport"
        }
    }

    /**
     * The bus observer is launched before the load, so bus events arriving during the load are
     * already being collected.
     */
    init {
        observeAppEvents()
        loadReview()
    }

    /**
     * The default empty id falls to the else branch and opens the general report dialog. Known ids
     * open a specific dialog; for example, "user_block" emits ShowUserBlockDialogEvent carrying
     * the current review's user id. A signed-out user gets the login dialog whatever the id.
     */
    fun emitShowReportDialogEvent(id: String = "") {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                when (id) {
                    ReportType.ReviewReport.id -> mutableEvents.emit(ReviewDetailEvent.ShowReviewReportDialogEvent(reviewId = review.value.id))
                    ReportType.UserBlock.id -> mutableEvents.emit(ReviewDetailEvent.ShowUserBlockDialogEvent(userId = review.value.user.id))
                    ReportType.UserReport.id -> mutableEvents.emit(ReviewDetailEvent.ShowUserReportDialogEvent(userId = review.value.user.id))
                    else -> mutableEvents.emit(ReviewDetailEvent.ShowReportDialogEvent)
                }
            } else {
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
            }
        }
    }

    // Hands app-wide review events to this screen's review and event flow.
    private fun observeAppEvents() {
        viewModelScope.launch {
            // Every live instance of this screen handles the same bus event.
            ReviewEventFlow(EventBus.mutableEvents).collect(ReviewEventHandler(this@ReviewDetailViewModel))
        }
    }

    /**
     * onStart sets loading before the request goes out. On success the review is stored, loading
     * is cleared and ready is set. On failure only loading is cleared, so ready stays false and
     * review keeps its default.
     */
    private fun loadReview() {
        viewModelScope.launch {
            reviewRepository.getReview(reviewId)
                .onStart { mutableLoading.value = true }
                .success {
                    mutableReview.value = it
                    mutableLoading.value = false
                    mutableReadyViewEvent.value = true
                }
                .failure { mutableLoading.value = false }
                .collect()
        }
    }

    fun emitFinishEvent() {
        viewModelScope.launch {
            mutableEvents.emit(ReviewDetailEvent.FinishEvent)
        }
    }

    /**
     * Like the other navigation emitters, this reads review at call time, so calling it before the
     * load finishes sends the default item id.
     */
    fun emitMoveItemPageEvent() {
        viewModelScope.launch {
            mutableEvents.emit(ReviewDetailEvent.MoveItemPageEvent(itemId = review.value.item.id))
        }
    }

    fun emitMoveSellerPageEvent() {
        viewModelScope.launch {
            mutableEvents.emit(ReviewDetailEvent.MoveSellerPageEvent(sellerId = review.value.seller.id))
        }
    }

    fun emitMoveUserReviewPageEvent() {
        viewModelScope.launch {
            // The user name is taken from the profile's decryptedRealName as it is in the current
            // review state.
            mutableEvents.emit(ReviewDetailEvent.MoveUserReviewPageEvent(review.value.user.id, review.value.user.profile.decryptedRealName))
        }
    }

    /**
     * Editing needs a signed-in user, and the event carries both the review and its item id so the
     * edit screen can be opened.
     */
    fun emitOnModifyEvent() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                mutableEvents.emit(ReviewDetailEvent.OnModifyEvent(reviewId = review.value.id, itemId = review.value.item.id))
            } else
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
        }
    }

    fun emitOnUpvoteEvent() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                // The id is read once before the request, so a later change to review does not
                // alter which review is upvoted.
                val id = review.value.id

                // A successful upvote is posted on the bus; this screen and the lists behind
                // flip the upvote and its count.
                reviewRepository.postReviewUpvote(id)
                    .success { ReviewIdEventSender(this@ReviewDetailViewModel)(it) }
                    .failure()
                    .collect()
            } else
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
        }
    }

    /**
     * Uses the reviewId passed in from the report dialog event rather than re-reading review
     * state.
     */
    fun emitReviewReportEvent(reviewId: Int) {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                // The confirm dialog shows, then the bus post closes this screen and drops the
                // review from the lists behind.
                reviewRepository.postReviewReport(reviewId)
                    .success { ReportSubmittedHandler(this@ReviewDetailViewModel, reviewId)(it) }
                    .failure()
                    .collect()
            } else
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
        }
    }

    fun emitShowPolicyDialogEvent() {
        viewModelScope.launch {
            mutableEvents.emit(ReviewDetailEvent.ShowPolicyDialogEvent)
        }
    }

    /**
     * Blocking needs a signed-in user; on success the result goes to UserBlockedHandler.
     */
    fun emitUserBlockEvent(userId: Int) {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                accountRepository.saveUserBlock(userId = userId)
                    .success { UserBlockedHandler(this@ReviewDetailViewModel)(it) }
                    .failure()
                    .collect()
            } else
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
        }
    }

    fun emitUserReportEvent(userId: Int) {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                accountRepository.saveUserBlock(userId = userId)
                    .success { ReportReceivedHandler(this@ReviewDetailViewModel)(it) }
                    .failure()
                    .collect()
            } else
                mutableEvents.emit(ReviewDetailEvent.ShowLoginDialogEvent)
        }
    }

    /**
     * Reads the current review, so calling it only once isReadyViewEvent is true avoids logging
     * the default Review().
     */
    fun sendItemReviewDetailView() {
        trackEventUseCase.itemReviewDetailViewEvent(review = review.value, itemEntryPath = itemEntryPath)
    }

    /**
     * Each toString drops the "Event" suffix; for example, MoveItemPageEvent(5) prints as
     * "MoveItemPage(itemId=5)".
     */
    sealed class ReviewDetailEvent {
        data class MoveItemPageEvent(val itemId: Int) : ReviewDetailEvent() {
            override fun toString() = "MoveItemPage(itemId=$itemId)"
        }

        data class MoveSellerPageEvent(val sellerId: Int) : ReviewDetailEvent() {
            override fun toString() = "MoveSellerPage(sellerId=$sellerId)"
        }

        data class MoveUserReviewPageEvent(val userId: Int, val userName: String) : ReviewDetailEvent() {
            override fun toString() = "MoveUserReviewPage(userId=$userId, userName=$userName)"
        }

        data class OnModifyEvent(val reviewId: Int, val itemId: Int) : ReviewDetailEvent() {
            override fun toString() = "OnModify(reviewId=$reviewId, itemId=$itemId)"
        }

        data class ShowConfirmDialogEvent(val message: String) : ReviewDetailEvent() {
            override fun toString() = "ShowConfirmDialog(message=$message)"
        }

        /**
         * The data objects carry no values, so each is a single instance and equal comparisons
         * between them are simple identity.
         */
        data object ShowLoginDialogEvent : ReviewDetailEvent() {
            override fun toString() = "ShowLoginDialog"
        }

        data object FinishEvent : ReviewDetailEvent() {
            override fun toString() = "Finish"
        }

        data object ShowPolicyDialogEvent : ReviewDetailEvent() {
            override fun toString() = "ShowPolicyDialog"
        }

        data object ShowReportDialogEvent : ReviewDetailEvent() {
            override fun toString() = "ShowReportDialog"
        }

        data class ShowReviewReportDialogEvent(val reviewId: Int) : ReviewDetailEvent() {
            override fun toString() = "ShowReviewReportDialog(reviewId=$reviewId)"
        }

        data class ShowUserBlockDialogEvent(val userId: Int) : ReviewDetailEvent() {
            override fun toString() = "ShowUserBlockDialog(userId=$userId)"
        }

        data class ShowUserReportDialogEvent(val userId: Int) : ReviewDetailEvent() {
            override fun toString() = "ShowUserReportDialog(userId=$userId)"
        }
    }
}
