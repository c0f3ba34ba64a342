/*
 * Shows a scrolling list whose first row is a filter header and whose remaining rows are product
 * items, with the item row at position n showing items[n-1]. Header state such as counts, order
 * name, sold-out flag and exchange rate lives in fields that the setters update before asking the
 * list to redraw row 0, where onBindViewHolder passes them to the header holder. Items are
 * appended with addItem or replaced wholesale with setItem, and clear empties them while keeping
 * the header row.
 */
package app.products.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.FilterHeaderViewHolder.FilterHeaderListener
import app.product.viewholder.ItemViewHolder
import app.product.viewholder.ItemViewHolder.OnItemClickListener
import app.ui.binding.ContentBinding
import app.ui.binding.ProductListHeaderBinding
import shaker.bar.com.domain.model.product.Item

class ProductAdapter(
    private val headerListener: FilterHeaderListener,
    private val contentListener: OnItemClickListener,
    private val showFilters: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerCount = 0
    private var appliedFilterCount = 0
    private var soldOutFilter = false
    private val items: MutableList<Item> = mutableListOf()
    private var orderName = ""
    private var exchangeRate = 0f

    fun addItem(items: List<Item>) {
        // The header occupies position 0, so the first appended item lands one past the current
        // item count; with 3 existing items at positions 1 to 3, new ones start at 4.
        val startingPosition = this.items.size + 1
        this.items.addAll(items)
        notifyItemRangeInserted(startingPosition, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The extra one is the header row, which stays in the list even when items is empty.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item rows read items at position minus one to step past the header row.
        when (holder) {
            is FilterHeaderViewHolder -> holder.bind(headerCount, orderName, appliedFilterCount, soldOutFilter, exchangeRate)
            is ItemViewHolder -> holder.bind(items[position-1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ProductListHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            FilterHeaderViewHolder(binding, headerListener, showFilters)
        } else {
            val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding, contentListener)
        }
    }

    fun setAppliedFilterCount(appliedFilterCount: Int) {
        this.appliedFilterCount = appliedFilterCount
        // Each header setter rebinds only row 0, so item rows are not redrawn.
        notifyItemChanged(0)
    }

    fun setHeader(headerCount: Int, orderName: String) {
        this.headerCount = headerCount
        this.orderName = orderName
        notifyItemChanged(0)
    }

    fun setHeaderSoldOutFilter(soldOutFilter: Boolean) {
        this.soldOutFilter = soldOutFilter
        notifyItemChanged(0)
    }

    fun setExchangeRate(exchangeRate: Float) {
        this.exchangeRate = exchangeRate
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
