/*
 * Shows one payment in detail, looked up by the integer id in the launching Intent, and lets the
 * user act on its orders. The view model is built from that id through an injected assisted
 * factory. onCreate binds it to the layout, attaches the list adapters and click handlers, then
 * collects the view model's flows, and each payment emission redraws the header, price and info
 * sections according to the service type. Order actions come from the adapter through the nested
 * PaymentActionListener, which opens dialogs, the dialer, web pages, or the cancel and
 * seller-change screens whose results pass back to the caller.
 */
package shaker.bar.com.presentation.view.payment.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import adapter.InfoAdapter
import adapter.ShowMyPage
import app.binding.ChannelLauncher
import app.binding.GiftShareHelper
import app.binding.setHtmlText
import app.order.Order
import app.order.Payment
import app.payment.qr.PaymentQrFragment
import shaker.bar.com.R
import app.util.copyToClipboard
import app.util.getFormattedDollarAmount
import app.util.getWon
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.departure.DepartureFragment
import shaker.bar.com.presentation.view.payment.cancel.OrderCancelActivity
import shaker.bar.com.presentation.view.payment.detail.map.SellerChangeMapActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

/**
 * binding comes from BasePaymentDetailActivity, built from the layout passed here; every handler
 * in this file, including the nested listener, works on it directly.
 */
class PaymentDetailActivity : BasePaymentDetailActivity(R.layout.activity_payment_detail) {

    companion object {
        /**
         * These keys are used to read this screen's input, to fill Intents for OrderCancelActivity
         * and SellerChangeMapActivity, and to build the result Intent returned to the caller.
         */
        const val ARG_PAYMENT_ID = "payment_id"
        const val ARG_ORDER = "order"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_PAYMENT = "payment"

        /**
         * Does nothing when context is not an Activity, so no screen opens; any result reaches the
         * caller through the launcher it passed in.
         */
        fun start(context: Context, startForResult: ActivityResultLauncher<Intent>, paymentId: Int) {
            if (context is Activity) {
                startForResult.launch(Intent(context, PaymentDetailActivity::class.java).apply {
                    putExtra(ARG_PAYMENT_ID, paymentId)
                })
            }
        }
    }

    /**
     * Overrides the base-class hook with a fixed label for this screen.
     */
    override fun getPageType2(): String {
        return "주문내역 상세 페이지"
    }

    /**
     * Created on first access, with -1 as the id when the extra is missing; assistFactory is
     * lateinit, so viewModel must not be touched before injection has happened.
     */
    private val viewModel: PaymentDetailViewModel by viewModels { PaymentDetailViewModel.Factory(assistFactory, intent.getIntExtra(ARG_PAYMENT_ID, -1)) }

    @Inject
    lateinit var assistFactory: PaymentDetailViewModel.PaymentDetailAssistFactory

