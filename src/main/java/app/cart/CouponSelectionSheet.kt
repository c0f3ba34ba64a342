/*
 * Bottom sheet that lists the given coupons as one button each, marks the one whose id matches
 * selectedCouponId, and reports a tapped coupon to the caller before closing.
 */
package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.BtnFilterLayoutBinding
import app.ui.binding.SheetCouponSelectionBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.coupon.Coupon

class CouponSelectionSheet(
    private val coupons: List<Coupon>,
    private val selectedCouponId: Int?,
    private val onCouponSelected: (Coupon) -> Unit
) : BaseBottomSheetDialog(view = R.layout.sheet_coupon_selection, -1) {

    private val couponBinding get() = requireBinding() as SheetCouponSelectionBinding


    private fun createCouponView(coupon: Coupon): View {
        val viewBinding = BtnFilterLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        val btnFilter = viewBinding.btnFilter
        // A null selectedCouponId leaves every button unselected.
        btnFilter.isSelected = selectedCouponId?.let { id -> coupon.id == id } ?: false
        btnFilter.text = coupon.name
        btnFilter.setOnSingleClickListener {
            // The callback runs before dismiss, so the caller receives the choice while the sheet
            // is still showing.
            onCouponSelected(coupon)
            dismiss()
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons are added in list order; an empty list leaves the group empty.
        for (coupon in coupons) {
            val couponView = createCouponView(coupon)
            couponBinding.cgCoupon.addView(couponView)
        }
    }
}
