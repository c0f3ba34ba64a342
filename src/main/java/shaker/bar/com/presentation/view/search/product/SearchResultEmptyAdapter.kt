/*
 * Lists products under a fixed header row that reports an empty search result. Position 0 is
 * always the header, and positions from 1 on map to items shifted by one. getItemCount,
 * getItemViewType, onBindViewHolder and addItem all keep that one-row offset. The header reads
 * totalCount and emptyProductVisible from the adapter when it is bound, so their setters rebind
 * position 0 to show new values.
 */
package shaker.bar.com.presentation.view.search.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding as ItemProductGridBinding
import app.ui.binding.ItemSearchResultEmptyHeaderBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.holder.ProductGridViewHolder
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchResultEmptyAdapter(private val itemHolderListener: ProductGridViewHolder.ItemClickListener, private val onSearchStore: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_EMPTY_HEADER = 0
        const val VIEW_TYPE_TODAY_BEST_PRODUCT = 1
    }
    private val items = mutableListOf<Item>()

    private var totalCount: Int = 0

    private var emptyProductVisible: Boolean = false

    /**
     * One more than the item count to make room for the header, so an empty list still shows the
     * header.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_EMPTY_HEADER else VIEW_TYPE_TODAY_BEST_PRODUCT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyMessageViewHolder) {
            holder.bind()
        } else if (holder is ProductGridViewHolder) {
            // Subtract one to skip the header: adapter position 1 shows items[0].
            holder.bind(items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EMPTY_HEADER) {
            EmptyMessageViewHolder(
                ItemSearchResultEmptyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ProductGridViewHolder(
                ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemHolderListener
            )
        }
    }

    fun addItem(items: List<Item>) {
        // New rows start at the old lastIndex + 2 in adapter positions. With 3 items (lastIndex
        // 2), the first added item lands at list index 3, which is adapter position 4. With no
        // items, lastIndex is -1 and insertion starts at position 1.
        val sps = this.items.lastIndex
        this.items.addAll(items)
        notifyItemRangeInserted(sps + 2, items.size)
    }
    fun setEmptyProductVisible(isVisible: Boolean) {
        this.emptyProductVisible = isVisible
        notifyItemChanged(0)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the header shows the count, so only position 0 is rebound.
     */
    fun setTotalCount(count: Int) {
        this.totalCount = count
        notifyItemChanged(0)
    }

    inner class EmptyMessageViewHolder(val binding: ItemSearchResultEmptyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvTotalCount.text = "${totalCount}개"
            binding.tvEmptyMessage.text = "검색 결과가 없습니다.\n검색어 혹은 픽업지역을 변경해보세요."
            binding.tvEmptyMessageDesc.text = "혹시 매장을 찾고 계시나요? 🔎"

            binding.btnSearchStore.setOnSingleClickListener {
                onSearchStore.invoke()
            }

            // The label and divider above the product list appear only if the last call to
            // setEmptyProductVisible passed true.
            binding.tvDailyOrderProductTitleLabel.visibility = if(emptyProductVisible) View.VISIBLE else View.GONE
            binding.divider2.visibility = if(emptyProductVisible) View.VISIBLE else View.GONE
        }
    }
}
