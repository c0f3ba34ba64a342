/*
 * Shows the coupons a user can claim in two lists, one for the cart and one for a product, and
 * issues a coupon when it is tapped. On view creation it attaches both adapters, subscribes to the
 * view model's flows, and only then calls init, so the subscriptions are in place before init is
 * called. Each tap first checks login, and logged-out users get the login dialog instead of an
 * issue request. Detaching the sheet runs the optional callback.
 */
package shaker.bar.com.presentation.view.coupon.issue

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding.CouponSheetBinding as DialogBottomSheetCouponListBinding
import coupon.CouponAdapter
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.CouponType
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.showLoginDialog
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog

class CouponListBottomSheetDialog(
    private val couponType: Int = CouponType.PRODUCT.value,
    private val serviceTypeId: Int? = null,
    private val itemId: Int? = null,
    private val requestPaged: Int = 1,
    private val detachListener: (() -> Unit)? = null,
) : BaseBindingDialog<DialogBottomSheetCouponListBinding>(R.layout.dialog_bottom_sheet_coupon_list, 3) {

    /**
     * Scoped to the activity rather than this dialog, so the same instance is shared with the
     * hosting activity and outlives the sheet.
     */
    private val viewModel: CouponListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponListViewModel::class.java)
    }

    private val cartCouponAdapter: CouponAdapter by lazy {
        CouponAdapter { coupon ->
            lifecycleScope.launch {
                if (!viewModel.isLogin()) {
                    requireActivity().showLoginDialog()
                } else {
                    // Cart coupons are issued without an item id, unlike the product list below.
                    viewModel.createCoupon(couponId = coupon.id)
                }
            }
        }
    }

    private val productCouponAdapter: CouponAdapter by lazy {
        CouponAdapter { coupon ->
            lifecycleScope.launch {
                if (!viewModel.isLogin()) {
                    requireActivity().showLoginDialog()
                } else {
                    // Passes the constructor's itemId, which stays null when the sheet was opened
                    // without one.
                    viewModel.createCoupon(itemId, coupon.id)
                }
            }
        }
    }

    private fun setView() {
        binding.rvCartCoupon.adapter = cartCouponAdapter
        binding.rvProductCoupon.adapter = productCouponAdapter
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { errorInfo -> requireActivity().processError(errorInfo) }
        }
        repeatOnCreated {
            // Hides the whole section when the list is empty, then rechecks the divider because it
            // depends on both adapters' counts.
            viewModel.cartCoupons.collectLatest { coupons ->
                binding.layoutCartCoupon.isVisible = coupons.isNotEmpty()
                cartCouponAdapter.setItems(coupons)
                updateDividerVisibility()
            }
        }
        repeatOnCreated {
            viewModel.productCoupon.collectLatest { coupons ->
                binding.layoutProductCoupon.isVisible = coupons.isNotEmpty()
                productCouponAdapter.setItems(coupons)
                updateDividerVisibility()
            }
        }
        repeatOnCreated {
            // Shows a short notice when a coupon was issued.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CouponListViewModel.Event.ShowSnackBar -> Toast.makeText(requireContext(), "쿠폰이 발급되었어요.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // The divider is shown only when both coupon lists have items
    private fun updateDividerVisibility() {
        binding.divider.isVisible = (productCouponAdapter.itemCount > 0 && cartCouponAdapter.itemCount > 0)
    }

    override fun onDetach() {
        super.onDetach()
        // Runs after the base class detaches, and does nothing when no listener was given.
        this.detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        // With the defaults this asks for the product coupon type and page 1; the fourth argument
        // is always null here.
        viewModel.init(couponType, serviceTypeId, itemId, null, requestPaged)
    }
}
