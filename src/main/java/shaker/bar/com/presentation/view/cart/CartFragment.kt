/*
 * Shows the cart for one service type, with one nested subclass per type, backed by a
 * CartViewModel from an assisted factory and an activity-scoped model that holds cart counts.
 * Adapter callbacks and the fragment's buttons call into CartViewModel. Its flows are collected
 * once the view exists and are pushed back into the adapter, the empty and cover layouts, and the
 * order bar. An order click asks the view model about payability, and a later Refresh event opens
 * the payment web view with the adapter's selected carts.
 */
package shaker.bar.com.presentation.view.cart

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.ui.binding.CartListBinding
import event.BusEvent.PaymentEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.order.OrderSummary as PaymentInfo
import app.domain.model.Resource
import app.util.TextUtils2 as PriceFormatter
import shaker.bar.com.App
import shaker.bar.com.BR
import shaker.bar.com.R
import cart.Cart
import shaker.bar.com.presentation.support.EventBus
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showConfirmDialog
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.view.coupon.issue.CouponListBottomSheetDialog
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity

/**
 * The serviceType fixed by each subclass picks the view model key, the coupon service id, the
 * analytics label, the order icon and the order button wording.
 */
open class CartFragment(private val serviceType: ServiceType) : BaseFragment2<CartListBinding>(R.layout.fragment_cart) {

    override fun getTitle(): String? = null

    /**
     * Each subclass gives the no-argument constructor that the fragment framework needs to
     * recreate a fragment, while still fixing a ServiceType.
     */
    class ShipmentCartFragment : CartFragment(ServiceType.Shipment)

    class CuCartFragment : CartFragment(ServiceType.CU)

    class PartnerCartFragment : CartFragment(ServiceType.Partner)

    class StoreCartFragment : CartFragment(ServiceType.Store)

    class TelvaTroCartFragment : CartFragment(ServiceType.TelvaTroShop)

    class GlobalShipmentCartFragment : CartFragment(ServiceType.GlobalShipment)

    class CuBarCartFragment : CartFragment(ServiceType.CuBar)

    /**
     * This must be injected before cartViewModel is first read, because the factory lambda below
     * uses it at that moment.
     */
    @Inject
    lateinit var assistFactory: CartViewModel.AssistFactory

    /**
     * This model is shared with the host activity, so cart counts set here reach every screen that
     * reads it.
     */
    private val activityViewModel by activityViewModels<CartActivityViewModel>()

    /**
     * The viewModels delegate runs this factory only on first access, which happens in
     * onViewCreated through setVariable, and it passes serviceType to the assisted factory.
     */
    private val cartViewModel by viewModels<CartViewModel> {
        CartViewModel.Factory(assistFactory, serviceType)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to the screen logs another cart_view.
        AnalyticsTracker.viewEvent(
            eventName = "cart_view",
            listOf(Pair("service_type", serviceType.name))
        )
    }

    /**
     * The adapter is lazy because adapterListener is declared below it, so at this point in
     * construction the listener is not yet assigned; the adapter is first built in setView or an
     * observer.
     */
    private val cartAdapter: CartAdapter by lazy {
        CartAdapter(serviceType, adapterListener)
    }

    /**
     * One dialog instance is created with the fragment, and both the adapter callback and
     * btnCoupon show it under the same tag.
     */
    private val couponDialog = CouponListBottomSheetDialog(CouponType.CART.value, serviceType.id, detachListener = {
        Log.e("Test", "detachListener")
    }, requestPaged = 0)

