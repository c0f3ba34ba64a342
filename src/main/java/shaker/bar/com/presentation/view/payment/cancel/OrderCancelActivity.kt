/*
 * Lets a user cancel an order. The screen reads a Payment and an optional order id from its launch
 * intent and hands them to OrderCancelViewModel through an assisted factory. It renders the view
 * model's flows of products, cancel reasons, loading state, errors and cancel results. Tapping
 * cancel checks the chosen reasons and then opens CancelDialogFragment, whose callback asks the
 * view model to cancel. A successful cancel returns the updated Payment to the caller with
 * RESULT_OK.
 */
package shaker.bar.com.presentation.view.payment.cancel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.cancel.CancelReasonAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.order.Order
import app.order.Payment
import app.util.changePartialColor
import app.util.changePartialStyle
import app.util.compatColor
import app.util.parseAsIndentLeadingSpanBuilder
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showDialog
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class OrderCancelActivity : BaseOrderCancelActivity(R.layout.activity_cancel_order) {

    /**
     * Must be injected before viewModel is first read, because createViewModelFactory reads it at
     * that moment rather than at construction.
     */
    @Inject
    lateinit var assistFactory: OrderCancelViewModel.AssistedFactory
    private val cancelReasonAdapter: CancelReasonAdapter by lazy { createCancelReasonAdapter() }
    private val productAdapter: CancelItemAdapter by lazy { createProductAdapter(this) }

    /**
     * Resolved lazily on first access, which happens when the view model factory runs; the launch
     * intent must carry a Payment under "payment" or the read throws.
     */
    private val payment: Payment by lazy {
        readPaymentExtra(this)
    }
    private val orderId: Int? by lazy { readOrderIdExtra(this) }

    /**
     * The factory lambda runs only when viewModel is first touched, inside observeViewModel during
     * onCreate, so the intent extras and the injected factory are both available by then.
     */
    private val viewModel: OrderCancelViewModel by viewModels {
        createViewModelFactory(this)
    }

    override fun getPageType2(): String? = "주문 취소 페이지"

    /**
     * The adapters are attached in setView before any flow is collected, so the first emitted
     * products and reasons land in adapters already bound to their RecyclerViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()
        bindClickListeners()
        observeViewModel()
    }

    private fun createCancelReasonAdapter(): CancelReasonAdapter {
        return CancelReasonAdapter()
    }

    private fun confirmCancelRequest() {
        // Second gate after the empty-selection check in bindClickListeners: when the free-text
        // option is selected but its field is empty, a prompt is shown and the sheet is not
        // opened.
        if ((this.cancelReasonAdapter.selectedText.contains("직접 입력") && cancelReasonAdapter.getEditTextString().isEmpty())
        ) {
            showConfirmDialog(
                title = "취소 사유를 입력해주세요.",
            )
            return
        }
        showCancelSheet()
    }

    // The "직접 입력" entry is replaced by the typed reason, or skipped when nothing was typed.
    private fun getSelectedReasons(): ArrayList<String> {
        return ArrayList<String>().apply {
            this@OrderCancelActivity.cancelReasonAdapter.selectedText.indices.forEach {
                if (this@OrderCancelActivity.cancelReasonAdapter.selectedText[it] == "직접 입력") {
                    if (this@OrderCancelActivity.cancelReasonAdapter.getEditTextString().isNotEmpty()) {
                        add(this@OrderCancelActivity.cancelReasonAdapter.getEditTextString())
                    }
                } else {
                    add(this@OrderCancelActivity.cancelReasonAdapter.selectedText[it])
                }
            }
        }
    }

    fun openProductDetail(itemId: Int, sellerId: Int) {
        ProductDetailWebViewActivity.start(this, itemId, sellerId)
    }

    fun openSellerDetail(sellerId: Int) {
        SellerActivity.start(this, sellerId)
    }

    private fun readOrderIdExtra(activity: OrderCancelActivity): Int? {
        // -1 is the default when the extra is absent, so both a missing id and an explicit -1
        // become null.
        return activity.intent.getIntExtra("order_id", -1).let {
            if (it == -1) {
                null
            } else {
                it
            }
        }
    }

    private fun readPaymentExtra(activity: OrderCancelActivity): Payment {
        val intent = activity.intent
        // From API 33 the typed getter is used; older versions use the untyped getter plus a safe
        // cast, so a value of another type yields null in both branches.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("payment", Payment::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("payment") as? Payment
        }
        return parcelable!! as Payment
    }

    private fun createProductAdapter(activity: OrderCancelActivity): CancelItemAdapter {
        return CancelItemAdapter(object : CancelItemAdapter.OnOrderClickListener {
            override fun onClickItem(order: Order) {
                // Clicking an order opens the product web view, keyed by the item id and its
                // seller id; clicking a seller opens the seller screen.
                activity.openProductDetail(order.item.id, order.seller!!.id)
            }

            override fun onClickSeller(seller: Seller) {
                activity.openSellerDetail(seller.id)
            }
        })
    }

    private fun bindClickListeners() {
        // The back and finish buttons only close the screen, without setting a result.
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        binding.btnFinish.setOnSingleClickListener {
            finish()
        }

        binding.btnCancel.setOnSingleClickListener {
            // An empty selection stops here with a prompt, so confirmCancelRequest only ever sees
            // at least one selected reason.
            if (cancelReasonAdapter.selectedText.isEmpty()) {
                showConfirmDialog(
                    title = "취소 사유를 선택해주세요.",
                )
                return@setOnSingleClickListener
            }
            confirmCancelRequest()
        }
    }

    private fun setView() {
        binding.rvProduct.adapter = productAdapter
        binding.rvCancelReason.adapter = cancelReasonAdapter
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                binding.progress.isVisible = false
                processError(error)
            }
        }
        repeatOnCreated {
            viewModel.orderProducts.collectLatest { orderProducts ->
                updatePolicyView(orderProducts)
                // The policy view is driven by the same emission as the list, so both always
                // reflect the same order list.
                productAdapter.setItem(orderProducts)
            }
        }
        repeatOnCreated {
            viewModel.cancelResult.collectLatest { payment ->
                showCancelledDialog(payment)
            }
        }
        repeatOnCreated {
            viewModel.cancelReasons.collectLatest {
                cancelReasonAdapter.setItems(it)
            }
        }
        repeatOnCreated {
            viewModel.isLoading.collectLatest { isLoading ->
                binding.progress.isVisible = isLoading
                // The cancel button is disabled while loading, which blocks a second cancel
                // request during one in flight.
                binding.btnCancel.isEnabled = isLoading.not()
            }
        }
        repeatOnCreated {
            viewModel.isLoadingDialog.collectLatest { isLoading ->
                if (isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }
            }
        }
    }

    private fun showCancelledDialog(payment: Payment?) {
        payment?.let {
            showDialog(
                title = "주문이 취소되었습니다.\n" +
                        "환불은 결제수단에 따라 며칠이 소요될 수 있습니다.",
                positiveButton = "확인",
                positiveFunction = {
                    setResult(
                        Activity.RESULT_OK, Intent().apply {
                            putExtra("payment", it)
                        }
                    )
                    finish()
                },
            )
        }
    }

    private fun showCancelSheet() {
        // Only the first order is inspected; with an empty list item is null, the comparison fails
        // and the sheet is built as for a non-CuBar order.
        val item = viewModel.orderProducts.value.getOrNull(0)
        val isKiosk = if (item?.seller?.serviceType == ServiceType.CuBar.id) {
            true
        } else {
            false
        }
        // The sheet gets false for CuBar orders and true otherwise.
        val bottomSheetDialog = CancelDialogFragment(!isKiosk, object: CancelDialogFragment.CancelListener {
            override fun cancel(needRefund: Boolean) {
                // Reasons are gathered when the user confirms in the sheet, not when it opens, so
                // edits made meanwhile are included.
                viewModel.cancelOrder(getSelectedReasons(), needRefund)
            }
        })

        bottomSheetDialog.show(supportFragmentManager, "TAG")
    }

    fun updatePolicyView(orderProducts: List<Order>) = with(binding) {
        val context: Context = binding.root.context
        val color = compatColor(R.color.glitter)
        // With no orders the method returns without touching the policy views.
        val item = orderProducts.getOrNull(0)?.item ?: return@with
        // Each branch sets the policy text and returns the phrases to highlight within it. For a
        // Store item the result is two phrases, for TelvaTroShop none, and an unknown type hides
        // the policy layout.
        val spannableText: List<String> = when (item.serviceType) {
            ServiceType.Partner.id,
            ServiceType.Shipment.id,
            ServiceType.GlobalShipment.id -> {
                layoutPolicy.isVisible = true
                tvCancelPolicy.text =
                    parseAsIndentLeadingSpanBuilder("• 배송 출발 이후 주문 취소 시 반품비가 발생할 수 있습니다.\n• 픽업/배송완료 후 7일이 지나면 주문 취소가 불가합니다.\n• 특가 상품, 한정판 상품 등은 한정된 수량과 가격으로 판매되므로 주문 취소가 불가할 수 있습니다.")
               listOf("반품비가 발생", "7일이 지나면 주문 취소가 불가", "주문 취소가 불가")
            }
            ServiceType.Store.id,
            ServiceType.CU.id -> {
                layoutPolicy.isVisible = true
                tvCancelPolicy.text =
                    parseAsIndentLeadingSpanBuilder("• 픽업/배송완료 후 7일이 지나면 주문 취소가 불가합니다.\n• 특가 상품, 한정판 상품 등은 한정된 수량과 가격으로 판매되므로 주문 취소가 불가할 수 있습니다.")
                listOf("7일이 지나면 주문 취소가 불가", "주문 취소가 불가")
            }
            ServiceType.TelvaTroShop.id -> {
                layoutPolicy.isVisible = true
                tvCancelPolicy.text =
                    parseAsIndentLeadingSpanBuilder("• 상품 이동이 시작되면 주문 취소가 불가합니다.")
                listOf()
            }
            ServiceType.CuBar.id -> {
                layoutPolicy.isVisible = true
                tvCancelPolicy.text =
                    parseAsIndentLeadingSpanBuilder("• 매장 픽업 확정/자동 픽업 확정 후 30일이 지나면 환불이 불가합니다.")
                listOf("30일이 지나면 환불이 불가")
            }
            else -> {
                layoutPolicy.isVisible = false
                listOf()
            }
        }

        // Each phrase is restyled and recolored inside the text already set above, so the phrases
        // must match substrings of that text exactly.
        spannableText.forEach {
            changePartialStyle(
                textView = tvCancelPolicy,
                context = context,
                target = it,
                styleRes = R.style.Caption_Medium_Line_Base,
            )
            changePartialColor(
                textView = tvCancelPolicy,
                target = it,
                color = color,
            )
        }
    }

    private fun createViewModelFactory(activity: OrderCancelActivity): ViewModelProvider.Factory {
        return OrderCancelViewModel.Factory(
            assistFactory = activity.assistFactory,
            payment = activity.payment,
            orderId = (activity.orderId as? Int).takeIf {
                it != -1
            },
        )
    }

}
