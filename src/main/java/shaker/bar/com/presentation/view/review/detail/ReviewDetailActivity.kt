/*
 * Shows one product review, given by the id passed in the launching intent, and lets the viewer
 * upvote it, edit it, report it, block its writer or move to related pages. Clicks only call emit
 * methods on the view model, and the UI reacts to the flows it exposes: loading state, errors, the
 * current review and a stream of one-off events. Each review emitted is redrawn in full by
 * bindReview. The screen does not open dialogs or pages from clicks directly; they come back
 * through the event flow.
 */
package shaker.bar.com.presentation.view.review.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.bindTags
import app.binding.setServiceTypeImage
import app.binding.setServiceTypeName
import app.review.list.ReviewImageAdapter2
import app.review.list.TastingReviewComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.model.CheckableItem
import app.picker.ItemPickerDialog
import shaker.bar.com.R
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.presentation.dialog.WebViewDialog
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.FinishEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.MoveItemPageEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.MoveSellerPageEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.MoveUserReviewPageEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.OnModifyEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowConfirmDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowLoginDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowPolicyDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowReportDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowReviewReportDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowUserBlockDialogEvent
import shaker.bar.com.presentation.view.review.detail.ReviewDetailViewModel.ReviewDetailEvent.ShowUserReportDialogEvent
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.review.write.ReviewWriteActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.viewer.ImageViewerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.ui.theme.EvsanoTheme
import app.util.changePartialStyle
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showLoginDialog
import app.util.vibrateTick
import java.util.Locale

class ReviewDetailActivity : ReviewDetailActivityBase(R.layout.review_detail_activity) {
    companion object {
        /**
         * Launches only when the context is an Activity; any other context is ignored without
         * error. The extra keys here must match the ones the view model factory below reads from
         * the intent.
         */
        fun start(context: Context, reviewId: Int, itemEntryPath: String = "") {
            if (context is Activity) {
                context.startActivity(Intent(context, ReviewDetailActivity::class.java).apply {
                    putExtra("arg_review_id", reviewId)
                    putExtra("arg_item_entry_path", itemEntryPath)
                })
            }
        }
    }

    /**
     * Assisted factory injected before onCreate runs; the view model factory below passes it the
     * review id and entry path.
     */
    @Inject
    lateinit var assistFactory: ReviewDetailViewModel.AssistFactory
    /**
     * Created on first access from the intent extras: a missing review id becomes -1 and a missing
     * entry path becomes an empty string.
     */
    private val viewModel by viewModels<ReviewDetailViewModel> {
        ReviewDetailViewModel.ViewModelFactory(
            assistFactory, intent.getIntExtra("arg_review_id", -1),
            intent.getStringExtra("arg_item_entry_path") ?: ""
        )
    }

    /**
     * Built on first use in setView; the same instance receives every image list that bindReview
     * submits.
     */
    private val imageAdapter by lazy {
        ReviewImageAdapter2(object : ReviewImageAdapter2.OnItemClickListener {
            // The parent position is ignored, because this screen has a single image row.
            override fun onItemClick(parentPosition: Int, position: Int) {
                openImageViewer(position)
            }
        }, 0)
    }

    override fun getPageType2(): String {
        return "상품 리뷰 상세 페이지"
    }