    private val adapterListener = object : CartAdapter.CartAdapterListener {
        override fun showCouponBottomSheetDialog() {
            couponDialog.show(childFragmentManager, "CouponBottomSheetDialog")
        }

        // The empty layout follows the adapter's own list changes, such as local deletions, and
        // not only server results.
        override fun onChangedCarts(cartList: List<Cart>) {
            binding.layoutEmpty.isVisible = cartList.isEmpty()
        }

        override fun onUpdateCount(cartId: Int, quantity: Int) {
            cartViewModel.updateCartCount(cartId = cartId, quantity = quantity)
        }

        // Nothing is removed from the adapter here; the view model is called only if the user
        // confirms.
        override fun onDeleteCart(cartId: Int) {
            requireActivity().showDialog(
                content = "선택한 상품을 장바구니에서 삭제할까요?",
                negativeButton = "취소",
                positiveButton = "삭제",
                positiveFunction = {
                    cartViewModel.deleteCart(cartId = cartId)
                }
            )
        }

        // An empty selection shows a notice and never reaches the view model; otherwise the count
        // appears in the prompt, so three ids read "선택한 3개 상품…".
        override fun onDeleteCarts(cartIds: List<Int>) {
            if (cartIds.isEmpty()) {
                requireActivity().showConfirmDialog("선택한 상품이 없습니다.")
                return
            }

            requireActivity().showDialog(
                content = "선택한 ${cartIds.size}개 상품을 장바구니에서 삭제할까요?",
                negativeButton = "취소",
                positiveButton = "삭제",
                positiveFunction = {
                    cartViewModel.deleteCarts(cartIds = cartIds)
                }
            )
        }

        // This uses binding.root's context, so it needs the view binding to still be alive when
        // the adapter calls back.
        override fun onClickProduct(itemId: Int, sellerId: Int) {
            ProductDetailWebViewActivity.start(
                binding.root.context,
                itemId = itemId,
                sellerId,
            )
        }

        override fun onClickSeller(sellerId: Int) {
            SellerActivity.start(binding.root.context, sellerId)
        }

        override fun updateEcoBagQuantity(quantity: Int) {
            cartViewModel.updateEcoBagQuantity(quantity)
        }

        override fun updateSelectedIds(selectedIds: List<Int>) {
            cartViewModel.updateSelectedIds(cartIds = selectedIds)
        }
    }

