/*
 * Shows search results in one RecyclerView list: a sort and sold-out header, product cards, an
 * empty-state row, shimmer placeholders and one horizontal row of similar products. Callers
 * replace or extend the backing list through addEmptyView, addItems, addSimilarItems and
 * showLoadingIndicators, and each call triggers a full refresh. getItemViewType and
 * onCreateViewHolder share the integer codes 0 to 4, so a new row kind must be added to both. The
 * header reads the adapter's sortName and soldOutFilterChecked fields at bind time, and user
 * actions are sent back through AdapterListener.
 */
package shaker.bar.com.presentation.view.search.product

import analytics3.ProductCardAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemEmptyBinding
import app.ui.binding.OrderFilterBinding
import app.ui.binding.ProductItemBinding2
import app.ui.binding.ProductListBinding
import app.ui.binding.ShimmerThumbBinding
import app.ui.decoration.HorizontalSpacingDecoration
import shaker.bar.com.domain.model.product.Item
import app.util.getDp
import app.util.setOnSingleClickListener
import app.product.viewholder.CompactItemViewHolder
import app.product.viewholder.SizedViewHolder

class SearchProductResultAdapter(
    private val productViewHolderListener: CompactItemViewHolder.OnItemClickListener,
    private val adapterListener: AdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {}

    /**
     * Each subtype becomes one row; the sealed hierarchy keeps the when blocks exhaustive, so
     * adding a subtype breaks the build until getItemViewType handles it.
     */
    sealed class ProductListItem {
        data class Header(val count: Int) : ProductListItem()

        data class Product(val item: Item) : ProductListItem()

        data object Skeleton : ProductListItem()

        data class Empty(
            val emptyViewType: EmptyViewType,
        ) : ProductListItem()

        data class SimilarProduct(
            val item: List<Item>,
        ) : ProductListItem()
    }

    enum class EmptyViewType {
        HAS_SOLD_OUT,
        EMPTY,
    }

    interface AdapterListener {
        fun onSoldOutFilterChecked(isChecked: Boolean)

        fun showOrderDialog()

        fun clickSimilarProduct(item: Item)

        fun onSimilarProductScroll()
    }

    /**
     * Kept on the adapter rather than the holder so the toggle survives rebinding and view
     * recycling.
     */
    private var soldOutFilterChecked = false
    /**
     * The single source for positions and counts; in lists built by addEmptyView or a reset
     * addItems, index 0 is the Header.
     */
    private val items = mutableListOf<ProductListItem>()
    private var sortName: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun addEmptyView(
        hasSoldOutItems: Boolean,
        hasAvailableItems: Boolean,
        sortName: String,
    ) {
        // Only the "everything is sold out" case gets the button variant: for example,
        // hasSoldOutItems=true and hasAvailableItems=false gives HAS_SOLD_OUT, and any other
        // combination gives EMPTY.
        val emptyViewType =
            if (hasSoldOutItems && !hasAvailableItems) {
                EmptyViewType.HAS_SOLD_OUT
            } else {
                EmptyViewType.EMPTY
            }
        this.sortName = sortName
        items.clear()
        // The header stays visible with a zero count so sort and filter controls remain usable on
        // an empty result.
        items.add(ProductListItem.Header(0))
        items.add(ProductListItem.Empty(emptyViewType))
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(
        isReset: Boolean = false,
        items: List<Item>,
        count: Int,
        sortName: String,
    ) {
        // A reset rebuilds from the header and is the only path here that stores sortName and
        // count; paging keeps the existing header.
        if (isReset) {
            this.sortName = sortName
            this.items.clear()
            this.items.add(ProductListItem.Header(count))
        } else {
            // Drops the placeholders added by showLoadingIndicators so the appended products take
            // their place.
            this.items.removeAll { it is ProductListItem.Skeleton }
        }
        this.items.addAll(items.map { ProductListItem.Product(it) })
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSimilarItems(items: List<Item>) {
        removeSimilarItems()
        // 최대 4개 아래에 추가. 최대는 4+1
        val pos = this.items.size.coerceAtMost(4)
        this.items.add(pos, ProductListItem.SimilarProduct(items))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ProductListItem.Header -> 0
            is ProductListItem.Product -> 1
            is ProductListItem.Empty -> 2
            is ProductListItem.Skeleton -> 3
            is ProductListItem.SimilarProduct -> 4
        }

    /**
     * Returns the index of the first similar-products row, or -1 when none is present.
     */
    fun getSimilarProductPosition(): Int {
        var position = -1
        items.forEachIndexed { index, item ->
            if (item is ProductListItem.SimilarProduct) {
                return index
            }
        }
        return position
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Safe casts leave a holder unbound if its row kind does not match; skeleton rows have no
        // data to bind.
        when (holder) {
            is HeaderViewHolder -> (items[position] as? ProductListItem.Header)?.let { holder.bind(it.count) }
            is CompactItemViewHolder -> (items[position] as? ProductListItem.Product)?.let { holder.bind(it.item) }
            is EmptyViewHolder -> (items[position] as? ProductListItem.Empty)?.let { holder.bind(it.emptyViewType) }
            is SkeletonViewHolder -> Unit
            is SimilarProductViewHolder -> (items[position] as? ProductListItem.SimilarProduct)?.let { holder.bind(it.item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // These codes must match the values returned by getItemViewType, otherwise an
            // IllegalArgumentException is thrown.
            0 -> HeaderViewHolder(inflateHeaderView(parent))
            1 -> CompactItemViewHolder(inflateProductView(parent), productViewHolderListener)
            2 -> EmptyViewHolder(inflateEmptyView(parent))
            3 -> SkeletonViewHolder(inflateSkeletonView(parent))
            4 -> SimilarProductViewHolder(inflateSimilarView(parent))
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }

    /**
     * addSimilarItems also calls this, so at most one similar-products row exists at a time.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeSimilarItems() {
        items.removeAll { it is ProductListItem.SimilarProduct }
        notifyDataSetChanged()
    }

    /**
     * Clears the empty state, then fills with shimmer rows. A loading-more call also removes
     * products and the similar-products row before adding placeholders.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showLoadingIndicators(isLoadingMore: Boolean) {
        val hasEmptyItem = items.any { it is ProductListItem.Empty }
        val hasProductItem = items.any { it is ProductListItem.Product }
        val hasSimilarProductItem = items.any { it is ProductListItem.SimilarProduct }
        if (hasEmptyItem) items.removeAll { it is ProductListItem.Empty }
        if (hasProductItem && isLoadingMore) items.removeAll { it is ProductListItem.Product }
        if (hasSimilarProductItem && isLoadingMore) items.removeAll { it is ProductListItem.SimilarProduct }
        // The size is read before old skeletons are removed. If only the header is left, 20
        // placeholders are added. Header plus 10 products with isLoadingMore=false gives size 11,
        // so one trailing placeholder is added. Header plus 20 skeletons also gives one.
        val skeletonCount =
            when {
                items.size == 1 || isLoadingMore -> 20
                else -> 1
            }
        // Removing earlier placeholders keeps repeated calls from stacking skeleton rows.
        items.removeAll { it is ProductListItem.Skeleton }
        repeat(skeletonCount) {
            items.add(ProductListItem.Skeleton)
        }
        notifyDataSetChanged()
    }

    private fun inflateProductView(parent: ViewGroup): ProductItemBinding2 =
        ProductItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    private fun inflateHeaderView(parent: ViewGroup): OrderFilterBinding =
        OrderFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    private fun inflateSkeletonView(parent: ViewGroup): ShimmerThumbBinding =
        ShimmerThumbBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    private fun inflateEmptyView(parent: ViewGroup): ItemEmptyBinding =
        ItemEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    private fun inflateSimilarView(parent: ViewGroup): ProductListBinding =
        ProductListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    /**
     * Binds from adapter fields, so updateHeaderSort and updateHeaderSoldout only need to change a
     * field and rebind position 0.
     */
    inner class HeaderViewHolder(val binding: OrderFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(count: Int) {
            binding.tvTotalCount.text = count.toString() + "개"
            binding.tvOrder.text = sortName
            binding.btnOrder.setOnSingleClickListener { adapterListener.showOrderDialog() }
            binding.btnSoldOutFilter.isSelected = soldOutFilterChecked
            // The new state is the inverse of the button's current selection, is stored for later
            // rebinds, and is then reported to the listener.
            binding.btnSoldOutFilter.setOnSingleClickListener {
                soldOutFilterChecked = !binding.btnSoldOutFilter.isSelected
                binding.btnSoldOutFilter.isSelected = soldOutFilterChecked
                adapterListener.onSoldOutFilterChecked(soldOutFilterChecked)
            }
        }
    }

    inner class SkeletonViewHolder(binding: ShimmerThumbBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each holder owns its own nested adapter, so rebinding only swaps the list it shows.
     */
    inner class SimilarProductViewHolder(val binding: ProductListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val clickListener =
            object : SizedViewHolder.OnItemClickListener {
                override fun onItemClick(item: Item) {
                    adapterListener.clickSimilarProduct(item)
                }
            }
        private val similarAdapter = ProductCardAdapter(clickListener, SizedViewHolder.ViewHolderType.TallType)

        /**
         * Decoration and scroll listener are attached once per holder, at creation. Adding them in
         * bind would stack another one on every rebind.
         */
        init {
            binding.rvProduct.apply {
                adapter = similarAdapter
                addItemDecoration(
                    HorizontalSpacingDecoration(
                        getDp(0),
                        getDp(6),
                        getDp(0),
                    ),
                )
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Only movement toward positive dx or dy is reported. RecyclerView
                            // calls onScrolled with 0 and 0 after a layout pass, and this check
                            // filters that out.
                            if (dx > 0 || dy > 0) {
                                adapterListener.onSimilarProductScroll()
                            }
                        }
                    },
                )
            }
        }

        fun bind(item: List<Item>) {
            similarAdapter.setItem(item)
            // Counts products in the outer list: the bottom divider shows only when at least four
            // products exist, which means the row sits between products.
            val size = items.count { it is ProductListItem.Product }
            binding.dividerBottom.isVisible = size >= 4
        }
    }

    /**
     * Shows the message for the chosen empty type. The action button is visible only for
     * HAS_SOLD_OUT and reports the filter as turned on. It does not change soldOutFilterChecked;
     * updateHeaderSoldout does that.
     */
    inner class EmptyViewHolder(val binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(emptyViewType: EmptyViewType) {
            binding.apply {
                val message =
                    when (emptyViewType) {
                        EmptyViewType.HAS_SOLD_OUT -> "구매 가능한 상품이 없습니다."
                        EmptyViewType.EMPTY -> "조건에 맞는 상품이 없습니다.\n다른 필터로 변경해보세요."
                    }
                val btnMessage =
                    when (emptyViewType) {
                        EmptyViewType.HAS_SOLD_OUT -> "품절상품 보기"
                        else -> ""
                    }
                tvEmptyMessage.text = message
                btnEmptyAction.text = btnMessage
                btnEmptyAction.isVisible = emptyViewType == EmptyViewType.HAS_SOLD_OUT
                binding.btnEmptyAction.setOnSingleClickListener {
                    adapterListener.onSoldOutFilterChecked(true)
                }
            }
        }
    }

    /**
     * Skipped when the list is empty, since position 0 would not exist; otherwise it stores the
     * flag and rebinds the header row.
     */
    fun updateHeaderSoldout(isSoldOutChecked: Boolean) {
        if (items.isNotEmpty()) {
            this.soldOutFilterChecked = isSoldOutChecked
            notifyItemChanged(0)
        }
    }

    /**
     * Same guard as updateHeaderSoldout; the new sort name is applied when row 0 rebinds.
     */
    fun updateHeaderSort(sortName: String) {
        if (items.isNotEmpty()) {
            this.sortName = sortName
            notifyItemChanged(0)
        }
    }
}