    /**
     * Order matters: the adapter must be attached and the listeners set before observation starts,
     * so that the first emitted review binds into a ready view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeViewModel()
    }

    private fun setView() = with(binding) {
        rvImages.adapter = imageAdapter
    }

    private fun setClickListeners() = with(binding) {
        // Back goes through the view model as a FinishEvent and is not handled here with a direct
        // finish.
        layoutToolbar.btnBack.setOnSingleClickListener { viewModel.emitFinishEvent() }
        layoutToolbar.btnPolicy.setOnSingleClickListener {
            viewModel.emitShowPolicyDialogEvent()
        }
        btnReport.setOnSingleClickListener { viewModel.emitShowReportDialogEvent() }
        tvUserName.setOnSingleClickListener { viewModel.emitMoveUserReviewPageEvent() }
        tvProductName.setOnSingleClickListener { viewModel.emitMoveItemPageEvent() }
        layoutSeller.setOnSingleClickListener { viewModel.emitMoveSellerPageEvent() }
        // The tick vibration runs on every tap, whatever the view model does with the upvote.
        btnUpvote.setOnSingleClickListener {
            viewModel.emitOnUpvoteEvent()
            vibrateTick()
        }
        btnModify.setOnSingleClickListener {
            viewModel.emitOnModifyEvent()
        }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            // Content is hidden while loading is true and shown again once it turns false.
            viewModel.isLoading.collectLatest {
                binding.layoutContent.isVisible = !it
            }
        }
        // Collected only while resumed, so the detail-view call fires each time the flag is true
        // while the screen is in the foreground. It uses collect rather than collectLatest, so
        // each emission is handled in full.
        repeatOnResumed {
            viewModel.isReadyViewEvent.collect {
                if (it) {
                    viewModel.sendItemReviewDetailView()
                }
            }
        }

        repeatOnCreated {
            // Each new review replaces the previous binding entirely.
            viewModel.review.collectLatest(::bindReview)
        }

        repeatOnCreated {
            // Maps each one-off event to a dialog or navigation; events carry the ids the target
            // needs.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is FinishEvent -> {
                        finish()
                    }
                    is ShowLoginDialogEvent -> {
                        showLoginDialog()
                    }
                    is ShowPolicyDialogEvent -> {
                        WebViewDialog().showReviewPolicyDialog(this@ReviewDetailActivity)
                    }
                    is ShowReportDialogEvent -> {
                        showReportListSheet()
                    }
                    is ShowUserBlockDialogEvent -> {
                        showBlockUserDialog(event.userId)
                    }
                    is ShowUserReportDialogEvent -> {
                        showReportUserDialog(event.userId)
                    }
                    is ShowReviewReportDialogEvent -> {
                        showReviewReportDialog(event.reviewId)
                    }
                    is ShowConfirmDialogEvent -> {
                        showMessageDialog(event.message)
                    }
                    is MoveItemPageEvent -> {
                        // The entry path this screen was opened with is passed on to the product
                        // page.
                        ProductDetailWebViewActivity.start(
                            this@ReviewDetailActivity,
                            event.itemId,
                            itemEntryPath = viewModel.itemEntryPath
                        )
                    }
                    is MoveSellerPageEvent -> {
                        SellerActivity.start(this@ReviewDetailActivity, event.sellerId)
                    }
                    is MoveUserReviewPageEvent -> {
                        // The same entry path is forwarded to the user's review list as well.
                        ReviewListActivity.startUserReviewActivity(
                            this@ReviewDetailActivity,
                            event.userId,
                            event.userName,
                            viewModel.itemEntryPath
                        )
                    }
                    is OnModifyEvent -> {
                        ReviewWriteActivity.startReviewModifyActivity(
                            this@ReviewDetailActivity,
                            event.reviewId,
                            event.itemId
                        )
                    }
                }
            }
        }
    }

    private fun showReportListSheet() {
        // The picker lists the view model's report options. The chosen item's characterId goes
        // back to the view model, which then emits the matching dialog event.
        ItemPickerDialog(
            -1,
            viewModel.reportList,
            object : ItemPickerDialog.PickerListener {
                override fun onItemClick(item: CheckableItem) {
                    viewModel.emitShowReportDialogEvent(item.characterId)
                }
            }
        ).show(supportFragmentManager, "EvsanoListBottomSheetDialog")
    }

    private fun showReportUserDialog(userId: Int) {
        // The positive button sends the report for this user; the close button does nothing
        // further.
        showDialog(
            "이 사용자를 신고할까요?",
            "신고 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            "닫기",
            "신고하기",
            positiveFunction = { viewModel.emitUserReportEvent(userId) }
        )
    }

    private fun showBlockUserDialog(userId: Int) {
        // The positive button sends the block request for this user.
        showDialog(
            "이 사용자를 차단할까요?",
            "차단 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            "닫기",
            "차단하기",
            positiveFunction = { viewModel.emitUserBlockEvent(userId) }
        )
    }

    private fun showReviewReportDialog(reviewId: Int) {
        // The positive button sends the report for this review id.
        showDialog(
            "이 리뷰를 신고할까요?",
            "신고 후 해당 리뷰는 보이지 않게 됩니다.",
            "닫기",
            "신고하기",
            positiveFunction = { viewModel.emitReviewReportEvent(reviewId) }
        )
    }

    /**
     * Used for result messages: confirming closes the screen.
     */
    private fun showMessageDialog(message: String) {
        showDialog(
            message,
            positiveButton = "확인",
            positiveFunction = { finish() }
        )
    }

