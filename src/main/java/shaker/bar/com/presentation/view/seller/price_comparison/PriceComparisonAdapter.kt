/*
 * Shows a seller price list built from one mixed list of header rows with sort and filter
 * controls, seller rows, message rows and placeholder skeleton rows. The runtime type of each
 * element picks its row kind, so callers fill the list with ItemSeller, ItemSellerListHeader,
 * LoadingSkeleton or String values. Skeletons are appended by addLoadingSkeleton and dropped by
 * the next addItem, so a page of results replaces its own placeholders. Clicks and filter toggles
 * go to AdapterListener, and the Location from setLocation is used only when seller rows are next
 * bound.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.bind
import app.ui.binding.EmptyBinding2
import app.ui.binding.SellerLayoutBinding
import app.ui.binding.SellerPriceSkeletonBinding
import app.ui.binding.SortFilterBinding
import itemseller.ItemSeller
import shaker.bar.com.domain.model.location.Location
import app.util.dp
import app.util.setOnSingleClickListener

/**
 * fullHeight only decides the height of message rows: match parent when true, otherwise a fixed
 * 312 dp.
 */
class PriceComparisonAdapter(private val adapterListener: AdapterListener,
                             private val fullHeight: Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterListener {
        fun onItemClick(item: ItemSeller)
        fun onSellerNameClick(item: ItemSeller)
        fun showOrderDialog()
        fun onSoldOutFilterChecked(isChecked: Boolean)
        fun onSamePriceGroupChecked(isChecked: Boolean)
        fun showSamePriceDialog(item: ItemSeller)
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_BODY = 1
        const val VIEW_TYPE_EMPTY = 2
        const val VIEW_TYPE_SKELETON_LOADING = 3

        // Placeholder row shown while seller prices are loading
        class LoadingSkeleton
    }

    /**
     * Holds every row in display order, with elements of different types side by side.
     */
    private val items = mutableListOf<Any>()
    /**
     * setLocation does not notify, so rows already on screen keep the old location until they are
     * rebound.
     */
    private var location: Location = Location()

    private fun isNotSkeleton(item: Any) = !isSkeleton(item)
    private fun isSkeleton(item: Any) = item is LoadingSkeleton

    private fun removeSkeletons() {
        // Drops skeletons wherever they sit in the list, not only at the end.
        items.removeAll(this::isSkeleton)
    }

    /**
     * Example: [header, s1, skeleton, skeleton] followed by addItem([s2]) becomes [header, s1,
     * s2].
     */
    fun addItem(items: List<Any>) {
        removeSkeletons()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A count of zero or less adds nothing but still triggers a full refresh.
     */
    fun addLoadingSkeleton(count: Int) {
        val list = mutableListOf<LoadingSkeleton>()
        for (i in 0 until count) {
            list.add(LoadingSkeleton())
        }

        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces everything, skeletons included, so it needs no separate removeSkeletons call.
     */
    fun setItem(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps only the skeletons, which is the reverse of removeSkeletons, so a reload can show
     * placeholders while the old results go away.
     */
    fun clearItem() {
        items.removeAll(this::isNotSkeleton)
        notifyDataSetChanged()
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a seller, header or skeleton counts as a message row.
        return when (items[position]) {
            is ItemSeller -> VIEW_TYPE_BODY
            is SellerPriceComparisonViewModel.ItemSellerListHeader -> VIEW_TYPE_HEADER
            is LoadingSkeleton -> VIEW_TYPE_SKELETON_LOADING
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(items[position] as SellerPriceComparisonViewModel.ItemSellerListHeader)
        } else if (holder is ItemSellerViewHolder) {
            holder.bind(items[position] as ItemSeller)
        } else if (holder is EmptyViewHolder) {
            // Message rows are bound by casting the element to String, so the text to show is the
            // list element itself.
            holder.bind(items[position] as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(SortFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_TYPE_BODY -> {
                ItemSellerViewHolder(SellerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_TYPE_EMPTY -> {
                val layoutBinding = EmptyBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

                // The height is set on the inflated root's params, which exist because inflate is
                // given the parent without attaching.
                if (fullHeight) {
                    layoutBinding.root.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                } else {
                    layoutBinding.root.layoutParams.height = 312.dp
                }

                EmptyViewHolder(layoutBinding)
            }

            VIEW_TYPE_SKELETON_LOADING -> {
                val binding = SellerPriceSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SkeletonViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    inner class EmptyViewHolder(private val binding: EmptyBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvEmpty.text = item
        }
    }


    inner class ItemSellerViewHolder(private val binding: SellerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemSeller) {
            val currentSeller = binding.layoutCurrentSeller
            // Passes the adapter's current location with the seller, so a setLocation call only
            // shows on later binds.
            currentSeller.bind(item, location)
            binding.root.setOnSingleClickListener { adapterListener.onItemClick(item) }
            binding.layoutCurrentSeller.tvSellerName.setOnSingleClickListener {
                adapterListener.onSellerNameClick(item)
            }
            binding.layoutCurrentSeller.imgSellerArrow.setOnSingleClickListener {
                adapterListener.onSellerNameClick(item)
            }
            binding.layoutCurrentSeller.btnSamePriceAll.setOnSingleClickListener {
                adapterListener.showSamePriceDialog(item)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: SortFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SellerPriceComparisonViewModel.ItemSellerListHeader) = with(binding) {
            // At least one sort entry must have checked set, or first throws
            // NoSuchElementException.
            tvOrder.text = item.sortList.first { it.checked }.text
            imgDownArrow.visibility = if (item.isAvailableSortSelect) View.VISIBLE else View.GONE

            // The click listener is always set, but the order dialog is only requested when the
            // header allows sort selection.
            btnOrder.setOnSingleClickListener { if (item.isAvailableSortSelect) adapterListener.showOrderDialog() }

            btnSoldOutFilter.isSelected = item.isIncludeSoldOutChecked
            btnSoldOutFilter.setOnSingleClickListener {
                // The button flips its own selected state before reporting it, and the header item
                // is not changed. A rebind resets the button to the item's value unless the
                // listener updates the data.
                btnSoldOutFilter.isSelected = !btnSoldOutFilter.isSelected
                adapterListener.onSoldOutFilterChecked(btnSoldOutFilter.isSelected)
            }

            btnSamePriceGroupFilter.isSelected = item.isSamePriceGroupChecked
            btnSamePriceGroupFilter.visibility = if (item.isVisibleSamePriceGroupFilter) View.VISIBLE else View.GONE
            btnSamePriceGroupFilter.setOnSingleClickListener {
                btnSamePriceGroupFilter.isSelected = !btnSamePriceGroupFilter.isSelected
                adapterListener.onSamePriceGroupChecked(btnSamePriceGroupFilter.isSelected)
            }
        }
    }

    /**
     * Skeleton rows show static placeholder layout and have no bind step.
     */
    inner class SkeletonViewHolder(binding: SellerPriceSkeletonBinding) : RecyclerView.ViewHolder(binding.root)
}
