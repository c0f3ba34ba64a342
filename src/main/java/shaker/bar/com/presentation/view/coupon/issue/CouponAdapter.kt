/*
 * Shows a list of coupons that can be issued, one row per Coupon, and passes a tap on a row's
 * download button back through the constructor's callback. setItems replaces the whole backing
 * list and asks RecyclerView to rebind every row. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the coupon at that position to the holder. The holder's bind sets every
 * text, color, visibility and click listener from coupon.isIssuable(), so a recycled row never
 * keeps styling from the coupon it showed before.
 */
package shaker.bar.com.presentation.view.coupon.issue

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.CouponIssueItemBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.bindTags
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.changeTextColor

/**
 * Called with the row's coupon when its download button is clicked. Clicks go through
 * setOnSingleClickListener, and the button is disabled when the coupon isn't issuable.
 */
class CouponAdapter(val adapterClickListener: ((Coupon) -> Unit)) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    /**
     * The adapter owns this list. setItems copies the caller's elements into it, so later changes
     * to the caller's list don't reach the rows until setItems is called again.
     */
    private val items = ArrayList<Coupon>()

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Coupon>) {
        this.items.clear()
        this.items.addAll(items)

        // No diff is computed, so every row is rebound. Passing an empty list clears the screen.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = CouponIssueItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponViewHolder(binding)
    }

    inner class CouponViewHolder(private val binding: CouponIssueItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch below sets both the active and the greyed-out value, because a recycled
         * holder may still carry the other state.
         */
        fun bind(coupon: Coupon) = with(binding) {
            with(layoutCoupon) {
                tvCouponValue.text = coupon.discountText
                if (coupon.isIssuable()) {
                    tvCouponValue.changeTextColor(R.color.red500)
                } else {
                    tvCouponValue.changeTextColor(R.color.gray400)
                }

                tvCouponTitle.text = coupon.name
                if (coupon.isIssuable()) {
                    tvCouponTitle.changeTextColor(R.color.gray900)
                } else {
                    tvCouponTitle.changeTextColor(R.color.gray400)
                }

                groupTagChip.bindTags(coupon.tag.toMutableList())

                // A null minimum amount hides this line, but its text is still assigned either
                // way. The maximum discount line below follows the same rule.
                tvCouponMinimumPrice.visibility = coupon.minimumPaymentAmount?.let {
                    View.VISIBLE
                } ?: View.GONE
                tvCouponMinimumPrice.text = coupon.minimumPaymentAmountText
                if (coupon.isIssuable()) {
                    tvCouponMinimumPrice.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMinimumPrice.changeTextColor(R.color.gray400)
                }

                tvCouponMaximumSalePrice.visibility = coupon.maximumDiscountValue?.let {
                    View.VISIBLE
                } ?: View.GONE
                tvCouponMaximumSalePrice.text = coupon.maximumDiscountValueText
                if (coupon.isIssuable()) {
                    tvCouponMaximumSalePrice.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMaximumSalePrice.changeTextColor(R.color.gray400)
                }

                tvCouponUseDate.text = coupon.remainDateText
                if (coupon.isIssuable()) {
                    // Issuable coupons turn the date red when 7 or fewer days remain. For example,
                    // remainDay 8 stays gray500, while 7 turns red500.
                    if (coupon.remainDay > 7) {
                        tvCouponUseDate.changeTextColor(R.color.gray500)
                    } else {
                        tvCouponUseDate.changeTextColor(R.color.red500)
                    }
                } else {
                    tvCouponUseDate.changeTextColor(R.color.gray400)
                }

                tvCouponMemo.visibility = if (coupon.memo.isNotEmpty()) View.VISIBLE else View.GONE
                tvCouponMemo.text = coupon.memo
                if (coupon.isIssuable()) {
                    tvCouponMemo.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMemo.changeTextColor(R.color.gray400)
                }
            }
            if (coupon.isIssuable()) {
                // Shows the issue prompt when none have been issued yet, otherwise the count with
                // a 장 suffix. For example, issuedCount 3 gives "3장".
                tvCouponCountStatus.text = if (coupon.issuedCount == 0) {
                    "발급 받기"
                } else {
                    "${coupon.issuedCount}" + "장"
                }
                tvCouponCountStatus.changeTextColor(R.color.gray800)
            } else {
                // For a coupon that isn't issuable, zero issued shows a two-line closed message.
                // Otherwise it shows the count, such as "2장", with a completion line below it.
                tvCouponCountStatus.text = if (coupon.issuedCount == 0) {
                    "선착순\n발급 종료"
                } else {
                    "${coupon.issuedCount}" + "장\n" + "발급 완료"
                }
                tvCouponCountStatus.changeTextColor(R.color.gray400)
            }

            if (coupon.isIssuable()) {
                imgCouponDownload.visibility = View.VISIBLE
                imgCouponDownload.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, R.color.gray900
                    )
                )
            } else {
                // The icon is hidden only for a non-issuable coupon with nothing issued. One with
                // a nonzero count stays visible, tinted gray400.
                imgCouponDownload.visibility =
                    if (coupon.issuedCount == 0) View.GONE else View.VISIBLE
                imgCouponDownload.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, R.color.gray400
                    )
                )
            }

            // Disabling the button stops clicks on non-issuable coupons. The listener is
            // reattached on every bind, so it always captures the current coupon.
            btnCouponDownload.isEnabled = coupon.isIssuable()
            btnCouponDownload.setOnSingleClickListener {
                adapterClickListener.invoke(coupon)
            }
        }
    }
}
