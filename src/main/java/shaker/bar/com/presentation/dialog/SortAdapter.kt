/*
 * Shows sort options in a RecyclerView, one row per Sort item. Each row shows its label, greyed
 * when disabled, a check mark when selected and an optional help button. setItems replaces the
 * whole list at once. Row and help-button taps go to the OnSortActionListener given at
 * construction. Row taps on disabled items are dropped, but help-button taps are always forwarded.
 */
package shaker.bar.com.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShipmentIconBindingBase
import shaker.bar.com.R
import app.util.setOnSingleClickListener

class SortAdapter(private val onAdapterListener: OnSortActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Sort>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SortViewHolder, so this is the only branch that is
        // taken.
        when (holder) {
            is SortViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShipmentIconBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SortViewHolder(binding)
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not shown until setItems is called again. Every row is redrawn.
     */
    fun setItems(items: List<Sort>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class SortViewHolder(
        private val binding: ShipmentIconBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Sort) {

            binding.tvContent.text = item.text
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.isEnabled) R.color.gray_1 else R.color.gray_4
                )
            )
            // INVISIBLE keeps the check mark's space, so the row layout does not shift when
            // checked changes.
            binding.imgCheck.visibility = if (item.checked) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // GONE removes the help button's space entirely for rows without a tooltip.
            binding.btnHelpMessage.visibility = if (item.isShowHelpTooltip) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Disabled rows still receive the tap but ignore it here, so only enabled items reach
            // clickSortItem.
            binding.root.setOnSingleClickListener {
                if (item.isEnabled) {
                    onAdapterListener.clickSortItem(item)
                }
            }

            // The button itself is passed so that the listener can find where it is on screen.
            binding.btnHelpMessage.setOnSingleClickListener {
                onAdapterListener.clickHelpMessageTooltip(binding.btnHelpMessage, item)
            }
        }
    }

    interface OnSortActionListener {
        fun clickSortItem(item: Sort)
        fun clickHelpMessageTooltip(view: View, item: Sort)
    }

    /**
     * checked is the only var, so a selection can be changed in place. tooltipText is not read by
     * the adapter and is only handed to the listener.
     */
    data class Sort(
        val id: String = "-order_count",
        val text: String = "",
        val isShowHelpTooltip: Boolean = false,
        val isEnabled: Boolean = true,
        val tooltipText: String = "",
        var checked: Boolean = false
    )
}
