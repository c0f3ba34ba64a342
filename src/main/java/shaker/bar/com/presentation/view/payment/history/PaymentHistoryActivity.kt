/*
 * Shows the user's order history as a paged, filterable list with banners, and sends each row
 * action to a dialog, a detail screen or a review screen. PaymentViewModel owns paging, filters
 * and loading state. observeViewModel maps its flows onto the adapter and views, while
 * PaymentListener forwards adapter clicks back into the activity. Screens that return a result
 * (detail, review, shipping info) are opened through launchers registered at construction, and
 * each handler patches the matching row and scrolls to it. After a successful payment, a one-time
 * satisfaction prompt can lead to a feedback dialog or the in-app review flow.
 */
package shaker.bar.com.presentation.view.payment.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import telvatro.TelvaTroShopNoticeDialog
import app.binding.ChannelLauncher
import app.binding.EventBus
import app.binding.GiftShareHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import enums.DutyFreeShopNoticeType as NoticeType
import app.data.error.ReviewEvent
import app.prefs.AppPreferences
import app.order.Order
import app.order.Payment
import app.payment.qr.PaymentQrFragment
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.data.model.response.payment.PaymentRes
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.WebViewDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.payment.detail.PaymentDetailActivity
import shaker.bar.com.presentation.view.review.write.ReviewWriteActivity
import shaker.bar.com.presentation.view.review.write.ReviewWriteFirstStepActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import shaker.bar.com.presentation.view.webview.barcode.BarcodeDialog
import shaker.bar.com.presentation.view.webview.shipping.InputShippingInfoWebView
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog
import shaker.bar.com.presentation.support.extension.smoothScrollToPositionWithSnap