    private fun bindReview(review: Review) = with(binding) {
        // Own reviews hide the avatar, the writer name, the report button and the upvote button,
        // and show the product name instead. For example, isMyReview = true gives tvProductName
        // visible while tvUserName, tvAvatar, btnReport and btnUpvote are gone.
        tvAvatar.isGone = review.isMyReview
        tvAvatar.text = review.user.profile.avatar
        tvProductName.isVisible = review.isMyReview
        tvProductName.text = review.item.name
        tvUserName.isVisible = !review.isMyReview
        tvUserName.text = review.user.profile.displayName

        rbScore.rating = review.rate.toFloat()
        tvDate.text = review.getCreatedAtFormat()
        btnReport.isGone = review.isMyReview
        // The blind notice follows isHidden on its own; the rest of the content stays bound.
        tvBlind.isVisible = review.isHidden

        imgServiceTypeTag.setServiceTypeImage(review.seller.serviceType)
        tvServiceTypeText.setServiceTypeName(review.seller.serviceType)
        groupTagChip.isVisible = review.tags.isNotEmpty()
        // Tags are copied into a new ArrayList before binding.
        groupTagChip.bindTags(ArrayList(review.tags))
        tvSellerName.text = review.seller.name

        // The image section is hidden when there are no images, but the empty list is still
        // submitted so the adapter clears its old items.
        layoutImages.isVisible = review.reviewImages.isNotEmpty()
        imageAdapter.submitList(review.reviewImages.map { it.url })

        layoutGift.isVisible = review.isGift
        // Empty text hides the content view, and the text is still set to the empty string.
        tvContent.isVisible = review.text.length > 0
        tvContent.text = review.text

        // A null or empty answer hides the answer block; null is bound as an empty string.
        layoutAnswer.isVisible = !review.answer.isNullOrEmpty()
        tvAnswer.text = review.answer ?: ""

        // The count is grouped with the Korean locale, so 1234 is written as "1,234" in the
        // message.
        val upvoteMessage = if (review.upvoteCount > 0) {
            String.format(Locale.KOREA, "%,d명에게 도움이 되었습니다.", review.upvoteCount)
        } else {
            "이 리뷰가 도움이 되었나요?"
        }
        // Hidden only on one's own review that nobody has upvoted yet
        tvUpvoteMessage.isVisible = review.upvoteCount > 0 || !review.isMyReview
        tvUpvoteMessage.text = upvoteMessage
        // Styles the "<count>명" part of the message, for example "1,234명", built with the same
        // format and locale so that it matches the message text.
        tvUpvoteMessage.changePartialStyle(
            this@ReviewDetailActivity,
            String.format(Locale.KOREA, "%,d명", review.upvoteCount),
            R.style.UpvoteCount
        )
        btnUpvote.isVisible = !review.isMyReview
        // Background, icon and count color all switch together on isUpvoted.
        btnUpvote.setBackgroundResource(if (review.isUpvoted) R.drawable.shape_fill_red_24 else R.drawable.shape_line_stormgray_24)
        imgUpvote.setImageResource(if (review.isUpvoted) R.drawable.ic_review_upvote_selected else R.drawable.ic_review_upvote_normal)
        tvUpvoteCount.text = review.formatUpvoteCount()
        tvUpvoteCount.setTextColor(
            tvUpvoteCount.context.getColor(
                if (review.isUpvoted) R.color.task else R.color.stormgray
            )
        )

        // 수정 가능 여부
        val isMyReview = review.isMyReview && review.isEditable
        // The modify button needs both conditions, so an own review that is not editable shows no
        // modify button.
        btnModify.isVisible = isMyReview
        // The tasting section is hidden only when both the tasting note and the wine taste are
        // null. Content is set on every bind either way.
        composeTastingReview.isGone = review.reviewTastingNote == null && review.reviewWineTaste == null
        composeTastingReview.setContent {
            EvsanoTheme {
                TastingReviewComponent(
                    review.user.profile.decryptedRealName,
                    review.reviewTastingNote,
                    review.reviewWineTaste,
                )
            }
        }
    }

    private fun openImageViewer(selectedPosition: Int) {
        // Reads the review currently held by the view model. Its image URLs come from the same
        // reviewImages list the adapter shows, so the tapped position indexes the same image.
        val review = viewModel.review.value as Review
        ImageViewerActivity.start(
            this,
            ArrayList(review.reviewImages.map { it.url }),
            selectedPosition
        )
    }
}
