/*
 * Shows a product list below a fixed first row and appends placeholder rows while more products
 * load. Adapter positions are shifted by headerCount: position 0 is always the header row, and
 * position p reads items[p - 1]. setItem replaces the list and decides whether the header's title
 * and divider show. showLoadingIndicators appends skeleton entries, and addItem removes them and
 * appends the next products. Each change redraws all rows.
 */
package productlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ContentBinding
import app.ui.binding.DailyOrderBinding
import app.ui.binding.ShimmerBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item

class ProductListAdapter(
    private val itemHolderListener: ItemViewHolder.OnItemClickListener,
    private val onSearchStore: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only product and skeleton entries; the header row is not stored here, which is why
     * positions are offset by headerCount.
     */
    private var items = mutableListOf<ListItem>()

    /**
     * Starts true, so the header title and divider stay invisible until setItem is called with a
     * nonzero order.
     */
    private var hideHeader = true

    companion object {

        /**
         * In onCreateViewHolder this type produces the SearchStoreViewHolder header row.
         */
        const val VIEW_TYPE_EMPTY_HEADER = 0
    }

    private val headerCount = 1

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>, order: Int) {
        // Order 0 hides the header title and divider, and any other value, negative ones included,
        // shows them.
        hideHeader = (order == 0)
        this.items.clear()
        this.items.addAll(items.map { ListItem.Product(it) })
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLoadingIndicators(){
        // The size is read before old skeletons are removed. With 5 products and no skeletons the
        // result is 3, giving 8 entries; calling again sees 8, which is even, so it removes 3 and
        // adds 2. An empty list gets 10.
        val itemsCount = if (items.isEmpty()) 10 else if (items.size % 2 == 1) 3 else 2
        items.removeAll { it is ListItem.Skeleton}
        repeat(itemsCount) {
            items.add(ListItem.Skeleton)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem (items: List<Item>) {

        // Placeholders are dropped first so the new products follow the earlier ones directly.
        this.items.removeAll { it is ListItem.Skeleton }

        this.items.addAll(items.map { ListItem.Product(it) })

        notifyDataSetChanged()
    }

    // 1: product row, 2: loading skeleton row
    override fun getItemViewType(position: Int): Int = when {
        // The header sits at position 0 whatever the list holds, so getItemCount is at least 1
        // even when the list is empty.
        position == 0 -> VIEW_TYPE_EMPTY_HEADER
        else -> when (items[position - headerCount]){
            is ListItem.Product -> 1
            is ListItem.Skeleton -> 2
        }
    }

    override fun getItemCount(): Int {
        return headerCount + items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skeleton holders match neither check and bind nothing.
        if (holder is SearchStoreViewHolder) {
            holder.bind()
        } else if (holder is ItemViewHolder) {
            val itemPosition = position - headerCount
            // The cast gives null for a Skeleton entry, and the holder then keeps whatever it
            // showed before.
            val item = items[itemPosition] as? ListItem.Product
            item?.let {
                holder.bind(item.item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_EMPTY_HEADER -> SearchStoreViewHolder(inflateSearchStore(parent))
            // Every type other than 0 and 1, which here means 2 for skeleton rows, gets the
            // shimmer layout.
            1 -> ItemViewHolder(inflateProductItem(parent), itemHolderListener)
            else -> EmptyHeaderViewHolder(inflateEmptyHeader(parent))
        }
    }


    private fun inflateEmptyHeader(parent: ViewGroup): ShimmerBinding {
        return ShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private fun inflateProductItem(parent: ViewGroup): ContentBinding {
        return ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private fun inflateSearchStore(parent: ViewGroup): DailyOrderBinding {
        return DailyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    inner class EmptyHeaderViewHolder(binding: ShimmerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchStoreViewHolder(val binding: DailyOrderBinding) :
        RecyclerView.ViewHolder(binding.root){
        private fun onSearchStoreClick(view: View) {
            onSearchStore()
        }
        fun bind() {

            val btnDailyRoot = binding.btnSearchStore

            // Clicks call the onSearchStore lambda passed to the constructor; the listener is set
            // again on each bind.
            btnDailyRoot.setOnSingleClickListener(::onSearchStoreClick)

            val btnTitle = binding.tvDailyOrderProductTitleLabel

            // hideHeader is read at bind time, so the redraw in setItem is what makes a new order
            // value visible. INVISIBLE keeps the view's space in the layout.
            btnTitle.visibility = if (hideHeader) View.INVISIBLE else View.VISIBLE

            val divider = binding.divider

            divider.visibility = if(hideHeader) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Skeleton is one shared object, so removeAll with an is-check clears every placeholder in one
     * pass.
     */
    sealed class ListItem {
        data class Product(val item: Item) : ListItem()
        data object Skeleton : ListItem()
    }

}
