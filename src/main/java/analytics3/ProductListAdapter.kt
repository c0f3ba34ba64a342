/*
 * Feeds a paged product list, with placeholder skeleton rows, into a RecyclerView. Each row is a
 * ListItem, either a Product wrapping an Item or the Skeleton object. getItemViewType maps the
 * rows to two view types, onCreateViewHolder builds an ItemViewHolder or a SkeletonViewHolder from
 * that type, and onBindViewHolder binds only products. showLoadingIndicators appends skeletons,
 * addItem then drops them (or the whole list) and appends the next page, and clear empties
 * everything, each step sending its own range notices.
 */
package analytics3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ContentBinding
import app.ui.binding.ShimmerBinding
import shaker.bar.com.domain.model.product.Item

class ProductListAdapter(
    private val viewHolderListener: ItemViewHolder.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var _items = mutableListOf<ListItem>()

    fun addItem(items: List<Item>, isNewList: Boolean = false) {
        // Example: 10 products and 3 skeletons give shown = 13; after removal the size is 10, so 3
        // rows are removed at position 10 and the page is inserted from position 10.
        val shown = _items.size
        if (isNewList) {
            _items.clear()
        } else {
            _items.removeAll { it.isSkeleton }
        }
        // The dropped rows (the old list, or the skeletons at its end) are reported before the new ones.
        notifyItemRangeRemoved(_items.size, shown - _items.size)

        val positionStart = _items.size
        _items.addAll(items.map { ListItem.Product(it) })
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun clear() {
        val size = _items.size
        _items.clear()
        notifyItemRangeRemoved(POSITION_START, size)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (_items[position]) {
            is ListItem.Product -> TYPE_PRODUCT
            is ListItem.Skeleton -> TYPE_SKELETON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewType gives Product rows TYPE_PRODUCT, which
        // onCreateViewHolder turns into an ItemViewHolder; skeleton rows need no data.
        when (val item = _items[position]) {
            is ListItem.Product -> (holder as ItemViewHolder).bind(item.item)
            is ListItem.Skeleton -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PRODUCT -> ItemViewHolder(parent.inflateProductBinding(), viewHolderListener)
            else -> SkeletonViewHolder(parent.inflateSkeletonBinding())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLoadingIndicators(errorDataExists: Boolean) {
        // With rows shown and no error, an odd row count adds 3 skeletons and an even one adds 2
        // (5 rows give 3); an empty list or an error adds 20. The count uses the size before the
        // old skeletons are removed.
        val count = when {
            _items.isNotEmpty() && !errorDataExists ->
                if (_items.size % 2 == 1) SKELETON_COUNT_ODD else SKELETON_COUNT_EVEN

            else -> SKELETON_COUNT_DEFAULT
        }

        _items.removeAll { it.isSkeleton }
        repeat(count) { _items.add(ListItem.Skeleton) }
        notifyDataSetChanged()
    }

    private val ListItem.isSkeleton get() = this is ListItem.Skeleton

    private fun ViewGroup.inflateProductBinding() =
        ContentBinding.inflate(LayoutInflater.from(context), this, false)

    private fun ViewGroup.inflateSkeletonBinding() =
        ShimmerBinding.inflate(LayoutInflater.from(context), this, false)

    sealed class ListItem {
        data class Product(val item: Item) : ListItem()
        data object Skeleton : ListItem()
    }

    inner class SkeletonViewHolder(binding: ShimmerBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_PRODUCT = 0
        private const val TYPE_SKELETON = 1
        private const val POSITION_START = 0
        private const val SKELETON_COUNT_DEFAULT = 20
        private const val SKELETON_COUNT_ODD = 3
        private const val SKELETON_COUNT_EVEN = 2
    }
}
