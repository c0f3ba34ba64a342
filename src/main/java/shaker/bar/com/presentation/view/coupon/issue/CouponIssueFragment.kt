/*
 * Shows a bottom-sheet dialog that lists a single coupon for the given id and lets the user act on
 * it. On view creation it starts collectors for the view model's error, coupon-state and event
 * flows, attaches the adapter, then calls init with the id. A tap on the coupon either opens a
 * login dialog or asks the view model to create the coupon, and the resulting messages come back
 * as toast events.
 */
package shaker.bar.com.presentation.view.coupon.issue

import coupon.CouponAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.domain.model.BaseBottomSheetDialog
import app.domain.model.Resource
import app.ui.binding.CouponBinding4
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.coupon.Coupon
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.showLoginDialog

class CouponIssueFragment(private var couponId: Int = -1, private var detachListener: (() -> Unit)? = null) : BaseBottomSheetDialog<CouponBinding4>(R.layout.dialog_bottom_sheet_coupon, 3) {
    private val productAdapter by lazy { createProductAdapter() }
    private val viewModel by lazy { createViewModel() }

    private fun createProductAdapter(): CouponAdapter {
        return CouponAdapter {
            onCouponClick(it)
        }
    }

    /**
     * The tapped coupon is not passed on, so createCoupon works from the view model's own state.
     * The check runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
     */
    private fun onCouponClick(coupon: Coupon) {
        lifecycleScope.launch {
            if (!viewModel.isLogin()) {
                requireActivity().showLoginDialog()
            } else {
                viewModel.createCoupon()
            }
        }
    }

    private fun createViewModel(): CouponViewModel {
        // Scoped to requireActivity(), so this instance and its state are shared with other
        // fragments of the same activity and outlive this dialog.
        return ViewModelProvider(requireActivity())[CouponViewModel::class.java]
    }

    private fun setView() {
        binding.rvProductCoupon.adapter = productAdapter
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }

        repeatOnCreated {
            viewModel.couponState.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // A success carries one coupon, wrapped as a one-item list that the
                        // adapter receives through setItems.
                        productAdapter.setItems(listOf(it.data))

                        binding.progress.visibility = View.GONE
                    }
                    is Resource.Loading -> {
                        binding.progress.visibility = View.VISIBLE
                    }
                    else -> {
                        // Other states only hide the spinner, because errors reach the user
                        // through the separate error flow.
                        binding.progress.visibility = View.GONE
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is CouponViewModel.UiEvent.ShowToastMessage -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        detachListener?.invoke()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setViewModelObserver()
        setView()

        viewModel.init(couponId)
    }
}
