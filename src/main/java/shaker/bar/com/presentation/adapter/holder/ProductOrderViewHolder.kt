/*
 * Renders the header above a product list: the total count, the current sort label, a filter
 * button with an applied-count badge, and a sold-out toggle. Each button hands off to
 * OrderActionListener, which opens the order or filter dialog or receives the new sold-out state.
 */
package shaker.bar.com.presentation.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductListHeaderBinding as ProductOrderBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.getFormatThousands

/**
 * isUsableFilter is set once per holder and only hides or shows the filter button.
 */
class ProductOrderViewHolder(
    val binding: ProductOrderBinding,
    val viewHolderListener: OrderActionListener,
    val isUsableFilter: Boolean = true,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        totalCount: Int,
        order: String,
        appliedFilterCount: Int,
        isCheckedSoldOutFilter: Boolean,
    ) {
        binding.tvProductCount.text = getFormatThousands(totalCount) + "개"
        binding.tvOrder.text = order
        binding.btnOrder.setOnSingleClickListener { viewHolderListener.showOrderDialog() }
        binding.btnFilter.setOnSingleClickListener { viewHolderListener.showFilterDialog() }
        binding.btnFilter.visibility = if (isUsableFilter) View.VISIBLE else View.GONE
        binding.tvFilterCount.visibility = if (appliedFilterCount > 0) View.VISIBLE else View.GONE
        binding.tvFilterCount.text = appliedFilterCount.toString()

        binding.btnSoldOutFilter.isSelected = isCheckedSoldOutFilter
        binding.btnSoldOutFilter.setOnSingleClickListener {
            // Flips the selection shown on screen first and then reports it, so a tap while the
            // toggle is selected passes false to onSoldOutFilterChecked.
            val checked = !binding.btnSoldOutFilter.isSelected
            binding.btnSoldOutFilter.isSelected = checked
            viewHolderListener.onSoldOutFilterChecked(checked)
        }
    }

    interface OrderActionListener {
        fun showOrderDialog()
        fun showFilterDialog()
        fun onSoldOutFilterChecked(isChecked: Boolean)
    }
}
