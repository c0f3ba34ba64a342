/*
 * Shows a seller's products in a RecyclerView as one header row followed by one row per product.
 * The header shows the total count, the current sort name and filter buttons. Its state lives in
 * adapter fields: each setter updates a field and then refreshes position 0 only. Products are
 * held in items, shifted by one, so list index i is drawn at adapter position i + 1. Header clicks
 * change the filter flags directly and are reported through HeaderListener, while product clicks
 * go to the item click listener.
 */
package shaker.bar.com.presentation.view.seller.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductFilterBinding as SellerProductHeaderBinding
import app.ui.binding.ProductItemBinding2 as ProductLinearBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.holder.ProductLinearViewHolder
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.TextUtils2 as PriceFormatter
import app.util.TextColorUtil

class SellerProductAdapter(
    private val headerListener: HeaderListener,
    private val contentListener: ProductLinearViewHolder.ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for product rows; index i appears at adapter position i + 1 because of the
     * header.
     */
    private val items: MutableList<Item> = mutableListOf()

    private var headerTotalCount = 0
    private var orderName = ""
    private var appliedFilterCount = 0

    private var serviceType: ServiceType = ServiceType.Partner
    private var bundleFilterChecked = false
    private var soldOutFilterChecked = false

    fun addItem(items: List<Item>) {
        // Offset by one for the header: with 3 items already present, new rows are inserted from
        // position 4.
        val startPosition = this.items.size + 1
        this.items.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    fun clear() {
        // Resets the header count as well as the products; orderName, serviceType and the filter
        // flags keep their values.
        headerTotalCount = 0
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows the header.
        return items.count() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Position 0 is always the header; every other position in range maps to a product.
            position == 0 -> VIEW_HEADER
            position == items.size + 1 -> VIEW_INVALID
            else -> VIEW_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductLinearViewHolder -> {
                // Position 0 is the header, so products are shifted by one
                holder.bind(items[position - 1])
            }
            is HeaderViewHolder -> {
                // The bundle and sold-out flags and serviceType are not passed here; bind reads
                // them from the adapter's fields.
                holder.bind(headerTotalCount, orderName, appliedFilterCount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_HEADER -> {
                HeaderViewHolder(
                    SellerProductHeaderBinding.inflate(inflater, parent, false),
                    headerListener
                )
            }

            VIEW_PRODUCT -> {
                ProductLinearViewHolder(
                    ProductLinearBinding.inflate(inflater, parent, false),
                    contentListener
                )
            }
            else -> {
                // Thrown for any view type other than header or product.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    fun setAppliedFilterCount(appliedFilterCount: Int) {
        this.appliedFilterCount = appliedFilterCount
        // Rebinds only the header row, so product rows are not redrawn.
        notifyItemChanged(0)
    }

    fun setHeader(totalCount: Int, orderName: String, serviceType: ServiceType) {
        headerTotalCount = totalCount
        this.orderName = orderName
        // serviceType decides on the next header bind whether the bundle filter button is shown.
        this.serviceType = serviceType
        notifyItemChanged(0)
    }

    fun setHeaderBundleFilter(isCheckedBundleFilter: Boolean) {
        bundleFilterChecked = isCheckedBundleFilter
        notifyItemChanged(0)
    }

    fun setHeaderSoldOutFilter(isCheckedSoldOutFilter: Boolean) {
        soldOutFilterChecked = isCheckedSoldOutFilter
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>) {
        // Replaces the whole list and redraws every row, the header included.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read and write the adapter's serviceType and filter flags.
     */
    inner class HeaderViewHolder(
        val binding: SellerProductHeaderBinding,
        val viewHolderListener: HeaderListener,
        val isUsableFilter: Boolean = true
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            totalCount: Int,
            order: String,
            appliedFilterCount: Int
        ) {
            // Formats the count with thousands grouping and then gives the prefix word its own
            // text style.
            binding.tvProductCount.text = "총 ${PriceFormatter.getFormatThousands(totalCount)}개"
            TextColorUtil.changePartialStyle(
                binding.tvProductCount, binding.root.context,
                "총", R.style.body2_400
            )

            binding.tvOrder.text = order
            // The click listeners are set again on every bind, so a reused holder calls this
            // holder's listener.
            binding.btnOrder.setOnSingleClickListener {
                viewHolderListener.showOrderDialog()
            }

            binding.btnFilter.setOnSingleClickListener {
                viewHolderListener.showFilterDialog()
            }

            // The bundle filter button is only visible when the service type is CU.
            binding.btnBundleFilter.isVisible = serviceType is ServiceType.CU
            binding.btnBundleFilter.isSelected = bundleFilterChecked
            binding.btnBundleFilter.setOnSingleClickListener {
                // The new state is the inverse of the button's selection. It is stored in the
                // adapter so a later rebind keeps it, and then it is reported.
                bundleFilterChecked = !binding.btnBundleFilter.isSelected
                binding.btnBundleFilter.isSelected = bundleFilterChecked
                viewHolderListener.onBundleFilterChecked(bundleFilterChecked)
            }

            binding.btnSoldOutFilter.isSelected = soldOutFilterChecked
            binding.btnSoldOutFilter.setOnSingleClickListener {
                soldOutFilterChecked = !binding.btnSoldOutFilter.isSelected
                binding.btnSoldOutFilter.isSelected = soldOutFilterChecked
                viewHolderListener.onSoldOutFilterChecked(soldOutFilterChecked)
            }

            binding.btnFilter.isVisible = isUsableFilter

            // The badge is hidden at zero; for example, 2 applied filters shows "2".
            binding.tvFilterCount.isVisible = appliedFilterCount > 0
            binding.tvFilterCount.text = "$appliedFilterCount"
        }
    }

    /**
     * Called from the header's buttons; the order and filter buttons only ask for dialogs to be
     * shown.
     */
    interface HeaderListener {
        fun showOrderDialog()
        fun showFilterDialog()
        fun onBundleFilterChecked(isChecked: Boolean)
        fun onSoldOutFilterChecked(isChecked: Boolean)
    }

    companion object {
        /**
         * Type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val VIEW_HEADER = 1
        const val VIEW_PRODUCT = 2
        const val VIEW_INVALID = 3
    }
}
