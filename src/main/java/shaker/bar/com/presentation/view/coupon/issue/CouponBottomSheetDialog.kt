/*
 * A bottom sheet that shows one coupon and lets the user download it. onViewCreated starts
 * collectors on a CouponViewModel shared with the host activity, then asks it to load the coupon
 * by id. Loading states toggle a progress view, a success result is drawn by setCoupon, errors go
 * to the activity's error handler, and message events become toasts. The download button checks
 * login first and either shows a login dialog or asks the view model to create the coupon. An
 * optional callback runs when the sheet detaches.
 */
package shaker.bar.com.presentation.view.coupon.issue

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import databinding.CouponBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.bindTags
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showLoginDialog
import app.util.changeTextColor
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog
import app.domain.model.Resource

/**
 * couponId defaults to -1 and is passed to the view model's init unchanged; detachListener may be
 * null, in which case detaching does nothing extra.
 */
class CouponBottomSheetDialog(
    private val couponId: Int = -1,
    private val detachListener: (() -> Unit)? = null
) : BaseBindingDialog<CouponBinding>(R.layout.dialog_bottom_sheet_coupon, 3) {

    /**
     * Scoped to the activity, so this sheet shares its CouponViewModel instance with the activity
     * and anything else that fetches it the same way; lazy means the first access must happen
     * after the sheet is attached, or requireActivity throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[CouponViewModel::class.java]
    }

    private fun setViewModelObserver() {
        // Each collectLatest suspends for as long as its flow runs, so every flow gets its own
        // repeatOnCreated block; putting two in one block would leave the second never collected.
        repeatOnCreated {
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }

        repeatOnCreated {
            viewModel.couponState.collectLatest {
               when(it) {

                   is Resource.Success -> {
                       setCoupon(it.data)

                       binding.progress.isVisible = false
                   }
                   is Resource.Loading -> {
                       binding.progress.isVisible = true
                   }
                   else -> {
                       binding.progress.isVisible = false

                   }
               }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CouponViewModel.CouponViewModelEvent.Message -> {
                        Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> {

                    }

                }
            }
        }
    }

    /**
     * Every text field turns gray400 when the coupon is not issuable; when it is issuable, each
     * field gets its own color.
     */
    fun setCoupon(coupon: Coupon) {

        with(binding.layoutCoupon) {

            tvCouponValue.text = coupon.discountText

            if(coupon.isIssuable) {
                tvCouponValue.changeTextColor(R.color.red500)
            }else {
                tvCouponValue.changeTextColor(R.color.gray400)

            }

            tvCouponTitle.text = coupon.name

            if(coupon.isIssuable) {
                tvCouponTitle.changeTextColor(R.color.gray900)
            }else {
                tvCouponTitle.changeTextColor(R.color.gray400)

            }

            groupTagChip.bindTags(coupon.tag.toMutableList())

            // Visibility follows the raw nullable amount, while the shown text comes from the
            // separate formatted property.
            tvCouponMinimumPrice.isVisible = coupon.minimumPaymentAmount != null
            tvCouponMinimumPrice.text = coupon.minimumPaymentAmountText

            if(coupon.isIssuable) {
                tvCouponMinimumPrice.changeTextColor(R.color.gray500)
            }else {
                tvCouponMinimumPrice.changeTextColor(R.color.gray400)

            }

            tvCouponMaximumSalePrice.isVisible = coupon.maximumDiscountValue != null
            tvCouponMaximumSalePrice.text = coupon.maximumDiscountValueText

            if(coupon.isIssuable) {
                tvCouponMaximumSalePrice.changeTextColor(R.color.gray500)
            }else {
                tvCouponMaximumSalePrice.changeTextColor(R.color.gray400)

            }

            tvCouponUseDate.text = coupon.remainDateText

            if(coupon.isIssuable) {
                // A coupon with remainDay 8 gets gray500, while one with 7 or fewer days gets
                // red500.
                if(coupon.remainDay > 7) {
                    tvCouponUseDate.changeTextColor(R.color.gray500)
                }else {
                    tvCouponUseDate.changeTextColor(R.color.red500)
                }
            }else {
                tvCouponUseDate.changeTextColor(R.color.gray400)
            }

            tvCouponMemo.isVisible = coupon.memo.isNotEmpty()
            tvCouponMemo.text = coupon.memo

            if(coupon.isIssuable) {
                tvCouponMemo.changeTextColor(R.color.gray500)
            }else {
                tvCouponMemo.changeTextColor(R.color.gray400)
            }
        }

        with(binding.tvCouponCountStatus) {
            if(coupon.isIssuable) {
                // With issuedCount 0 the first label is shown; with issuedCount 2 the text becomes
                // "2장".
                this.text = if(coupon.issuedCount == 0) "발급 받기" else "${coupon.issuedCount}장"
                this.changeTextColor(R.color.gray800)
            }else {
                this.text = if(coupon.issuedCount == 0) "선착순\n발급 종료" else "${coupon.issuedCount}장\n발급 완료"
                this.changeTextColor(R.color.gray400)
            }
        }

        with(binding.imgCouponDownload) {
           if(coupon.isIssuable) {
               this.isVisible = true
               this.imageTintList = ColorStateList.valueOf(
                   ContextCompat.getColor(binding.root.context, R.color.gray900)
               )
           }else {
               // For a coupon that is not issuable, the icon stays visible only when issuedCount
               // is not zero.
               this.isVisible = coupon.issuedCount != 0
               this.imageTintList = ColorStateList.valueOf(
                   ContextCompat.getColor(binding.root.context, R.color.gray400)
               )
           }
        }

        // A disabled button ignores taps, so the click handler below only runs for issuable
        // coupons.
        binding.btnCouponDownload.isEnabled = coupon.isIssuable
        // Each setCoupon call replaces this listener, so the handler always works with the same
        // view model.
        binding.btnCouponDownload.setOnSingleClickListener {
            // Launched in the sheet's lifecycleScope, so any work still running is cancelled when
            // the sheet is destroyed.
            lifecycleScope.launch {
                if(viewModel.isLogin().not()) {
                    requireActivity().showLoginDialog()
                }else {
                    viewModel.createCoupon()
                }
            }

        }
    }

    override fun onDetach() {
        super.onDetach()

        // Runs after super.onDetach, so the host is told only once the sheet has detached.
        detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are set up before init is asked to load the coupon.
        setViewModelObserver()

        viewModel.init(couponId)
    }
}