    /**
     * The lifecycle owner and the viewModel variable let layout expressions bind to cartViewModel.
     * Observers are set up before the click listeners and the adapter are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, cartViewModel)

        setViewModelObserver()
        bindClickListeners()
        setView()
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            // collectLatest drops the handling of an older value if a newer one arrives first; the
            // same holds for each collector below.
            cartViewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }
        repeatOnCreated {
            cartViewModel.cartPageState.collectLatest {
                // Any value other than Success keeps layoutCover shown over the list.
                if (it is Resource.Success) {
                    val (carts, paymentInfo) = it.data

                    if (carts.isEmpty()) {
                        // 장바구니가 비어 있는 경우
                        binding.layoutEmpty.isVisible = true
                    } else {
                        // 장바구니가 있는 경우
                        cartAdapter.setItems(carts = carts, paymentInfo = paymentInfo)
                        bindPaymentInfo(paymentInfo)
                        binding.layoutEmpty.isVisible = false
                    }
                    // The count is reported in both branches, so an empty cart sets zero for this
                    // service type.
                    activityViewModel.setCartCount(carts.size, serviceType)

                    binding.layoutCover.isVisible = false
                } else {
                    binding.layoutCover.isVisible = true
                }
            }
        }
        repeatOnCreated {
            // One flag drives both the adapter's coupon row and the standalone btnCoupon.
            cartViewModel.isVisibleCouponButton.collectLatest {
                cartAdapter.isVisibleCouponButton(it)
                binding.btnCoupon.isVisible = it
            }
        }
        repeatOnCreated {
            cartViewModel.cartPaymentInfo.collectLatest {
                // Null values are ignored, so the footer and order bar keep the last totals they
                // showed.
                if (it != null) {
                    cartAdapter.updateFooter(paymentInfo = it)
                    bindPaymentInfo(it)
                }
            }
        }
        repeatOnCreated {
            cartViewModel.eventFlow.collectLatest {
                when (it) {
                    is CartViewModel.CartEvent.UpdateCart -> {
                        // The selected ids are pushed to the view model first and payment info is
                        // requested second, so the fetch happens after the selection is updated.
                        val selectedCartIds = cartAdapter.getSelectedCartIds()
                        cartViewModel.updateSelectedIds(cartIds = selectedCartIds)
                        cartViewModel.fetchPaymentInfo()
                    }
                    is CartViewModel.CartEvent.UpdateCarts -> {
                        cartAdapter.updateCartList(cartList = it.cart)
                    }
                    is CartViewModel.CartEvent.DeleteCarts -> {
                        cartAdapter.deleteCarts(cartIds = it.cartIds)
                        // The count is read from the adapter after it drops the ids; for example,
                        // five carts with two deleted report 3.
                        activityViewModel.setCartCount(cartAdapter.getCarts().size, serviceType)
                    }
                    is CartViewModel.CartEvent.Refresh -> {
                        // Refresh starts payment: the adapter's selected carts map one-to-one to
                        // PaymentItem in an ArrayList, and a null benepia flag becomes false.
                        PaymentWebViewActivity.start(
                            activity = requireActivity(),
                            items = cartAdapter.getSelectedCarts().map {
                                PaymentWebViewActivity.PaymentItem(
                                    itemId = it.id,
                                    itemName = it.item.name,
                                    storeId = it.seller.id,
                                    storeName = it.seller.name,
                                    amount = it.amount,
                                    quantity = it.quantity
                                )
                            }.let { ArrayList(it) },
                            serviceType = serviceType.id,
                            isBenepia = App.globalModel.benepia ?: false,
                            isCart = true,
                            ecoBagQuantity = cartViewModel.getEcoBagQuantity()
                        )
                    }
                }
            }
        }
    }

    private fun setView() {
        binding.rvCart.adapter = cartAdapter

        // Only Shipment uses the shipment icon; every other service type uses the pickup icon.
        binding.imgOrder.setImageResource(if (serviceType == ServiceType.Shipment) {
            R.drawable.ic_cta_shipment_outline_2
        } else {
            R.drawable.ic_cta_pickup_outline_2_5
        })
    }

    private fun bindClickListeners() {
        with(binding) {
            btnOrder.setOnSingleClickListener {
                val ids = cartAdapter.getSelectedCartIds()
                // With nothing selected the user is prompted and no payability request is sent.
                if (ids.isEmpty()) {
                    requireActivity().showConfirmDialog("구매할 상품을 선택해주세요.")
                    return@setOnSingleClickListener
                }
                cartViewModel.fetchPayAvailable(cartIds = ids)
            }

            btnEmptyAction.setOnSingleClickListener {
                // PaymentEvent is posted before MainActivity is launched. SINGLE_TOP with
                // CLEAR_TOP reuses an existing MainActivity in the task and finishes the
                // activities above it.
                lifecycleScope.launch {
                    EventBus.post(PaymentEvent)
                    requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
            }

            btnCoupon.setOnSingleClickListener {
                couponDialog.show(childFragmentManager, "CouponBottomSheetDialog")
            }
        }
    }

    internal fun bindPaymentInfo(paymentInfo: PaymentInfo) {
        with(binding) {
            // The sale row shows only when discountAmount is above zero, so zero or negative
            // discounts hide it while tvSalePrice is still set.
            layoutSaleText.isVisible = paymentInfo.discountAmount > 0
            tvSalePrice.text = PriceFormatter.getWon(paymentInfo.discountAmount)
            // The button reads "택배배송 구매하기" only for Shipment and "방문픽업 구매하기" for every other type,
            // each prefixed with totalAmount formatted by getWon.
            tvOrder.text = if (serviceType == ServiceType.Shipment) {
                "${PriceFormatter.getWon(paymentInfo.totalAmount)} 택배배송 구매하기"
            } else {
                "${PriceFormatter.getWon(paymentInfo.totalAmount)} 방문픽업 구매하기"
            }
        }
    }
}
