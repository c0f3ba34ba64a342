/*
 * Shows a wish list in a RecyclerView as one sort header followed by product rows. The items list
 * starts with a Header at index 0, and only updateSort replaces it. addItems appends Product
 * entries after it, and clearWishProduct and removeItem drop them again. getItemViewType maps each
 * entry to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the entry back by position. Clicks in either holder go to the WishListListener given to
 * the constructor; product clicks look up their Wish from the holder's current adapter position.
 */
package shaker.bar.com.presentation.view.main.wish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderButtonsBinding as WishListHeaderBinding
import app.ui.binding.ProductItemBinding5 as ProductItemBinding
import app.util.setOnSingleClickListener
import app.wish.Wish
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortAdapter

class WishListAdapter(
    private val viewHolderListener: WishListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both subtypes are data classes, so entries compare by value, and removeItem depends on that.
     */
    sealed class WishListItem {
        data class Header(val sort: SortAdapter.Sort) : WishListItem()
        data class Product(val wish: Wish) : WishListItem()
    }

    /**
     * Starts with only the header, so position 0 is the header and products begin at 1.
     */
    private val items = mutableListOf<WishListItem>(
        WishListItem.Header(SortAdapter.Sort(
            id = "-created_at" ,   // 기본 최근담은순
            text = "최근 담은순",
            checked = true         // 첫 화면 최근 담은순이 기본
        ))
    )

    interface WishListListener {
        fun onSortClick()
        fun onProductEditClick()
        fun onItemClick(wish: Wish)
        fun onItemRemove(wish: Wish)         // 삭제버튼 클릭
        fun onPaymentClick(wish: Wish)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PRODUCT = 1
    }

    /**
     * New rows go after the existing entries. Example: with only the header, size is 1, and adding
     * 3 wishes reports an insert at positions 1 to 3.
     */
    fun addItems(items: List<Wish>) {
        val products = items.map { WishListItem.Product(it) }
        val start = this.items.size
        this.items.addAll(products)
        notifyItemRangeInserted(start, items.size)
    }


    inner class HeaderViewHolder(
        private val binding: WishListHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Header buttons only forward the click and need no position.
            binding.btnOrder.setOnSingleClickListener { view ->
                val adapter = this@WishListAdapter
                adapter.viewHolderListener.onSortClick()
            }
            binding.btnProductEdit.setOnSingleClickListener { view ->
                val adapter = this@WishListAdapter
                adapter.viewHolderListener.onProductEditClick()
            }
        }
        fun bind(sort: SortAdapter.Sort) {
            binding.tvOrder.text = sort.text
        }
    }

    inner class ProductViewHolder(
        private val binding: ProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // 삭제 버튼
            binding.btnDelete.setOnSingleClickListener { view ->
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is not tied to a row,
                // such as during a pending removal; the guard skips the click instead of indexing
                // with -1.
                if (position != RecyclerView.NO_POSITION) {
                    // The cast holds because only Product entries get the product view type.
                    val item = items[position] as WishListItem.Product
                    val adapter = this@WishListAdapter
                    adapter.viewHolderListener.onItemRemove(item.wish)
                }
            }

            // 아이템 클릭
            binding.root.setOnSingleClickListener { view ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = items[position] as WishListItem.Product
                    val adapter = this@WishListAdapter
                    adapter.viewHolderListener.onItemClick(item.wish)
                }
            }

            binding.btnPayment.setOnSingleClickListener { view ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = items[position] as WishListItem.Product
                    val adapter = this@WishListAdapter
                    adapter.viewHolderListener.onPaymentClick(item.wish)
                }
            }

        }

        /**
         * Binds the Wish's item to the layout variable, not the Wish itself.
         */
        fun bind(item: Item) {
            binding.item = item
        }
    }

    /**
     * Header maps to 0 and Product to 1; onCreateViewHolder reads these values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WishListItem.Header -> VIEW_TYPE_HEADER
            is WishListItem.Product -> VIEW_TYPE_PRODUCT
        }
    }

    /**
     * Any other view type throws, but getItemViewType returns only the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = WishListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_PRODUCT -> {
                val binding = ProductItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class matches the entry type at that position, so each cast matches.
        when (holder) {
            is HeaderViewHolder -> {
                val item = items[position] as WishListItem.Header
                holder.bind(item.sort)
            }

            is ProductViewHolder -> {
                val item = items[position] as WishListItem.Product
                holder.bind(item.wish.item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Overwrites index 0, which holds the header, and rebinds only that row.
     */
    fun updateSort(sort: SortAdapter.Sort) {
        items[0] = WishListItem.Header(sort)
        notifyItemChanged(0)
    }

    /**
     * Keeps the header and drops every product, then redraws the whole list.
     */
    fun clearWishProduct() {
        items.removeAll { it is WishListItem.Product }
        notifyDataSetChanged()
    }

    fun removeItem(wish: Wish) {
        // indexOf finds the first entry equal to a new Product with this Wish. If none is found it
        // returns -1, and nothing is removed.
        val position = items.indexOf(WishListItem.Product(wish))
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

}
