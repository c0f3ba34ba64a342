/*
 * Drives a RecyclerView whose position 0 is a sort and filter header and whose other positions are
 * products, so every product index is the adapter position minus one. The header's state (total
 * count, order label, applied filter count, bundle and sold-out toggles, service type) lives in
 * adapter fields. The setters change those fields and refresh only position 0, while setItem,
 * addItem and clear replace or extend the product list. HeaderViewHolder reads those fields when
 * it binds. Its toggle clicks write back into the same fields before notifying HeaderListener, so
 * a later rebind keeps what the user picked.
 */
package shaker.bar.com.presentation.view.seller.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.CompactItemViewHolder
import app.ui.binding.ProductFilterBinding
import app.ui.binding.ProductItemBinding2
import app.util.TextUtils2
import app.util.changePartialStyle
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType

class SellerDetailAdapter(
        private val headerListener: HeaderListener,
        private val contentListener: CompactItemViewHolder.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_HEADER = 1
        const val VIEW_PRODUCT = 2
        const val VIEW_INVALID = 3
    }

    /**
     * HeaderViewHolder.bind reads these header fields each time position 0 is rebound, so any
     * change must be followed by notifyItemChanged(0).
     */
    private var totalCount = 0
    private var appliedFilterCount = 0
    private var bundleFilterChecked = false
    private var soldOutFilterChecked = false
    private var items = mutableListOf<Item>()
    private var serviceType: ServiceType = ServiceType.Partner
    private var orderName = ""

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(items: List<Item>) {
        // Positions are shifted by the header. With 3 existing items, the new items start at
        // adapter position 4, which is the old size plus one.
        val startPosition = this.items.size + 1
        this.items.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    fun setHeader(count: Int, orderName: String, serviceType: ServiceType) {
        totalCount = count
        this.orderName = orderName
        this.serviceType = serviceType
        // Only the header depends on these values, so only position 0 is redrawn instead of the
        // whole list.
        notifyItemChanged(0)
    }

    fun setAppliedFilterCount(count: Int) {
        appliedFilterCount = count
        notifyItemChanged(0)
    }

    fun setHeaderBundleFilter(boolean: Boolean) {
        bundleFilterChecked = boolean
        notifyItemChanged(0)
    }

    fun setHeaderSoldOutFilter(boolean: Boolean) {
        soldOutFilterChecked = boolean
        notifyItemChanged(0)
    }

    /**
     * Resets the count and the products. The filter toggles, order name and service type are kept,
     * so the next header bind still shows them.
     */
    fun clear() {
        totalCount = 0
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty product list still shows a header with a count
        // of 0.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_HEADER
            items.size + 1 -> VIEW_INVALID
            else -> VIEW_PRODUCT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Only the header and product types are built here; any other view type throws
        // IllegalArgumentException.
        when (viewType) {
            VIEW_HEADER -> {
                val binding = ProductFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = HeaderViewHolder(binding, headerListener)
            }

            VIEW_PRODUCT -> {
                val binding = ProductItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = CompactItemViewHolder(binding, contentListener)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompactItemViewHolder -> {
                // position 0 is the header, so items are shifted by one
                holder.bind(items.get(position - 1))
            }
            is HeaderViewHolder -> {
                // Count, order label and filter badge are passed in. The toggles and service type
                // are read by the holder straight from the adapter fields.
                holder.bind(totalCount, orderName, appliedFilterCount)
            }
        }
    }

    interface HeaderListener {
        fun showOrderDialog()
        fun showFilterDialog()
        fun onBundleFilterChecked(boolean: Boolean)
        fun onSoldOutFilterChecked(boolean: Boolean)
    }

    /**
     * It is inner so it can read and write the adapter's toggle fields and serviceType.
     */
    inner class HeaderViewHolder(
            val binding: ProductFilterBinding,
            val viewHolderListener: HeaderListener,
            val isUsableFilter: Boolean = true
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(totalCount: Int, order: String, filterCount: Int) {
            with(binding) {
                // The total is grouped by thousands through TextUtils2 and wrapped in the "총 …개"
                // label.
                tvProductCount.text = "총 ${TextUtils2.getFormatThousands(totalCount)}개"
                // Restyles only the "총" part of the label as 12-point bold.
                tvProductCount.changePartialStyle(root.context, "총", R.style.TextAppearance_App_12_Bold)
                tvOrder.text = order
                btnOrder.setOnSingleClickListener {
                    viewHolderListener.showOrderDialog()
                }
                btnFilter.setOnSingleClickListener {
                    viewHolderListener.showFilterDialog()
                }

                // The bundle toggle appears only for the CU service type and is hidden for every
                // other type.
                btnBundleFilter.visibility = if (this@SellerDetailAdapter.serviceType is ServiceType.CU) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                btnBundleFilter.isSelected = bundleFilterChecked
                btnBundleFilter.setOnSingleClickListener {
                    // The new state is the inverse of the current selection. It is stored in the
                    // adapter first so that a rebind of position 0 keeps it, and then it is
                    // reported to the listener.
                    bundleFilterChecked = !btnBundleFilter.isSelected
                    btnBundleFilter.isSelected = bundleFilterChecked
                    viewHolderListener.onBundleFilterChecked(bundleFilterChecked)
                }

                btnSoldOutFilter.isSelected = soldOutFilterChecked
                btnSoldOutFilter.setOnSingleClickListener {
                    soldOutFilterChecked = !btnSoldOutFilter.isSelected
                    btnSoldOutFilter.isSelected = soldOutFilterChecked
                    viewHolderListener.onSoldOutFilterChecked(soldOutFilterChecked)
                }

                btnFilter.visibility = if (isUsableFilter) View.VISIBLE else View.GONE
                // The badge shows only when at least one filter is applied. For example, 0 hides
                // it and 2 shows "2".
                tvFilterCount.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
                tvFilterCount.text = filterCount.toString()
            }
        }
    }
}
