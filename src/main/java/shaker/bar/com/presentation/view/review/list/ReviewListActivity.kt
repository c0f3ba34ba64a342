/*
 * Shows a paged list of reviews in one of three modes picked by the ARG_TYPE extra: one product's
 * reviews (0), one user's reviews (1), or the "my reviews" list (2). onCreate builds the views,
 * starts collecting ReviewListViewModel flows and asks for the first page; later pages load when
 * the list is scrolled to its last row. Adapter callbacks and view-model events go to the private
 * helpers, which start other screens or call view-model actions whose results come back through
 * the collected flows. Only product mode loads product detail for the bottom CTA and restock
 * controls. Callers open the screen through the three companion start functions.
 */
package shaker.bar.com.presentation.view.review.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Resource
import app.review.list.ReviewAdapter2
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.processError
import app.util.showDialog
import app.util.showLoginDialog
import app.util.setOnSingleClickListener
import app.util.vibrateTick
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.CheckItemHandler
import shaker.bar.com.presentation.dialog.ConfirmItemDialog
import shaker.bar.com.presentation.dialog.ItemListSheet
import shaker.bar.com.presentation.dialog.WebViewDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import shaker.bar.com.presentation.view.product.detail.ProductOrderDialogFragment
import shaker.bar.com.presentation.view.restock.RestockListActivity
import shaker.bar.com.presentation.view.review.detail.ReviewDetailActivity
import shaker.bar.com.presentation.view.review.write.ReviewWriteActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.seller.select.SellerSelectActivity
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import shaker.bar.com.presentation.view.viewer.ImageViewerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class ReviewListActivity : ReviewListActivityBase(R.layout.activity_review_list) {
    /**
     * Maps the mode extra to a page label: 0 and 1 have labels, while mode 2 or a missing extra
     * (read as -1) gives an empty string.
     */
    override fun getPageType2(): String = when (intent.getIntExtra(ARG_TYPE, -1)) {
            0 -> "상품 리뷰 페이지"
            1 -> "유저 리뷰 페이지"
            else -> ""
        }

    internal val viewModel: ReviewListViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in setView, when the intent can decide
     * isItemReview; by then reviewAdapterListener, declared below, has already been set during
     * construction.
     */
    internal val reviewAdapter by lazy { createAdapter() }
    /**
     * Both sheets are assigned just before they are shown, and their handlers read these fields to
     * dismiss them, so each field must be set before its handler runs.
     */
    private lateinit var orderDialog: ItemListSheet
    private lateinit var reportDialog: ItemListSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter and click listeners are attached before collectState starts pushing data
        // into them, and loadReviews then issues the first fetch.
        setView()
        collectState()
        loadReviews()

        // A missing extra becomes an empty string; openUserReviews passes this value on to the
        // next review list it opens.
        viewModel.itemEntryPath = intent.getStringExtra(ARG_ITEM_ENTRY_PATH) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Every resume in modes other than 0 refetches upvote counts, for example after returning
        // from a detail screen; product mode skips it.
        if (!isItemReview) viewModel.fetchReviewsUpvoteCount()
    }

    private fun createAdapter() = ReviewAdapter2(
        itemReview = isItemReview,
        adapterListener = reviewAdapterListener
    )

    /**
     * getIntExtra returns the default -1 when the extra is absent, so a missing seller id becomes
     * null for getProductDetail.
     */
    fun getSellerId(): Int? = intent.getIntExtra(ARG_SELLER_ID, -1)
        .let { if (it == -1) null else it }

    /**
     * Each callback forwards to a helper below, where the login checks and confirmation dialogs
     * live.
     */
    private val reviewAdapterListener = object : ReviewAdapter2.AdapterListener {
        override fun onItemPage(itemId: Int) {
            openProductDetail(itemId)
        }

        override fun onUpvote(reviewId: Int) {
            upvoteReview(reviewId)
            // The tick vibrates even when upvoteReview stops at its login check, because that
            // check does not reach this line.
            vibrateTick()
        }

        override fun onModify(reviewId: Int, itemId: Int) {
            openReviewModify(reviewId, itemId)
        }

        override fun onPreviousReview(reviewId: Int) {
            // Opens the review detail with an empty third argument.
            ReviewDetailActivity.start(binding.root.context, reviewId, "")
        }

        override fun onReport(reviewId: Int, userId: Int) {
            showReportDialog(reviewId, userId)
        }

        override fun onSellerPage(sellerId: Int) {
            openSellerPage(sellerId)
        }

        override fun onUserReviewPage(userId: Int, userName: String) {
            openUserReviews(userId, userName)
        }

        override fun onReviewImagePage(images: List<String>, position: Int) {
            showImageViewer(images, position)
        }
    }

    /**
     * With isRefresh the view model is reset and the list scrolled to the top before fetching, so
     * the list starts again from the first page. Without it, this is the call the scroll listener
     * uses to get the next page. A missing item or user id extra is sent as 0.
     */
    internal fun loadReviews(isRefresh: Boolean = false) {
        if (isRefresh) {
            viewModel.reset()
            binding.rvReview.scrollToPosition(0)
        }

        viewModel.fetchReviews(
            itemId = intent.getIntExtra(ARG_ITEM_ID, 0),
            userId = intent.getIntExtra(ARG_USER_ID, 0)
        )

        // Product detail, which feeds the CTA and restock state, is loaded only in product mode.
        if (isItemReview) {
            viewModel.getProductDetail(
                itemId = intent.getIntExtra(ARG_ITEM_ID, 0),
                sellerId = getSellerId()
            )
        }
    }

    private fun setView() = with(binding) {
        // Setting the lifecycle owner lets the layout's bindings observe the view model.
        lifecycleOwner = this@ReviewListActivity
        viewModel = this@ReviewListActivity.viewModel

        title = intent.getStringExtra(ARG_TITLE).orEmpty()
        // Unlike the other reads of this extra, which default to -1, a missing extra binds as 0
        // here.
        reviewType = intent.getIntExtra(ARG_TYPE, 0) // 0: 상품 리뷰, 1: 유저 리뷰

        layoutToolbar.btnBack.setOnSingleClickListener { onBackClick() }
        layoutToolbar.btnPolicy.setOnSingleClickListener { onPolicyClick() }

        emptyView.run {
            setMessage(emptyMessage)
            setButton(emptyButtonText)
            btnAction.setOnSingleClickListener { onEmptyActionClick() }
        }

        btnQuestion.run {
            // The question button shows only in product mode; a missing extra also counts as
            // product mode here.
            isVisible = intent.getIntExtra(ARG_TYPE, 0) == 0
            setOnSingleClickListener { onQuestionClick() }
        }
        btnInfoClose.setOnSingleClickListener { onInfoCloseClick() }
        btnOrder.setOnSingleClickListener { onOrderClick() }

        rvReview.adapter = reviewAdapter
        rvReview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can trigger paging; upward or zero scrolls return
                // at once.
                if (dy <= 0) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val total = reviewAdapter.itemCount
                val hasNext = this@ReviewListActivity.viewModel.page != null
                val notLoading = this@ReviewListActivity.viewModel.reviews.value !is Resource.Loading

                // Example: with 20 rows, the last visible index 19, a non-null page and no load in
                // progress, the next page is fetched. An index of -1 means no row is visible, so
                // nothing loads.
                if (lastVisible >= 0 && lastVisible == total - 1 && hasNext && notLoading) {
                    loadReviews()
                }
            }
        })

        btnCta.setOnSingleClickListener { onCtaClick() }
        btnRestock.setOnSingleClickListener { onRestockClick() }
    }

    /**
     * Button label for the empty view, per mode; an unknown or missing mode gives an empty label.
     */
    private val emptyButtonText
        get() = when (intent.getIntExtra(ARG_TYPE, -1)) {
            0 -> "상품 보러가기"
            1 -> "리뷰 보러가기"
            2 -> "주문내역 보러가기"
            else -> ""
        }

    /**
     * Empty-state message per mode, using the same mode values as emptyButtonText.
     */
    private val emptyMessage
        get() = when (intent.getIntExtra(ARG_TYPE, -1)) {
            0 -> """리뷰가 없어요.
상품을 구매하고 리뷰를 작성해보세요."""
            1 -> """리뷰가 없어요.
다른 고객님의 리뷰를 확인해보세요."""
            2 -> """아직 작성한 리뷰가 없어요.
수령한 상품이 있다면 리뷰를 남겨보세요."""
            else -> ""
        }

    /**
     * True only for mode 0; a missing extra reads as -1, so it is false then.
     */
    internal val isItemReview get() = intent.getIntExtra(ARG_TYPE, -1) == 0

    /**
     * Reports whether the system lets this app post notifications, so clickRestockButton can
     * choose between the restock flow and the permission prompt.
     */
    private fun areNotificationsEnabled() =
        NotificationManagerCompat.from(this).areNotificationsEnabled()

    /**
     * Each flow gets its own block because a collect call suspends until its flow ends, so a
     * second flow collected in the same block would be held back.
     */
    private fun collectState() {
        // 에러
        repeatOnCreated {
            viewModel.error.collectLatest { error -> processError(error) }
        }

        // 정렬 기준
        repeatOnCreated {
            viewModel.orderName.collectLatest { orderName ->
                binding.tvOrder.text = orderName
                // In product mode every sort-name value is also passed to a new
                // QuestionButtonCollector.
                if (isItemReview) QuestionButtonCollector(this@ReviewListActivity).emit(orderName)
            }
        }

        // 리뷰 데이터
        repeatOnCreated {
            // The spinner shows while loading; page 1 replaces the list, later pages append.
            viewModel.reviews.collect(ListStateCollector(this@ReviewListActivity))
        }

        // 리뷰 갱신 트리거
        repeatOnCreated {
            viewModel.reviewRefresh.collectLatest {
                // Null values are ignored; any non-null value reloads from the first page.
                if (it != null) loadReviews(true)
            }
        }

        // 리뷰 삭제 완료
        repeatOnCreated {
            viewModel.reviewDelete.collectLatest { reviewId ->
                reviewId?.let {
                    // A deleted review is removed locally instead of refetched, and
                    // updateReviewVisibility switches to the empty view if it was the last row.
                    reviewAdapter.removeItem(it)
                    updateReviewVisibility()
                }
            }
        }

        // 리뷰 업데이트
        repeatOnCreated {
            viewModel.reviewUpdate.collectLatest { update ->
                update?.let { uiModel ->
                    reviewAdapter.updateItem(uiModel)
                }
            }
        }

        // 리뷰 신고 완료
        repeatOnCreated {
            // A non-null review id opens the report-received dialog, which removes the row only
            // when its button is pressed.
            viewModel.reviewReport.collectLatest { reviewId ->
                reviewId?.let { showReportReceived(it) }
            }
        }

        // 유저 차단
        repeatOnCreated {
            viewModel.userBlock.collectLatest { if (it != null) showUserBlocked() }
        }

        // 유저 신고
        repeatOnCreated {
            viewModel.userReport.collectLatest { if (it != null) showUserReportReceived() }
        }

        // 화면 진입 이벤트
        repeatOnResumed {
            // Unlike the other blocks this one uses repeatOnResumed, and every true value sends
            // the item review view event again.
            viewModel.isReadyViewEvent.collect { isReady ->
                if (isReady) viewModel.sendItemReviewViewEvent()
            }
        }

        // CTA 버튼 활성화 상태
        repeatOnCreated {
            viewModel.isEnableCta.collect { isEnable ->
                binding.btnCta.isEnabled = isEnable
            }
        }

        // 재입고 알림 버튼 표시
        repeatOnCreated {
            viewModel.isShowRequestStock.collect { isShow ->
                binding.btnRestock.isVisible = isShow
            }
        }

        // CTA 버튼 텍스트
        repeatOnCreated {
            viewModel.ctaText.collect { text ->
                binding.tvCta.text = text
            }
        }

        // CTA 아이콘 이미지 표시
        repeatOnCreated {
            viewModel.isShowCtaIconImage.collect { isShow ->
                binding.imgCta.isVisible = isShow
            }
        }

        // CTA 아이콘 이미지 로드
        repeatOnCreated {
            // A null icon leaves the current image in place.
            viewModel.ctaIconImage.collect { icon ->
                icon?.let { binding.imgCta.setImageResource(it) }
            }
        }

        // 하단 레이아웃 표시
        repeatOnCreated {
            viewModel.isShowBottomLayout.collect { isShow ->
                binding.layoutBottom.isVisible = isShow
            }
        }

        // 화면 이벤트
        repeatOnCreated {
            viewModel.eventFlow.collect { event -> handleEvent(event) }
        }

        // 재입고 신청 결과
        repeatOnCreated {
            viewModel.restock.collectLatest { restock ->
                binding.btnRestock.isSelected = restock != null
                RestockStateCollector(this@ReviewListActivity).emit(restock)
            }
        }
    }

    /**
     * Turns one-off view-model events into dialogs or screen starts; results of restock actions
     * come back through the restock flow and eventFlow.
     */
    internal fun handleEvent(event: ReviewListViewModel.ReviewListState) {
        when (event) {
            is ReviewListViewModel.ReviewListState.ShowBottomSheetDialog -> {
                showProductOrderDialog(event)
            }

            is ReviewListViewModel.ReviewListState.MoveSellerSelectPage -> {
                openSellerSelect(event)
            }

            ReviewListViewModel.ReviewListState.ShowLoginDialog -> {
                showLoginDialog()
            }

            ReviewListViewModel.ReviewListState.ShowPushPermissionDialog -> {
                showDialog(
                    title = "앱 알림을 허용해주세요",
                    description = "재입고 알림을 받기 위해<br/><b>앱 알림과 혜택/이벤트 알림</b>을 허용해주세요.",
                    negativeButton = "닫기",
                    positiveButton = "알림 설정하기",
                    positiveFunction = { openNotiSettings() }
                )
            }

            is ReviewListViewModel.ReviewListState.ShowRestockRequestDialog -> {
                // The restock confirm dialog is added with commitAllowingStateLoss, so the
                // transaction goes through even after the activity state was saved, at the cost of
                // the dialog not being restored.
                ConfirmItemDialog
                    .newInstance(
                        item = event.item,
                        seller = event.seller,
                        onClickListener = object : ConfirmItemDialog.ConfirmListener {
                            override fun cancel() {
                                // 취소 무시
                            }

                            override fun request() {
                                // Only the confirm button posts the request; cancel leaves state
                                // untouched.
                                viewModel.postRestock()
                            }
                        }
                    ).let { dialog ->
                        supportFragmentManager.beginTransaction()
                            .add(dialog, "requestRestockDialog")
                            .commitAllowingStateLoss()
                    }
            }

            ReviewListViewModel.ReviewListState.ShowRestockReleaseDialog -> {
                // The release confirmation calls patchRestock only on the positive button.
                showDialog(
                    title = "알림을 해제할까요?",
                    description = "알림을 해제하면 상품이 재입고 되어도<br>푸시알림을 받을 수 없어요.",
                    negativeButton = "닫기",
                    positiveButton = "해제하기",
                    positiveFunction = { viewModel.patchRestock() }
                )
            }

            ReviewListViewModel.ReviewListState.ShowRestockRequestSuccessDialog -> {
                showDialog(
                    title = "재입고 알림 신청 완료",
                    description = "<b>[마이페이지 → 재입고 알림 신청내역]</b> 에서 재입고 알림 신청내역을 확인하실 수 있습니다.",
                    negativeButton = "닫기",
                    positiveButton = "신청내역 보러가기",
                    positiveFunction = { openRestockList() }
                )
            }
        }
    }

    // 페이지 오픈
    private fun openProductDetail(itemId: Int) {
        // Only mode 2 tags the product page with the "my review" entry path; the other modes pass
        // an empty string.
        ProductDetailWebViewActivity.start(
            context = this,
            itemId = itemId,
            itemEntryPath = if (2 == intent.getIntExtra(ARG_TYPE, -1)) "내 리뷰 페이지" else ""
        )
    }

    private fun openSellerSelect(event: ReviewListViewModel.ReviewListState.MoveSellerSelectPage) {
        SellerSelectActivity.start(
            context = this,
            itemId = event.itemId,
            sellerId = event.sellerId,
            isGift = event.isGift,
            itemEntryPath = event.itemEntryPath
        )
    }

    private fun openRestockList() {
        RestockListActivity.start(this)
    }

    private fun openNotiSettings() {
        NotiSettingActivity.start(this)
    }

    private fun openUserReviews(userId: Int, userName: String) {
        // Carries this screen's entry path into the next user review list.
        startUserReviewActivity(this, userId, userName, viewModel.itemEntryPath)
    }

    private fun openReviewModify(reviewId: Int, itemId: Int) {
        // Editing needs a login; without one the login dialog shows and no screen opens.
        val isLogin = viewModel.isLogin.value
        if (!isLogin) {
            showLoginDialog()
            return
        }

        ReviewWriteActivity.startReviewModifyActivity(binding.root.context, reviewId, itemId)
    }

    private fun openSellerPage(sellerId: Int) {
        SellerActivity.start(
            context = this,
            sellerId = sellerId
        )
    }

    private fun showImageViewer(
        images: List<String>,
        currentPosition: Int
    ) {
        // ArrayList(images) copies the list into the ArrayList type that the viewer's start
        // function takes.
        ImageViewerActivity.start(this, ArrayList(images), currentPosition)
    }

    private fun upvoteReview(reviewId: Int) {
        val isLogin = viewModel.isLogin.value
        if (!isLogin) {
            showLoginDialog()
            return
        }

        viewModel.saveReviewUpvote(reviewId)
    }

    private fun showReportDialog(reviewId: Int, userId: Int) {
        // Reporting also needs a login, checked before the sheet is built.
        val isLogin = viewModel.isLogin.value
        if (!isLogin) {
            showLoginDialog()
            return
        }

        // The sheet gets a mutable copy of the view model's report options, with single selection.
        reportDialog = ItemListSheet.newInstance(
            itemList = viewModel.reportDialogList.toMutableList(),
            multiSelect = false,
            dialogInterface = object : CheckItemHandler {
                override fun getCheckItemId(id: String) {
                    // The sheet is dismissed before the chosen action's confirmation opens; an id
                    // not listed below only dismisses it.
                    reportDialog.dismiss()

                    when (id) {
                        "is_review_report" -> confirmReviewReport(reviewId)
                        "is_user_block" -> confirmUserBlock(userId)
                        "is_user_report" -> confirmUserReport(userId)
                    }
                }
            }
        )

        reportDialog.show(supportFragmentManager, "BrightcupBottomSheetDialogDialog")
    }

    private fun confirmReviewReport(reviewId: Int) {
        // Every report or block action goes through a confirm dialog, and only its positive button
        // calls the view model.
        showDialog(
            description = "이 리뷰를 신고할까요? 신고 후 해당 리뷰는 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "신고하기",
            positiveFunction = { submitReviewReport(reviewId) }
        )
    }

    private fun submitReviewReport(reviewId: Int) {
        viewModel.saveReviewReport(reviewId)
    }

    private fun confirmUserBlock(userId: Int) {
        showDialog(
            description = "이 사용자를 차단할까요? 차단 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "차단하기",
            positiveFunction = { blockUserAction(userId) }
        )
    }

    private fun blockUserAction(userId: Int) {
        viewModel.saveUserBlock(userId)
    }

    private fun confirmUserReport(userId: Int) {
        showDialog(
            description = "이 사용자를 신고할까요? 신고 후 해당 사용자의 모든 리뷰가 보이지 않게 됩니다.",
            negativeButton = "닫기",
            positiveButton = "신고하기",
            positiveFunction = { reportUserAction(userId) }
        )
    }

    private fun reportUserAction(userId: Int) {
        viewModel.saveUserReport(userId)
    }

    internal fun showReportReceived(reviewId: Int) {
        // The reported review is removed from the adapter only after the user confirms this
        // message.
        showDialog(
            description = "신고가 접수되었습니다.",
            positiveButton = "확인",
            positiveFunction = { removeReviewItem(reviewId) }
        )
    }

    private fun removeReviewItem(reviewId: Int) {
        reviewAdapter.removeItem(reviewId)
        updateReviewVisibility()
    }

    internal fun showUserBlocked() {
        // Blocking reloads the whole list, since the blocked user's other reviews must disappear
        // as well.
        showDialog(
            description = "사용자를 차단했습니다.",
            positiveButton = "확인",
            positiveFunction = { refreshAfterBlock() }
        )
    }

    /**
     * Reloads from the first page, resetting the view model and the scroll position.
     */
    private fun refreshAfterBlock() {
        loadReviews(true)
    }

    internal fun showUserReportReceived() {
        // Reporting a user reloads the whole list for the same reason as blocking.
        showDialog(
            description = "신고가 접수되었습니다.",
            positiveButton = "확인",
            positiveFunction = { refreshAfterReport() }
        )
    }

    /**
     * Reloads from the first page, resetting the view model and the scroll position.
     */
    private fun refreshAfterReport() {
        loadReviews(true)
    }

    /**
     * Example: after the last review is removed, itemCount is 0, so the header, divider and list
     * hide and only the empty view shows.
     */
    internal fun updateReviewVisibility() {
        val itemCount = reviewAdapter.itemCount
        binding.layoutReviewHeader.isVisible = itemCount > 0
        binding.divider.isVisible = itemCount > 0
        binding.rvReview.isVisible = itemCount > 0
        binding.emptyView.root.isVisible = itemCount == 0
    }

    private fun showProductOrderDialog(event: ReviewListViewModel.ReviewListState.ShowBottomSheetDialog) {
        // The order sheet gets the item, seller, gift flag and entry path carried by the event.
        val productOrderDialog = ProductOrderDialogFragment.instance(
            item = event.item,
            seller = event.seller,
            isGift = event.isGift,
            itemEntryPath = event.itemEntryPath
        )

        productOrderDialog.listener = object : ProductOrderDialogFragment.Listener {
            override fun onLoading(loading: Boolean) {
                // The sheet's loading flag maps to showDialog() when true and dismissDialog() when
                // false.
                if (loading) showDialog() else dismissDialog()
            }

            // The service type id is turned into a ServiceType so the cart opens for the matching
            // service.
            override fun showCartAddCompleteDialog(serviceType: Int) {
                this@ReviewListActivity.showDialog(
                    title = "장바구니에 상품이 담겼습니다.",
                    negativeButton = "닫기",
                    positiveButton = "장바구니 가기",
                    positiveFunction = {
                        CartActivity.start(
                            binding.root.context,
                            ServiceType.getServiceTypeById(serviceType)
                        )
                    }
                )
            }
        }

        productOrderDialog.show(supportFragmentManager, "ProductOrderDialog")
    }

    private fun showOrderDialog() {
        // Picking a sort option dismisses the sheet, stores the ordering in the view model, then
        // reloads from the first page so the new order applies from the top.
        val handler = object : CheckItemHandler {
            override fun getCheckItemId(id: String) {
                this@ReviewListActivity.orderDialog.dismiss()
                viewModel.setOrdering(id)
                loadReviews(true)
            }
        }

        // Unlike the report sheet, this call passes true as its second argument.
        this.orderDialog = ItemListSheet.newInstance(viewModel.orderingDialogList.toMutableList(), true, handler)
            .apply { show(supportFragmentManager, "TAG") }
    }

    private fun onRestockClick() {
        // The current notification permission state is passed along with the click.
        viewModel.clickRestockButton(areNotificationsEnabled())
    }

    private fun onBackClick() {
        finish()
    }

    private fun onPolicyClick() {
        WebViewDialog().showReviewPolicyDialog(this)
    }

    private fun onEmptyActionClick() {
        // The empty-view button shares handleBack's per-mode behaviour.
        handleBack()
    }

    private fun onQuestionClick() {
        binding.layoutInfo.isVisible = true
    }

    private fun onInfoCloseClick() {
        binding.layoutInfo.isVisible = false
    }

    private fun onOrderClick() {
        // The info layout is hidden before the sort sheet opens.
        binding.layoutInfo.isVisible = false
        showOrderDialog()
    }

    private fun onCtaClick() {
        // The order-click event is sent before clickCta runs.
        viewModel.sendItemReviewOrderClickEvent()
        viewModel.clickCta()
    }

    private fun handleBack() {
        // Modes 0 and 1 just close the screen; mode 2 goes to the main screen's my-page tab and
        // then starts payment history; any other value does nothing.
        when (intent.getIntExtra(ARG_TYPE, -1)) {
            0 -> finish()
            1 -> finish()
            2 -> {
                // 주문내역 리뷰 모아보기로 이동
                MainActivity.returnToMain(this, MainActivity.ARG_TAB_MYPAGE)
                // Payment history is started after the main-screen call.
                PaymentHistoryActivity.start(this)
            }
        }
    }

    companion object {
        // Extra
        const val ARG_TYPE = "arg_review_type" // 0: 상품 리뷰, 1: 유저 리뷰, 2: 내 리뷰
        /**
         * Title shown in the toolbar; the start functions set it per mode.
         */
        const val ARG_TITLE = "arg_title"
        const val ARG_ITEM_ID = "arg_item_id"
        /**
         * Read by getSellerId, which treats an absent value as null.
         */
        const val ARG_SELLER_ID = "arg_seller_id"
        const val ARG_USER_ID = "arg_user_id"

        /**
         * Written only by startItemReviewActivity.
         */
        const val ARG_HIDE_BOTTOM_BUTTON = "arg_hide_bottom_button"
        const val ARG_REVIEW = "arg_review"
        /**
         * Read in onCreate into viewModel.itemEntryPath.
         */
        const val ARG_ITEM_ENTRY_PATH = "arg_item_entry_path"

        // 아이템 리뷰
        fun startItemReviewActivity(
            context: Context,
            itemId: Int,
            sellerId: Int? = null,
            itemEntryPath: String,
            hideBottomButton: Boolean = false
        ) {
            // Each start function launches only from an Activity context; any other context does
            // nothing.
            if (context is Activity) {
                val intent = Intent(context, ReviewListActivity::class.java).apply {
                    putExtra(ARG_TYPE, 0)
                    putExtra(ARG_TITLE, "리뷰")
                    putExtra(ARG_ITEM_ID, itemId)
                    // The seller id is nullable, and getSellerId turns a missing or -1 value into
                    // null.
                    putExtra(ARG_SELLER_ID, sellerId)
                    putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
                    putExtra(ARG_HIDE_BOTTOM_BUTTON, hideBottomButton)
                }

                context.startActivity(intent)
            }
        }

        // 유저 리뷰
        fun startUserReviewActivity(
            context: Context,
            userId: Int,
            userName: String,
            itemEntryPath: String = ""
        ) {
            if (context is Activity) {
                val intent = Intent(context, ReviewListActivity::class.java).apply {
                    putExtra(ARG_TYPE, 1)
                    // The toolbar title is built from the user's name.
                    putExtra(ARG_TITLE, "${userName}님의 리뷰")
                    putExtra(ARG_USER_ID, userId)
                    putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
                }

                context.startActivity(intent)
            }
        }

        // 마이페이지 - 나의 리뷰
        fun startMyReviewActivity(context: Context, userId: Int) {
            if (context is Activity) {
                val intent = Intent(context, ReviewListActivity::class.java).apply {
                    putExtra(ARG_TYPE, 2)
                    putExtra(ARG_TITLE, "내 리뷰")
                    // Mode 2 loads reviews by this user id, and its empty view leads to payment
                    // history.
                    putExtra(ARG_USER_ID, userId)
                }

                context.startActivity(intent)
            }
        }
    }
}
