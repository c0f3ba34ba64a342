/*
 * Shows the user's own coupons, each a MyCoupon that wraps a coupon and a quantity, and forwards a
 * tap on a row's product-page button to the constructor's callback. setItems replaces the
 * adapter's list and rebinds every row. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the item at that position to bind. Active versus greyed-out styling
 * depends on item.coupon.remainDay >= 0, so a coupon whose remainDay is negative is drawn in
 * gray400 and its button is hidden.
 */
package shaker.bar.com.presentation.view.coupon.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponBinding as MyCouponItemBinding
import app.coupon.MyCoupon as CouponItem
import shaker.bar.com.R
import shaker.bar.com.presentation.support.bindTags
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.changeTextColor

/**
 * Receives the whole MyCoupon, not just its coupon, when the product-page button is clicked.
 */
class MyCouponAdapter(val adapterClickListener: ((CouponItem) -> Unit)) : RecyclerView.Adapter<MyCouponAdapter.MyCouponViewHolder>() {
    private val items = ArrayList<CouponItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given elements into the adapter's own list and rebinds all rows. Passing an empty
     * list shows nothing.
     */
    fun setItems(items: List<CouponItem>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyCouponViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCouponViewHolder {
        val binding = MyCouponItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyCouponViewHolder(binding)
    }

    inner class MyCouponViewHolder(val binding: MyCouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CouponItem) = with(binding) {
            with(layoutCoupon) {
                tvCouponValue.text = item.coupon.discountText
                // A remainDay of 0 still counts as active and keeps red500. Only -1 and below grey
                // out.
                if (item.coupon.remainDay >= 0) {
                    tvCouponValue.changeTextColor(R.color.red500)
                } else {
                    tvCouponValue.changeTextColor(R.color.gray400)
                }

                // A quantity of 0 or less hides this line, though its text is still built. For
                // example, quantity 2 reads "2장 적용가능".
                tvCouponAvailableCount.visibility =
                    if (item.quantity > 0) View.VISIBLE else View.GONE
                tvCouponAvailableCount.text = "${item.quantity}장 적용가능"
                if (item.coupon.remainDay >= 0) {
                    tvCouponAvailableCount.changeTextColor(R.color.gray700)
                } else {
                    tvCouponAvailableCount.changeTextColor(R.color.gray400)
                }

                tvCouponTitle.text = item.coupon.name
                if (item.coupon.remainDay >= 0) {
                    tvCouponTitle.changeTextColor(R.color.gray900)
                } else {
                    tvCouponTitle.changeTextColor(R.color.gray400)
                }

                groupTagChip.bindTags(item.coupon.tag.toMutableList())

                // A null minimum amount hides this line while its text is still set. The maximum
                // discount line below follows the same rule.
                tvCouponMinimumPrice.visibility =
                    item.coupon.minimumPaymentAmount?.let {
                        View.VISIBLE
                    } ?: View.GONE
                tvCouponMinimumPrice.text = item.coupon.minimumPaymentAmountText
                if (item.coupon.remainDay >= 0) {
                    tvCouponMinimumPrice.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMinimumPrice.changeTextColor(R.color.gray400)
                }

                tvCouponMaximumSalePrice.visibility =
                    item.coupon.maximumDiscountValue?.let {
                        View.VISIBLE
                    } ?: View.GONE
                tvCouponMaximumSalePrice.text = item.coupon.maximumDiscountValueText
                if (item.coupon.remainDay >= 0) {
                    tvCouponMaximumSalePrice.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMaximumSalePrice.changeTextColor(R.color.gray400)
                }

                tvCouponUseDate.text = item.coupon.remainDateText
                if (item.coupon.remainDay >= 0) {
                    // Active coupons with 8 or more days left are gray500. Those with 0 through 7
                    // days turn red500 as a warning.
                    if (item.coupon.remainDay > 7) {
                        tvCouponUseDate.changeTextColor(R.color.gray500)
                    } else {
                        tvCouponUseDate.changeTextColor(R.color.red500)
                    }
                } else {
                    tvCouponUseDate.changeTextColor(R.color.gray400)
                }

                tvCouponMemo.visibility = if (item.coupon.memo.isNotEmpty()) View.VISIBLE else View.GONE
                tvCouponMemo.text = item.coupon.memo
                if (item.coupon.remainDay >= 0) {
                    tvCouponMemo.changeTextColor(R.color.gray500)
                } else {
                    tvCouponMemo.changeTextColor(R.color.gray400)
                }
            }

            // The button is hidden when remainDay is negative, but its listener is still replaced
            // on each bind, so a recycled row never calls back with a previous item.
            binding.btnMoveProductPage.visibility =
                if (item.coupon.remainDay < 0) View.GONE else View.VISIBLE
            binding.btnMoveProductPage.setOnSingleClickListener {
                adapterClickListener.invoke(item)
            }
        }
    }
}
