/*
 * Fills the header above a product list with the product count, the sort order, a filter button
 * with an active-filter badge, a sold-out toggle and an exchange-rate row. Each bind call rewrites
 * all of these views and re-attaches the click handlers, which only forward to the
 * FilterHeaderListener. The sold-out toggle is the exception: it flips its own selected state
 * before it reports the new value.
 */
package app.product.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductListHeaderBinding
import app.util.NumberFormatting
import app.util.TextUtils2
import app.util.setOnSingleClickListener

class FilterHeaderViewHolder(val binding: ProductListHeaderBinding, val viewHolderListener: FilterHeaderListener,
                             /**
                              * 필터 사용 가능여부
                              */
                             val isUsableFilter: Boolean = true)
    : RecyclerView.ViewHolder(binding.root) {

    interface FilterHeaderListener {
        fun showOrderDialog()
        fun showFilterDialog()

        /**
         * 품절 필터 checked 이벤트
         */
        fun onSoldOutFilterChecked(checked: Boolean)
    }

    @SuppressLint("SetTextI18n")
    fun bind(productCount: Int, order: String, filterCount: Int, soldOutFilter: Boolean, exchangeRate: Float = 0f) {
        binding.tvProductCount.text = TextUtils2.getFormatThousands(productCount) + "개"
        binding.tvOrder.text = order
        binding.btnOrder.setOnSingleClickListener { viewHolderListener.showOrderDialog() }
        binding.btnFilter.setOnSingleClickListener { viewHolderListener.showFilterDialog() }

        // FILTER BUTTON SHOW/HIDE
        binding.btnFilter.visibility = if (isUsableFilter) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // FILTER COUNT
        binding.tvFilterCount.also {
            // The badge is shown only for counts above zero, but its text is set either way, so a
            // filterCount of 0 leaves a hidden "0".
            it.visibility = if (filterCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.text = filterCount.toString()
        }

        // SOLD-OUT FILTER
        binding.btnSoldOutFilter.isSelected = soldOutFilter
        binding.btnSoldOutFilter.setOnSingleClickListener {
            // The new state comes from the view's current selection, not from the bound
            // soldOutFilter, so repeated taps alternate even if no rebind happens in between.
            val soldOutFilterChecked = !binding.btnSoldOutFilter.isSelected
            binding.btnSoldOutFilter.isSelected = soldOutFilterChecked
            viewHolderListener.onSoldOutFilterChecked(soldOutFilterChecked)
        }

        // EXCHANGE RATE
        binding.layoutExchangeRate.visibility = if (exchangeRate > 0f) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvExchangeRate.text = "$1 = " + NumberFormatting.getFormattedDollarAmount(exchangeRate) + "원"
    }
}
