/*
 * Shows a scrolling feed of reviews and routes every card action (product page, earlier review,
 * image viewer, user's reviews, upvote, report) to other screens or to ReviewFeedListViewModel.
 * onCreate binds the views, wires listeners and then subscribes to the view model's flows, whose
 * emissions replace, append, update or remove adapter items. Paging is driven by the RecyclerView
 * scroll listener, which asks the view model for the next page only while it exposes a page and is
 * not loading. Report and block actions pass through a bottom sheet, then a confirmation dialog,
 * and finally a result dialog whose confirmation refreshes the feed or removes the reported card.
 */
package shaker.bar.com.presentation.view.review.feed

import app.review.list.ReviewAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.review.detail.ReviewDetailActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.viewer.ImageViewerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showLoginDialog
import app.util.vibrateTick

class ReviewFeedListActivity : ReviewFeedListActivityBase(R.layout.activity_review_feed) {

    companion object {
        /**
         * Does nothing when the context is not an Activity, so callers holding only an application
         * context get no screen and no error.
         */
        fun start(context: Context) {
            if (context !is Activity) return
            val intent = Intent(context, ReviewFeedListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel: ReviewFeedListViewModel by viewModels()

    private lateinit var reportDialog: ItemListSheet

    /**
     * Created lazily on first access, which happens in setView when it is attached to the
     * RecyclerView. Later flow collectors write to this same instance.
     */
    private val feedAdapter by lazy {
        ReviewAdapter(
            adapterListener = object : ReviewAdapter.ReviewListener {
                override fun onItemPage(itemId: Int) {
                    openProductDetail(itemId)
                }

                override fun onPreviousReview(itemId: Int) {
                    ReviewDetailActivity.start(
                        binding.root.context,
                        itemId,
                        ""
                    )
                }

                override fun onReport(reviewId: Int, userId: Int) {
                    showReportOptions(reviewId, userId)
                }

                override fun onReviewImagePage(images: List<String>, selectedIndex: Int) {
                    openImageViewer(images, selectedIndex)
                }

                // The tick vibration fires on every tap, even when the user is not logged in and
                // toggleReviewUpvote shows the login dialog instead of saving.
                override fun onUpvote(reviewId: Int) {
                    toggleReviewUpvote(reviewId)
                    vibrateTick()
                }

                override fun onUserReviewPage(userId: Int, userName: String) {
                    openUserReviews(userId, userName)
                }
            }
        )
    }

    override fun getPageType2(): String = "리뷰 피드 페이지"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()
        setClickListeners()
        observeViewModel()
    }

    /**
     * The cart count is requested on every resume, so it is current after returning from
     * CartActivity or any other screen.
     */
    override fun onResume() {
        super.onResume()

        viewModel.fetchCartCount()
    }

    /**
     * Assigning lifecycleOwner lets data-binding expressions that read the view model update with
     * this activity's lifecycle.
     */
    private fun setView() = with(binding) {
        lifecycleOwner = this@ReviewFeedListActivity
        viewModel = this@ReviewFeedListActivity.viewModel

        toolbar.btnBack.setOnSingleClickListener { finish() }
        toolbar.btnAction.apply {
            visibility = View.VISIBLE
            // The cart icon is tinted from the gray_400 color resource and the button is made
            // visible, since the shared toolbar's action button is otherwise configured elsewhere.
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.gray_400))
            setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_cart))
        }

        rvReview.apply {
            adapter = feedAdapter
            addOnScrollListener(createScrollListener())
        }
    }

    private fun setClickListeners() = with(binding) {

        toolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        toolbar.btnAction.setOnSingleClickListener {
            // Login is checked at tap time, so a user who logs in after the screen opens can reach
            // the cart without reloading.
            if (viewModel.isLogin) {
                CartActivity.start(binding.root.context)
            } else {
                showLoginDialog()
            }
        }

        // The refresh indicator is cleared as soon as the request is made, not when data arrives,
        // so the spinner never waits for the network.
        layoutSwipeRefresh.setOnRefreshListener {
            viewModel.fetchFeeds(isRefresh = true)
            layoutSwipeRefresh.isRefreshing = false
        }

        btnTop.setOnSingleClickListener {
            rvReview.anchorSmoothScrollToPosition(0, 3)
        }
    }

    private fun observeViewModel() {

        repeatOnCreated {
            viewModel.error.collectLatest { event -> processError(event) }
        }

        repeatOnCreated {
            // Page 1 means a fresh or refreshed load, so the list is replaced and scrolled to the
            // top. Any other page value, including null, appends. For example, a refresh emits
            // page 1 and wipes earlier pages, while a third-page result is added below the
            // existing items.
            viewModel.feeds.collectLatest { reviews ->
                if (viewModel.page == 1) {
                    binding.rvReview.anchorSmoothScrollToPosition(0, 0)
                    feedAdapter.setItem(reviews)
                } else {
                    feedAdapter.addItem(reviews)
                }
            }
        }

        repeatOnCreated {
            // The emitted review replaces the matching adapter item, for example after an upvote,
            // without reloading the list.
            viewModel.reviewUpdate.collectLatest { review ->
                feedAdapter.updateItem(review)
            }
        }

        repeatOnCreated {
            // The card is removed only in the dialog's positive callback, so the reported review
            // stays visible until the user confirms.
            viewModel.reviewReport.collectLatest { report ->
                onReportSubmitted(report.reviewId)
            }
        }

        repeatOnCreated {
            viewModel.userEvent.collectLatest { event ->
                when (event) {
                    // Both outcomes show a dialog whose confirmation refetches the feed with
                    // refresh set to true, so blocked or reported content disappears along with
                    // its page state.
                    ReviewFeedListViewModel.ReviewFeedEvent.UserBlockedEvent -> showUserBlockedDialog()
                    ReviewFeedListViewModel.ReviewFeedEvent.ReportAcceptedEvent -> showReportAcceptedDialog()
                }
            }
        }

        // Sends the feed view event through repeatOnResumed rather than once in onCreate.
        repeatOnResumed {
            viewModel.sendReviewFeedViewEvent()
        }
    }

    private fun openProductDetail(itemId: Int) =
        ProductDetailWebViewActivity.start(this, itemId, itemEntryPath = "review_feed")

    private fun openImageViewer(images: List<String>, selectedIndex: Int) {
        // The images are copied into a new ArrayList for the start call's images parameter.
        ImageViewerActivity.start(
            context = this,
            images = ArrayList(images),
            selectedPosition = selectedIndex
        )
    }

    /**
     * A null name is passed on as an empty string because the call site always supplies a String.
     */
    private fun openUserReviews(userId: Int, userName: String?) {
        ReviewListActivity.startUserReviewActivity(
            context = this,
            userId = userId,
            userName = userName ?: ""
        )
    }

    private fun showReportOptions(reviewId: Int, userId: Int) {
        // reportDialog is assigned before the sheet is shown, so the handler can dismiss it. Each
        // call builds a new sheet capturing this review's reviewId and userId.
        reportDialog = ItemListSheet.newInstance(
            viewModel.getReportDialogList().toMutableList(),
            false,
            object : CheckItemHandler {

                override fun getCheckItemId(id: String) {
                    reportDialog.dismiss()

                    // The sheet is dismissed before the follow-up dialog opens. Ids other than
                    // these three close the sheet without any further action.
                    when (id) {
                        "is_user_report" -> showUserReportDialog(userId)
                        "is_user_block" -> showUserBlockDialog(userId)
                        "is_review_report" -> showReviewReportDialog(reviewId)
                    }
                }
            }
        )
        reportDialog.show(supportFragmentManager, "EvsanoBottomSheetDialogDialog")
    }

    /**
     * Login is rechecked inside the positive callback, so the state at confirmation time decides
     * between saving the block and prompting for login.
     */
    private fun showUserBlockDialog(userId: Int) {
        showDialog(
            title = "이 사용자를 차단할까요?",
            description = "차단 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "차단하기",
            positiveFunction = {
                if (viewModel.isLogin) viewModel.saveUserBlock(userId) else showLoginDialog()
            }
        )
    }

    private fun showUserReportDialog(userId: Int) {
        showDialog(
            title = "이 사용자를 신고할까요?",
            description = "신고 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "신고하기",
            positiveFunction = { if (viewModel.isLogin) viewModel.saveUserReport(userId) else showLoginDialog() }
        )
    }

    private fun showReviewReportDialog(reviewId: Int) {
        showDialog(
            title = "이 리뷰를 신고할까요?",
            description = "신고 후 해당 리뷰는 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "신고하기",
            positiveFunction = { if (viewModel.isLogin) viewModel.saveReviewReport(reviewId) else showLoginDialog() }
        )
    }

    /**
     * Confirming reloads the whole feed from the first page rather than removing a single card.
     */
    private fun showReportAcceptedDialog() {
        showDialog(
            title = "신고가 접수되었습니다.",
            positiveButton = "확인",
            positiveFunction = { viewModel.fetchFeeds(true) }
        )
    }

    private fun showUserBlockedDialog() {
        showDialog(
            title = "사용자를 차단했습니다.",
            positiveButton = "확인",
            positiveFunction = { viewModel.fetchFeeds(true) }
        )
    }

    /**
     * Unlike the other result dialogs, this one removes just the reported card locally and does
     * not refetch.
     */
    private fun onReportSubmitted(reviewId: Int) {
        showDialog(
            title = "신고가 접수되었습니다.",
            positiveButton = "확인",
            positiveFunction = { feedAdapter.removeItem(reviewId) }
        )
    }

    private fun toggleReviewUpvote(reviewId: Int) {
        if (viewModel.isLogin) viewModel.saveReviewUpvote(reviewId) else showLoginDialog()
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The top button appears whenever the list has scrolled away from its very top,
            // meaning the offset is greater than 0, and hides again at the top.
            binding.btnTop.isVisible = recyclerView.computeVerticalScrollOffset() > 0
            fetchNextPageIfNeeded(recyclerView, dy)
        }
    }

    // Loads the next page when scrolling down reaches the last item and another page is available
    private fun fetchNextPageIfNeeded(recyclerView: RecyclerView, dy: Int) {
        // Only downward scrolls can reach a new end. Upward scrolls and dy of 0 return early.
        if (dy <= 0) return
        // The cast throws if the RecyclerView is given any layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // A negative position, such as when no item is visible, stops the check before it is
        // compared with the item count.
        if (lastVisiblePosition < 0) return
        // The check passes only when the final adapter item is visible. With 20 items, a last
        // visible position of 19 passes, while 18 returns.
        if (lastVisiblePosition != feedAdapter.itemCount - 1) return
        // A null page means no further page is available, so no request is made.
        if (viewModel.page == null) return
        // Without this guard, the many onScrolled callbacks fired while the last item stays
        // visible would each start a duplicate request for the same page.
        if (viewModel.isLoading.value) return
        viewModel.fetchFeeds(isRefresh = false)
    }

}