    /**
     * The listener holds this activity so it can reach its binding, view model, dialogs and
     * launchers.
     */
    private val orderAdapter by lazy { PaymentDetailAdapter(PaymentActionListener(this)) }
    private val buyerAdapter by lazy { InfoAdapter() }
    private val passportAdapter by lazy { InfoAdapter() }
    private val departureAdapter by lazy { InfoAdapter() }
    private val paymentAdapter by lazy { InfoAdapter() }
    /**
     * Registered from a property initializer, before the activity is started, as
     * registerForActivityResult requires. On RESULT_OK the child's data is forwarded and this
     * screen closes; the overridden finish can still replace that result.
     */
    private val cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            }
        }
    /**
     * Same forwarding as cancelLauncher, for the seller-change screen.
     */
    private val sellerChangeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            }
        }
    private val shipmentAdapter by lazy { ShowMyPage() }

    @Inject
    lateinit var kakaoShare: GiftShareHelper

    /**
     * Every exit passes through here, so a non-null paymentForPrevActivity overwrites any result
     * set just before, including data forwarded by the launchers and by finishWithPayment.
     */
    override fun finish() {
        viewModel.paymentForPrevActivity?.let {
            setResult(RESULT_OK, Intent().putExtra(ARG_PAYMENT, it))
        }
        super.finish()
    }

    /**
     * The binding gets the view model and lifecycle owner before views are set up so layout
     * expressions can observe it; observeViewModel runs last, after adapters are attached, so the
     * first payment emission has lists to fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            viewModel = this@PaymentDetailActivity.viewModel
            lifecycleOwner = this@PaymentDetailActivity
        }
        setView()
        setClickListeners()
        observeViewModel()
    }

    private fun setView() {
        // Enabled from the start, so this callback takes over system back handling for the
        // activity's whole life.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving is blocked while a request is still in progress
                if (binding.progress.isVisible) {
                    Toast.makeText(binding.root.context, "잠시만 기다려주세요.", Toast.LENGTH_SHORT).show()
                } else {
                    onBackPressedSafely()
                }
            }
        })
        // Adapters are attached once; later payment emissions only replace their items.
        binding.rvOrder.adapter = orderAdapter
        binding.rvShipmentInfo.adapter = shipmentAdapter
        binding.rvBuyerInfo.adapter = buyerAdapter
        binding.rvPassportInfo.adapter = passportAdapter
        binding.rvDepartureInfo.adapter = departureAdapter
        binding.rvPaymentInfo.adapter = paymentAdapter
    }

    private fun setClickListeners() {
        // The toolbar button calls onBackPressedSafely directly, without the progress check
        // applied to system back.
        binding.layoutToolbar.btnBack.setOnSingleClickListener { onBackPressedSafely() }
        binding.btnCopy.setOnSingleClickListener {
            // The header shows this code for TelvaTroShop and CuBar payments.
            copyToClipboard(viewModel.affiliateOrderCode)
        }

        binding.layoutGiftShare.setOnSingleClickListener {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed; it does
            // nothing until a payment has loaded, and first() needs orders to be non-empty.
            lifecycleScope.launch {
                viewModel.payment.value?.let {
                    kakaoShare.shareGiftMessage(
                        binding.root.context, it.orders.first().item
                    )
                }
            }
        }
    }

    /**
     * Setting paymentForPrevActivity makes the overridden finish return the payment; for other
     * service types the field keeps whatever a departure change stored earlier.
     */
    private fun onBackPressedSafely() {
        // Duty-free payments are handed back to the previous screen on exit
        if (viewModel.payment.value?.serviceType == ServiceType.TelvaTroShop.id) {
            viewModel.paymentForPrevActivity = viewModel.payment.value
        }
        finish()
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                // Each error emission is handed to processError.
                processError(it)
            }
        }

        repeatOnCreated {
            viewModel.payment.collectLatest {
                // Null emissions are skipped and leave the views as they were.
                it?.let { payment ->
                    val isTelvaTroShop = payment.serviceType == ServiceType.TelvaTroShop.id
                    // Example: a TelvaTroShop payment shows getWon(amount) in parentheses plus a
                    // dollar line from amountUsd; Store and unlisted types show getWon(amount)
                    // alone; CuBar sets no price text in this block.
                    when (payment.serviceType) {
                        ServiceType.Store.id -> {
                            val order = payment.orders.getOrNull(0)
                            // Orders from Japanese sellers show the scheduled pickup date in the header
                            if (order != null && order.seller.name.contains("일본")) {
                                // The header appears only when a pickup date exists; when the
                                // seller name does not match, this branch leaves header visibility
                                // and text as the layout or a previous emission set them.
                                binding.layoutPaymentHeader.visibility = if (payment.scheduledPickupDate.isNotEmpty()) View.VISIBLE else View.GONE
                                binding.tvHeaderTitle.text = "픽업 예정일"
                                binding.tvHeaderValue.text = payment.scheduledPickupDate
                                binding.btnCopy.visibility = View.GONE
                            }
                            binding.tvFinalPaymentPrice.text = getWon(payment.amount)
                        }

                        ServiceType.TelvaTroShop.id -> {
                            binding.layoutPaymentHeader.visibility = View.VISIBLE
                            binding.tvHeaderTitle.text = "주문번호"
                            binding.tvHeaderValue.text = payment.affiliateOrderCode
                            binding.tvFinalPaymentPrice.text = "(${getWon(payment.amount)})"
                            // Nothing in this block hides the dollar line again once it is shown.
                            binding.tvFinalPaymentUsdPrice.isVisible = true
                            binding.tvFinalPaymentUsdPrice.text = "$" + getFormattedDollarAmount(payment.amountUsd)
                        }

                        ServiceType.CuBar.id -> {
                            binding.layoutPaymentHeader.visibility = View.VISIBLE
                            binding.tvHeaderTitle.text = "주문번호"
                            binding.tvHeaderValue.text = payment.affiliateOrderCode
                        }

                        else -> {
                            binding.tvFinalPaymentPrice.text = getWon(payment.amount)
                        }
                    }

                    // Items are replaced on every emission, so a refetch after a departure change
                    // redraws every list.
                    orderAdapter.setItem(payment)
                    shipmentAdapter.setItems(payment.addressInfo)
                    buyerAdapter.setItems(payment.buyerInfo)
                    passportAdapter.setItems(payment.passportInfo)
                    departureAdapter.setItems(payment.departureInfo)
                    paymentAdapter.setItems(payment.paymentInfo)

                    // Each section hides when its list is empty; the shipment and payment sections
                    // have no visibility toggle here.
                    binding.layoutBuyerInfo.isVisible = payment.buyerInfo.isNotEmpty()
                    binding.layoutPassportInfo.isVisible = payment.passportInfo.isNotEmpty()
                    binding.layoutDepartureInfo.isVisible = payment.departureInfo.isNotEmpty()

                    // A divider shows only when both neighbouring lists have entries; for example,
                    // two buyer entries with an empty passport list hide dividerBuyerPassport.
                    binding.dividerBuyerPassport.isVisible = payment.buyerInfo.isNotEmpty() && payment.passportInfo.isNotEmpty()
                    binding.dividerPassportPayment.isVisible = payment.passportInfo.isNotEmpty() && payment.paymentInfo.isNotEmpty()

                    // The payment's own flag decides whether gift sharing is offered.
                    binding.layoutGiftShare.isVisible = payment.isVisibleGiftShareButton


                    // Only the visibility is set here; the title and body come from the
                    // telvaTroShopLimitNotice and telvaTroShopPickupNotice flows.
                    binding.layoutDutyfreeshopLimitNotice.isVisible = isTelvaTroShop
                    binding.layoutDutyfreeshopPickupNotice.isVisible = isTelvaTroShop
                }
            }
        }
        repeatOnCreated {
            viewModel.cancelResult.collectLatest {
                // The payment is returned and the screen closed only from the dialog's confirm
                // button.
                it?.let { payment ->
                    showDialog(
                        "주문이 취소되었습니다.\n환불은 결제수단에 따라 며칠이 소요될 수 있습니다.",
                        positiveButton = "확인",
                        positiveFunction = {
                            finishWithPayment(payment, this@PaymentDetailActivity)
                        })
                }
            }
        }
        repeatOnCreated {
            viewModel.telvaTroShopLimitNotice.collectLatest {
                // A null notice clears both title and body.
                binding.tvDutyfreeshopLimitNoticeTitle.text = it?.title
                binding.tvDutyfreeshopLimitNotice.setHtmlText(it?.value)
            }
        }
        repeatOnCreated {
            viewModel.telvaTroShopPickupNotice.collectLatest {
                binding.tvDutyfreeshopPickupNoticeTitle.text = it?.title
                binding.tvDutyfreeshopPickupNotice.setHtmlText(it?.value)
            }
        }
    }

    /**
     * Sets the payment as the result and finishes; the overridden finish replaces it when
     * paymentForPrevActivity is set.
     */
    private fun finishWithPayment(it: Payment, activity: PaymentDetailActivity) {
        activity.setResult(RESULT_OK, Intent().putExtra(ARG_PAYMENT, it))
        activity.finish()
    }

    private fun showChangeDepartureDialog() {
        // Uses -1 when no payment is loaded. After a change the view scrolls to the top, the
        // changed payment is kept for the caller, and fetchPayment reloads so the payment
        // collector redraws the screen.
        DepartureFragment(viewModel.payment.value?.id ?: -1, object : DepartureFragment.ChangeListener {
            override fun onChange(payment: Payment) {
                binding.nsvPaymentDetail.scrollTo(0,0)
                viewModel.paymentForPrevActivity = payment
                viewModel.fetchPayment()
            }
        }
        ).show(this)
    }

    private fun showFullRefundDialog() {
        // Takes the id from the launching Intent rather than the loaded payment, with -1 when the
        // extra is missing.
        PaymentQrFragment.newRefundInstance(
            intent.getIntExtra(ARG_PAYMENT_ID, -1)
        ).show(supportFragmentManager, PaymentQrFragment::class.java.simpleName)
    }

    /**
     * Turns adapter callbacks into actions on the activity, using its context, view model and
     * launchers.
     */
    class PaymentActionListener(private val activity: PaymentDetailActivity) : PaymentDetailAdapter.OnAdapterClickListener {

        override fun onInquiryCustomerCenter() {
            ChannelLauncher.open(activity)
        }

        override fun onOrderReturn() {
            activity.binding.root.context.showDialog(
                "고객센터를 통해 반품 요청 상품, 반품 사유, 휴대폰 번호를 남겨주시면 반품 처리 도와드리겠습니다.",
                negativeButton = "닫기",
                positiveButton = "고객센터 가기",
                positiveFunction = {
                    openCustomerCenterFromReturn()
                }
            )
        }

        override fun onChangeDepartureInformation() {
            activity.showChangeDepartureDialog()
        }

        /**
         * This method copies nothing itself; the dialog text relies on the caller having copied
         * the tracking number.
         */
        override fun showCourierTrackingNumberDialog(trackingSiteUrl: String) {
            activity.showDialog(
                "송장 번호가 복사되었습니다.",
                "송장 번호를 조회해서\n배송 상태를 확인해보세요.",
                "닫기",
                "조회하러 가기",
                positiveFunction = {
                    openTrackingSite(trackingSiteUrl)
                }
            )
        }

        /**
         * An empty phone opens a dialog offering the customer center; otherwise ACTION_DIAL opens
         * the dialer with the number filled in and places no call.
         */
        override fun onCallSeller(phone: String) {
            if (phone.isEmpty()) {
                activity.binding.root.context.showDialog(
                    "등록된 매장 번호가 없습니다. 한잔샵 고객센터로 문의 바랍니다.",
                    negativeButton = "닫기",
                    positiveButton = "문의하기",
                    positiveFunction = {
                        openCustomerCenterFromCall()
                    }
                )
            } else {
                activity.binding.root.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")))
            }
        }

        /**
         * Opens the product page with the item and seller ids plus a fixed source label.
         */
        override fun onClickItem(order: Order) {
            ProductDetailWebViewActivity.start(
                activity.binding.root.context,
                order.item.id,
                order.seller.id,
                "주문 상세 페이지"
            )
        }

        override fun onClickSeller(seller: Seller) {
            SellerActivity.start(activity.binding.root.context, seller.id)
        }

        /**
         * Whole-payment cancel sends only the payment and does nothing before it has loaded.
         */
        override fun onTotalCancel() {
            activity.viewModel.payment.value?.let {
                val intent = Intent(activity.binding.root.context, OrderCancelActivity::class.java)
                intent.putExtra(ARG_PAYMENT, it)
                activity.cancelLauncher.launch(intent)
            }
        }

        /**
         * Partial cancel also sends ARG_ORDER_ID so the cancel screen gets the single order's id
         * along with the payment.
         */
        override fun onCancel(order: Order) {
            val intent = Intent(activity.binding.root.context, OrderCancelActivity::class.java)
            intent.putExtra(ARG_PAYMENT, activity.viewModel.payment.value)
            intent.putExtra(ARG_ORDER_ID, order.id)
            activity.cancelLauncher.launch(intent)
        }

        override fun onFullRefund() {
            activity.showFullRefundDialog()
        }

        /**
         * The seller-change screen receives the payment id and the order; a successful change is
         * forwarded through sellerChangeLauncher.
         */
        override fun onChangeSeller(order: Order) {
            activity.viewModel.payment.value?.let {
                val intent = Intent(activity.binding.root.context, SellerChangeMapActivity::class.java)
                intent.putExtra(ARG_PAYMENT_ID, it.id)
                intent.putExtra(ARG_ORDER, order)
                activity.sellerChangeLauncher.launch(intent)
            }
        }

        /**
         * Both customer-center helpers open the same channel from the activity's context.
         */
        private fun openCustomerCenterFromCall() {
            ChannelLauncher.open(activity.binding.root.context)
        }

        private fun openCustomerCenterFromReturn() {
            ChannelLauncher.open(activity.binding.root.context)
        }

        private fun openTrackingSite(trackingSiteUrl: String) {
            // An empty URL is ignored, so no web view opens.
            if (trackingSiteUrl.isNotEmpty()) {
                WebViewActivity.start(activity, trackingSiteUrl)
            }
        }
    }
}
