/*
 * Shows autocomplete suggestions of three kinds, Region, Seller and String, each in its own row
 * layout within one RecyclerView list. getItemViewType maps the runtime class of each item to a
 * view-type constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the item back and fills the row. Tapping any row passes its bound item, untyped, to
 * clickListener. setItem replaces the whole list by way of clear.
 */
package shaker.bar.com.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.map.Region
import app.ui.binding.RegionItemBinding as ItemRegionBinding
import app.ui.binding.ItemAutoCompleteSellerBinding as ItemSellerBinding
import app.ui.binding.TextBinding as ItemSingleTextBinding
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.setProductServiceTag
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class AutoCompleteAdapter<T>(
    private val clickListener: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setItem and clear change this list, and both notify the adapter of each change.
     */
    private val items: ArrayList<T> = arrayListOf()

    companion object {
        const val INVALID_VIEW_TYPE = -1
        const val VIEW_TYPE_REGION = 0
        const val VIEW_TYPE_SELLER = 1
        const val VIEW_TYPE_SINGLE_TEXT = 2
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a Region, Seller or String yields INVALID_VIEW_TYPE, which
        // onCreateViewHolder answers by throwing, so T must in practice hold only these three
        // classes.
        return when (items[position]) {
            is Region -> {
                VIEW_TYPE_REGION
            }

            is Seller -> {
                VIEW_TYPE_SELLER
            }

            is String -> {
                VIEW_TYPE_SINGLE_TEXT
            }

            else -> {
                INVALID_VIEW_TYPE
            }
        }
    }

    /**
     * Each holder class pairs with one view type, so each cast relies on the item at this position
     * still having the class getItemViewType saw for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is AutoCompleteAdapter<*>.RegionViewHolder -> {
                holder.bind(items[position] as Region)
            }

            is AutoCompleteAdapter<*>.SellerViewHolder -> {
                holder.bind(items[position] as Seller)
            }

            is AutoCompleteAdapter<*>.SingleTextViewHolder -> {
                holder.bind(items[position] as String)
            }

            else -> {}
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_REGION -> {
                val binding =
                    ItemRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RegionViewHolder(binding)
            }

            VIEW_TYPE_SELLER -> {
                val binding =
                    ItemSellerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerViewHolder(binding)
            }

            VIEW_TYPE_SINGLE_TEXT -> {
                val binding =
                    ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleTextViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Inside this method, items.size is the parameter's size. Replacing 3 rows with 5 sends a
     * removal of 3 rows at 0, then an insertion of 5 rows at 0.
     */
    fun setItem(items: List<T>) {
        clear()
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    fun clear() {
        // The count is read before clearing because itemCount is 0 afterwards, which would make
        // the removal range empty.
        val initialSize = itemCount
        items.clear()
        notifyItemRangeRemoved(0, initialSize)
    }

    inner class RegionViewHolder(
        private val binding: ItemRegionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Region) {
            binding.tvName.text = item.name
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnSingleClickListener {
                clickListener(item)
            }
        }
    }

    inner class SellerViewHolder(
        private val binding: ItemSellerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Seller) {
            // The tag shown comes from the seller's serviceType.
            binding.tvServiceTag.setProductServiceTag(item.serviceType)
            binding.tvName.text = item.name
            binding.tvAddress.text = item.address
            binding.root.setOnSingleClickListener {
                clickListener(item)
            }
        }
    }

    inner class SingleTextViewHolder(
        private val binding: ItemSingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvText.text = item
            binding.root.setOnSingleClickListener {
                clickListener(item)
            }
        }
    }
}
