/*
 * Feeds a RecyclerView with one filter header at adapter position 0, followed by product items, so
 * each item's list index is its position minus one. Header state is kept in fields, and each
 * header setter rebinds only position 0 through notifyItemChanged(0). setItem replaces the whole
 * list and redraws everything, while addItem appends and notifies only the inserted range.
 */
package app.productlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.FilterHeaderViewHolder
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ContentBinding
import app.ui.binding.ProductListHeaderBinding
import shaker.bar.com.domain.model.product.Item

class ProductListAdapter(
    private val headerListener: FilterHeaderViewHolder.FilterHeaderListener,
    private val contentListener: ItemViewHolder.OnItemClickListener,
    private val headerEnabled: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Header values are stored here so that rebinding position 0, even after recycling, redraws
     * the latest sort, order name, filter count and sold-out flag.
     */
    private var sortType: Int = 0
    private var items = mutableListOf<Item>()

    private var orderName = ""
    private var appliedFilterCount = 0
    private var soldOutFilter = false

    fun addItem(items: List<Item>) {
        // Adapter position 0 is the header, so new items start after the current last item
        val positionStart = this.items.size + 1
        this.items.addAll(items)
        this.notifyItemRangeInserted(positionStart, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The header row always counts, even when items is empty, so 3 items give 4 rows.
        return items.size.plus(1)
    }

    override fun getItemViewType(position: Int): Int {
        // The header type constant is 0, which matches the header's position; every other position
        // is an item.
        return if (position == VIEW_TYPE_HEADER)
            VIEW_TYPE_HEADER
        else
            VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderViewHolder) {
            holder.bind(sortType, orderName, appliedFilterCount, soldOutFilter)
        } else if (holder is ItemViewHolder) {
            // Shift by one to skip the header, so position 1 binds items[0].
            holder.bind(items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            // headerEnabled is passed to the header holder, but the header row is created either
            // way.
            FilterHeaderViewHolder(
                ProductListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                headerListener,
                headerEnabled
            )
        } else {
            ItemViewHolder(
                ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                contentListener
            )
        }
    }

    fun setAppliedFilterCount(appliedFilterCount: Int) {
        this.appliedFilterCount = appliedFilterCount
        notifyItemChanged(0)
    }

    fun setHeader(sortType: Int, orderName: String) {
        this.sortType = sortType
        this.orderName = orderName
        notifyItemChanged(0)
    }

    fun setHeaderSoldOutFilter(soldOutFilter: Boolean) {
        this.soldOutFilter = soldOutFilter
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