class PaymentHistoryActivity :
    PaymentHistoryBaseActivity(R.layout.sk_activity_payment_history) {

    companion object {
        /**
         * Intent key that handleReviewResult reads from the review screen's result to find which
         * order's row to update.
         */
        const val ARG_ORDER_ID = "order_id"
        /**
         * Does nothing unless context is an Activity. The -1 defaults match the defaults onCreate
         * uses when an extra is missing, so leaving out an argument and a missing extra both reach
         * setSelectFilter as -1.
         */
        fun start(
            context: Context,
            isPaymentSuccess: Boolean = false,
            reviewableCase: Int = -1,
            serviceType: Int = -1
        ) {
            if (context is Activity) {
                val intent = Intent(context, PaymentHistoryActivity::class.java)
                intent.putExtra("is_payment_success", isPaymentSuccess)
                intent.putExtra("arg_reviewable_case", reviewableCase)
                intent.putExtra("service_type", serviceType)
                context.startActivity(intent)
            }
        }
    }

    override fun getPageType2() = "주문내역 페이지"
    /**
     * Taken from the launch intent in onCreate. It is cleared only when the pickup review popup
     * path is taken, so later Success emissions from paging or refresh do not trigger the popup
     * again.
     */
    private var isPaymentSuccess = false

    @Inject
    lateinit var sharedPrefManager: AppPreferences

    @Inject
    lateinit var kakaoShare: GiftShareHelper


    private val viewModel by viewModels<PaymentViewModel>()
    /**
     * All three launchers are registered as property initializers, which runs before the activity
     * is started, as registerForActivityResult requires.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleDetailResult(result)
        }
    internal val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleReviewResult(result)
        }

    internal val shippingInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleShippingInfoResult(result)
        }

    /**
     * Nested class, so it can call the activity's private helpers. Every click ends in the
     * activity, its ViewModel or a dialog, and the adapter holds no screen logic.
     */
    internal class PaymentListener(
        private val activity: PaymentHistoryActivity
    ) : PaymentHistoryAdapter.ItemClickListener {
        override fun clickOrderDetail(payment: Payment) {
            activity.showOrderDetail(payment.id)
        }

        override fun clickQrcode(id: Int) {
            activity.showPaymentQr(id)
        }

        override fun clickBarcode(barcodeUrl: String) {
            BarcodeDialog().showBarcode(activity, barcodeUrl)
        }

        override fun clickReviewWrite(order: Order) {
            activity.openReviewWrite(order)
        }

        /**
         * Uses the same reviewLauncher as a first review, so both paths update the row and the
         * review count through handleReviewResult.
         */
        override fun clickReviewWriteMore(order: Order, reviewWriteTitle: String) {
            val intent = ReviewWriteActivity.createReviewMoreWriteIntent(
                activity.binding.root.context,
                order,
                reviewWriteTitle,
            )
            activity.reviewLauncher.launch(intent)
        }

        override fun clickTelvaTroShopPickupNotice() {
            TelvaTroShopNoticeDialog().showNotice(activity, NoticeType.PICKUP.value)
        }

        override fun clickTelvaTroShopReceiveGuide() {
            WebViewDialog().show(
                activity = activity,
                url = "https://api.liquor-shop.example/duty-free-shop/partner-notice/?type=3"
            )
        }

        /**
         * Only the negative button opens the tracking page. With an empty URL that button does
         * nothing beyond the dialog's own handling.
         */
        override fun showCourierTrackingNumberDialog(trackingSiteUrl: String) {
            activity.apply {
                showDialog(
                    "송장 번호가 복사되었습니다.",
                    "송장 번호를 조회해서\n배송 상태를 확인해보세요.",
                    positiveButton = "닫기",
                    negativeButton = "조회하러 가기",
                    negativeFunction = {
                        if (trackingSiteUrl.isNotEmpty()) {
                            WebViewActivity.start(activity, trackingSiteUrl)
                        }
                    }
                )
            }
        }

        override fun clickKakaoGiftShare(item: Item) {
            // Runs in lifecycleScope, so the share work is tied to this activity's lifecycle.
            activity.lifecycleScope.launch {
                activity.kakaoShare.shareGiftMessage(activity.binding.root.context, item)
            }
        }

        override fun clickInputShippingInfo(paymentId: Int) {
            InputShippingInfoWebView.start(
                activity = activity,
                startForResult = activity.shippingInfoLauncher,
                paymentId = paymentId
            )
        }

        override fun sendBannerClickEvent(index: Int) {
            activity.viewModel.sendBannerClickEvent(index)
        }

        override fun sendBannerViewEvent(index: Int) {
            activity.viewModel.sendBannerViewEvent(index)
        }

        override fun sendBannerPartViewEvent(index: Int) {
            activity.viewModel.sendBannerPartViewEvent(index)
        }

        override fun clickPickupConfirm(paymentId: Int, orderItemId: Int, serviceType: Int) {
            // Shipment and GlobalShipment use the purchase wording. Every other id, including
            // unknown ones, uses the pickup wording.
            val action = when (serviceType) {
                ServiceType.Shipment.id,
                ServiceType.GlobalShipment.id,
                -> "구매"

                else -> "픽업"
            }
            // The buttons are swapped compared with their labels: positive is cancel, and only the
            // negative button calls confirmPickup.
            activity.showDialog(
                "$action 확정 처리하시겠습니까?",
                "반드시 상품을 받으신 후 처리해주세요.",
                positiveButton = "취소",
                negativeButton = "확정하기",
                negativeFunction = {
                    activity.viewModel.confirmPickup(paymentId, orderItemId)
                }
            )
        }
    }

    /**
     * Lazy so the listener can capture this; it is first touched from observeViewModel or setView
     * during onCreate.
     */
    private val adapter by lazy {
        PaymentHistoryAdapter(PaymentListener(this))
    }


    private fun showOrderDetail(id: Int) {
        val context = binding.root.context
        PaymentDetailActivity.start(context, detailLauncher, id)
    }

    private fun showPaymentQr(id: Int) {
        PaymentQrFragment.newPickupInstance(id)
            .show(supportFragmentManager, PaymentQrFragment::class.java.simpleName)
    }

    private fun openReviewWrite(order: Order) {
        val intent = ReviewWriteFirstStepActivity.createIntent(this, order)
        reviewLauncher.launch(intent)
    }

    private fun setClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener { finish() }

        binding.btnReviewClose.setOnSingleClickListener {
            binding.layoutReviewableCount.isVisible = false
        }

        // finish runs inside the same coroutine after EventBus.post, so the event is posted before
        // the screen closes.
        binding.btnMoveHome.setOnSingleClickListener {
            lifecycleScope.launch {
                EventBus.post(ReviewEvent.ReviewDelete)
                finish()
            }
        }

        binding.btnInitFilter.setOnSingleClickListener {
            // Resets the label style directly, because the filter-style collector restyles it only
            // when isExpandableServiceFilter emits.
            TextViewCompat.setTextAppearance(binding.tvServiceType, R.style.Text_Medium_14)
            viewModel.initializeFilter()
        }
    }

    private fun setView() {
        binding.rvPayment.apply {
            // With no item animator, rows replaced by updatePayment and appended pages change
            // without animation.
            itemAnimator = null
            adapter = this@PaymentHistoryActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // Load the next page once the last item is visible
                    this@PaymentHistoryActivity.adapter.totalCount.minus(1).also { idxLastItem ->
                        if (lastVisibleItemPosition >= 0 &&
                            lastVisibleItemPosition == idxLastItem
                        ) {
                            if (!viewModel.isLoading.value && viewModel.nextPage != null) {
                                viewModel.nextPage()
                            }
                        }
                    }
                }
            })
        }

        binding.layoutSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(binding.root.context, shaker.bar.com.design.R.color.primary)
        )
        // The swipe spinner is cleared at once; loading is then shown by the progress view that
        // the isLoading collector drives.
        binding.layoutSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            binding.layoutSwipeRefresh.isRefreshing = false
        }
    }

    private fun observeViewModel() {
        // Each collect suspends for as long as its flow keeps emitting, so every flow gets its own
        // block instead of sharing one.
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }
        repeatOnCreated {
            viewModel.paymentListState.collectLatest {
                when (it) {
                    // Idle is shown as an empty result. The label depends on whether a
                    // reviewable-case filter is selected.
                    Resource.Idle -> {
                        adapter.setEmptyItems()

                        if(viewModel.reviewableCaseFilter.value != null) {
                            binding.tvEmptyLabel.text =
                                "리뷰를 모두 작성하셨습니다.\n다음은 어떤 상품을 구매해볼까요?"
                        } else {
                            binding.tvEmptyLabel.text =
                                "아직 주문한 상품이 없어요.\n마음에 드는 술을 골라 구매해보세요."
                        }

                        binding.layoutEmpty.isVisible = true
                        binding.progress.isVisible = false
                    }

                    Resource.Loading -> {}

                    is Resource.Success -> {
                        // The popup is shown only for service experience orders, and only on the
                        // first Success after launch, because the flag is cleared here.
                        if(isPaymentSuccess) {
                            if(viewModel.isServiceExperience()) {
                                isPaymentSuccess = false
                                showPickupReviewPopup()
                            }
                        }

                        adapter.setUserId(viewModel.getUserId())

                        // A null previous link marks the first page, which replaces the list and
                        // scrolls to the top. Any later page is appended.
                        if (it.data.previous == null) {
                            adapter.setItems(it.data.results)
                            binding.rvPayment.smoothScrollToPositionWithSnap(0)
                        } else {
                            adapter.addItems(it.data.results)
                        }
                        binding.layoutEmpty.isVisible = false
                        binding.progress.isVisible = false
                    }

                    is Resource.Error -> {}
                }
            }
        }

        repeatOnCreated {
            viewModel.banners.collectLatest {
                adapter.setBannerList(it)
            }
        }

        repeatOnCreated {
            viewModel.reviewCountState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // For example, a count of 3 shows the banner with the number 3. A count of
                        // 0 hides it. Loading hides it until the count arrives.
                        val count = state.data.toInt()
                        binding.layoutReviewableCount.isVisible = count > 0
                        binding.tvReviewableCount.text = "작성하지 않은 리뷰가 ${count}건 있어요"
                    }

                    Resource.Idle -> {}
                    Resource.Loading -> {
                        binding.layoutReviewableCount.isVisible = false
                    }

                    is Resource.Error -> {}
                }
            }
        }

        repeatOnCreated {
            viewModel.pageUiState.collectLatest {
                // Only the Loading state shows the cover. Any other pageUiState hides it.
                binding.layoutCover.isVisible = it == Resource.Loading
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest {
                binding.progress.isVisible = it
            }
        }

        repeatOnCreated {
            viewModel.updatePayment.collectLatest { payment ->
                payment?.let {
                    // updatePayment returns the position it changed, which is then scrolled into
                    // view; the result handlers below do the same.
                    binding.rvPayment.smoothScrollToPositionWithSnap(adapter.updatePayment(it))
                }
            }
        }

        repeatOnCreated {
            // Bold when the filter is expanded or a service type is selected. Medium only when it
            // is collapsed and no filter is set.
            viewModel.isExpandableServiceFilter.collectLatest {
                if(it) {
                    TextViewCompat.setTextAppearance(binding.tvServiceType, R.style.Text_Bold_14)
                } else {
                    if(viewModel.serviceTypeFilter.value == null) {
                        TextViewCompat.setTextAppearance(binding.tvServiceType, R.style.Text_Medium_14)
                    } else {
                        TextViewCompat.setTextAppearance(binding.tvServiceType, R.style.Text_Bold_14)
                    }
                }
            }
        }

        repeatOnCreated {
            // Same rule as the service-type label, checked against reviewableCaseFilter.
            viewModel.isExpandableReviewableCaseFilter.collectLatest {
                if(it) {
                    TextViewCompat.setTextAppearance(binding.tvReviewableCase, R.style.Text_Bold_14)
                } else {
                    if(viewModel.reviewableCaseFilter.value == null) {
                        TextViewCompat.setTextAppearance(binding.tvReviewableCase, R.style.Text_Medium_14)
                    } else {
                        TextViewCompat.setTextAppearance(binding.tvReviewableCase, R.style.Text_Bold_14)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read before the observers start and before refresh, so the first page request
        // already uses the launch filters.
        isPaymentSuccess = intent.getBooleanExtra("is_payment_success", false)
        viewModel.setSelectFilter(
            intent.getIntExtra("service_type", -1),
            intent.getIntExtra("arg_reviewable_case", -1)
        )

        // Gives the layout's data-binding expressions the ViewModel, and makes them follow this
        // activity's lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        observeViewModel()
        setClickListeners()
        setView()

        // Called last, so the collectors and the scroll listener are in place before the first
        // page arrives.
        viewModel.refresh()
    }

    private fun handleDetailResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // From API 33 the typed getter is used. Older versions use the deprecated getter with
            // a safe cast, so a value that is not a Payment gives null and nothing is updated.
            val payment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("payment", Payment::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("payment") as? Payment
            }

            payment?.let {
                binding.rvPayment.smoothScrollToPositionWithSnap(adapter.updatePayment(it))
            }
        }
    }

    private fun handleReviewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing key gives 0. When data is null the row update is skipped, but the review
            // count is still fetched.
            result.data
                ?.getIntExtra(ARG_ORDER_ID, 0)
                ?.let {
                    binding.rvPayment.smoothScrollToPositionWithSnap(adapter.updatePaymentForReview(it))
                }

            viewModel.fetchReviewCount()
        }
    }

    private fun handleShippingInfoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty string. Decoding it throws, the catch logs it, and
            // the list stays as it was.
            try {
                // ignoreUnknownKeys lets the returned JSON carry fields that PaymentRes does not
                // declare. The result is mapped to the domain Payment before the adapter gets it.
                val payment = Json { ignoreUnknownKeys = true }
                    .decodeFromString(
                        deserializer = PaymentRes.serializer(),
                        string = result.data?.getStringExtra("ARG_JSON_PAYMENT").orEmpty()
                    ).mapToDomain()
                binding.rvPayment.smoothScrollToPositionWithSnap(adapter.updatePayment(payment))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun requestReview() {
        // The progress view is shown while the review flow is requested and hidden once the flow
        // is launched or the request fails.
        binding.progress.isVisible = true
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // The progress view is hidden right after the flow is launched, not when the flow
        // completes; the flow's completion listener is empty.
        request.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                val reviewInfo = result.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                binding.progress.isVisible = false
                flow.addOnCompleteListener {
                }
            } else {
                binding.progress.isVisible = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Auto-scroll follows resume and pause. It only affects a banner holder that is bound at
        // position 0; otherwise the lookup or the cast gives null and nothing happens.
        startBannerAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        stopBannerAutoScroll()
    }

    private fun startBannerAutoScroll() {
        if (viewModel.banners.value.isNotEmpty()) {
            (binding.rvPayment.findViewHolderForAdapterPosition(0) as? PaymentHistoryAdapter.BannerViewHolder)?.startAutoScroll()
        }
    }

    private fun stopBannerAutoScroll() {
        if (viewModel.banners.value.isNotEmpty()) {
            (binding.rvPayment.findViewHolderForAdapterPosition(0) as? PaymentHistoryAdapter.BannerViewHolder)?.stopAutoScroll()
        }
    }

    private fun showPickupReviewPopup() {
        // A stored preference limits this prompt to one showing; the flag is saved before the
        // dialog appears. The positive button leads to the feedback dialog and the negative one to
        // the review request.
        if (!sharedPrefManager.isShowPickupReviewPopup) {
            sharedPrefManager.isShowPickupReviewPopup(true)
            showDialog(
                "술마켓 이용 어떠신가요?",
                positiveButton = "아쉬워요",
                negativeButton = "만족해요",
                positiveFunction = {
                    showFeedbackDialog()
                },
                negativeFunction = {
                    showReviewRequestDialog()
                }
            )
        }
    }

    /**
     * Only the negative button acts, opening the support channel through ChannelLauncher.
     */
    private fun showFeedbackDialog() {
        val context = binding.root.context
        context.showDialog(
            "정말 죄송합니다. 아쉬웠던 점\n말씀해주시면 개선하겠습니다.",
            positiveButton = "다음에 할게요",
            negativeButton = "고객센터 가기",
            negativeFunction = {
                ChannelLauncher.open(context)
            }
        )
    }

    /**
     * Only the negative button acts, starting requestReview.
     */
    private fun showReviewRequestDialog() {
        val context = binding.root.context
        context.showDialog(
            "감사합니다! 좋은 점에 대해\n앱 리뷰를 남겨주실 수 있을까요?",
            positiveButton = "다음에 할게요",
            negativeButton = "작성하기",
            negativeFunction = {
                requestReview()
            }
        )
    }
}
