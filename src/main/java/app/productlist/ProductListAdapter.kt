/*
 * Shows a product list whose first row is always a filter and sort header, with the product item
 * rows after it. The adapter holds the header's sort index, order name, applied filter count and
 * sold-out flag. Each setter stores its value and refreshes position 0 so the header re-binds with
 * the new state. Item rows read from the list at their adapter position minus one.
 */
package app.productlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ContentBinding
import app.ui.binding.ProductListHeaderBinding
import shaker.bar.com.domain.model.product.Item

/**
 * enableHeader is only passed to the header view holder, and the header row is still counted and
 * created when it is false.
 */
class ProductListAdapter(
    private val headerListener: FilterHeaderViewHolder.FilterHeaderListener,
    private val contentListener: ItemViewHolder.OnItemClickListener,
    private val enableHeader: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * This header state is read only when position 0 is bound.
     */
    private var sortIndex = 0
    private var orderName = ""
    private var appliedFilterCount = 0
    private var soldOutFilter = false
    private val items: MutableList<Item> = mutableListOf()

    /**
     * New items are added after the existing ones. With 3 items (lastIndex 2, adapter rows 1 to
     * 3), the new rows start at adapter position 4, which is lastIndex + 2, because row 0 is the
     * header. On an empty list lastIndex is -1, so insertion starts at position 1.
     */
    fun addItem(items: List<Item>) {
        val lastIndex = this.items.lastIndex
        this.items.addAll(items)
        notifyItemRangeInserted(lastIndex + 2, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still shows it.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderViewHolder) {
            holder.bind(sortIndex, orderName, appliedFilterCount, soldOutFilter)
        } else if (holder is ItemViewHolder) {
            // Position 0 is the header, so items are shifted by one.
            holder.bind(items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ProductListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterHeaderViewHolder(binding, headerListener, enableHeader)
        } else {
            val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding, contentListener)
        }
    }

    fun setAppliedFilterCount(count: Int) {
        this.appliedFilterCount = count
        notifyItemChanged(0)
    }

    fun setHeader(sortIndex: Int, orderName: String) {
        this.sortIndex = sortIndex
        this.orderName = orderName
        notifyItemChanged(0)
    }

    fun setHeaderSoldOutFilter(isChecked: Boolean) {
        this.soldOutFilter = isChecked
        notifyItemChanged(0)
    }

    /**
     * Replaces all items and redraws every row, the header included.
     */
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
