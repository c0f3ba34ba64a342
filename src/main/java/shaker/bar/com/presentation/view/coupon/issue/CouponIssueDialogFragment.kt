/*
 * Shows a bottom sheet with two coupon lists, cart coupons and product coupons, backed by a
 * CouponListViewModel that is shared with the host activity. On view creation it attaches both
 * adapters, starts collectors for errors, each list and one-shot events, and only then calls init
 * with the constructor arguments. Tapping a coupon checks login first. It then either opens the
 * login dialog or asks the view model to issue that coupon. An issued-coupon event shows a
 * snackbar whose button opens the product list and closes the sheet.
 */
package shaker.bar.com.presentation.view.coupon.issue

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import shaker.bar.com.presentation.support.constant.CouponType
import app.domain.model.BaseBottomSheetDialog
import app.util.LifecycleUtils
import app.util.processError
import app.util.showLoginDialog
import app.util.showSnackBar
import coupon.CouponAdapter
import app.ui.binding.CouponSheetBinding as CouponIssueLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity

/**
 * The constructor values are kept in fields and passed unchanged to viewModel.init. detachListener
 * is optional and runs after the sheet detaches.
 */
class CouponIssueDialogFragment(
    private var couponTypeId: Int = CouponType.PRODUCT.value,
    private var serviceTypeId: Int? = null,
    var itemId: Int? = null,
    private var sellerId: Int? = null,
    private var requestPaged: Int = 1,
    private var detachListener: (() -> Unit)? = null,
) : BaseBottomSheetDialog<CouponIssueLayoutBinding>(R.layout.coupon_issue_layout, 3) {

    /**
     * Properties
     */
    private val viewModel by lazy { createViewModel() }
    private val cartCouponAdapter by lazy {
        CouponAdapter { item ->
            lifecycleScope.launch {
                when (viewModel.isLogin()) {
                    false -> requireActivity().showLoginDialog() // require login
                    true -> {
                        // A cart coupon is issued by coupon id alone, without the item id.
                        viewModel.createCoupon(couponId = item.id)
                    }
                }
            }
        }
    }

    private val productCouponAdapter by lazy {
        CouponAdapter { item ->
            lifecycleScope.launch {
                when (viewModel.isLogin()) {
                    false -> requireActivity().showLoginDialog() // require login
                    true -> {
                        // A product coupon is issued together with itemId, which may still be null
                        // if none was supplied.
                        viewModel.createCoupon(itemId, item.id)
                    }
                }
            }
        }
    }

    /**
     * 필요한 기능들
     */

    private fun navigateToProductList(couponId: Int) {
        CouponAvailableProductListActivity.start(requireActivity(), couponId)
        dismiss()
    }

    /**
     * The divider is shown only when both lists have items. For example, 2 product coupons and 0
     * cart coupons gives GONE. Both list collectors call this because either update can change the
     * result.
     */
    private fun updateDividerVisibility() {
        // 두 어댑터가 모두 아이템이 있는 경우에만 divider 표시
        binding.divider.visibility = if (productCouponAdapter.itemCount > 0 && cartCouponAdapter.itemCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The snackbar is attached to the dialog window's decor view. If the dialog or window is null,
     * nothing is shown.
     */
    private fun showCouponIssuedSnackBar(couponId: Int) {
        dialog?.window?.decorView?.showSnackBar(
            emoji = "\uD83D\uDCE3",
            message = "쿠폰이 발급되었어요.",
            buttonText = "적용상품 보기",
            action = { navigateToProductList(couponId) }
        )
    }

    /**
     * Binding
     */
    private fun createViewModel() = ViewModelProvider(requireActivity())[CouponListViewModel::class.java]

    private fun setView() {
        binding.rvCartCoupon.adapter = cartCouponAdapter
        binding.rvProductCoupon.adapter = productCouponAdapter
    }

    private fun setViewModelObserver() {

        LifecycleUtils.repeatOnCreated(this) {
            // Each collector uses collectLatest, so a new emission cancels handling of the
            // previous one.
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.cartCoupons.collectLatest { coupons ->
                binding.layoutCartCoupon.isVisible = coupons.isNotEmpty()
                cartCouponAdapter.setItems(coupons)
                updateDividerVisibility()
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.productCoupon.collectLatest { coupons ->
                binding.layoutProductCoupon.isVisible = coupons.isNotEmpty()
                productCouponAdapter.setItems(coupons)
                updateDividerVisibility()
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CouponListViewModel.Event.ShowSnackBar -> {
                        showCouponIssuedSnackBar(event.couponId)
                    }
                }
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        // The listener runs after super.onDetach and is skipped when it is null.
        detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        // init runs after the observers are registered, so collection is in place before loading
        // starts.
        viewModel.init(couponTypeId, serviceTypeId, itemId, sellerId, requestPaged)
    }
}
