/*
 * Works like ProductCardAdapter but with its own holder: each row binds an Item into a
 * ProductItemBindingBase and reports single clicks to the OnItemClickListener passed in. setItem
 * swaps the list. onBindViewHolder binds a row and then queues a measure pass that raises the row
 * to the tallest height recorded in _maxBottomItemHeight, which all rows share.
 */
package analytics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBindingBase
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item

class ProductItemAdapter(
    private val adapterListener: OnItemClickListener,
) : RecyclerView.Adapter<ProductItemAdapter.ProductViewHolder>() {

    private var _items = mutableListOf<Item>()
    /**
     * Never lowered, so a row only grows toward the tallest height seen since the adapter was
     * created.
     */
    private var _maxBottomItemHeight = 0

    // Gives every item the height of the tallest item measured so far.
    private fun adjustItemHeight(holder: RecyclerView.ViewHolder) {
        holder.itemView.post {
            val view = holder.itemView
            val vpWidth = view.width

            view.measure(
                View.MeasureSpec.makeMeasureSpec(vpWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )

            if (view.measuredHeight > _maxBottomItemHeight) {
                _maxBottomItemHeight = view.measuredHeight
                view.layoutParams.height = view.measuredHeight
            } else {
                view.layoutParams.height = _maxBottomItemHeight
            }

            view.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    fun setItem(items: List<Item>) {
        _items.clear()
        _items.addAll(items)
        // Reports positions from 0 up to the new size as changed, for example 8 positions for a
        // new list of 8 items, with no separate insert or remove notice.
        notifyItemRangeChanged(0, _items.size)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(_items[position])
        adjustItemHeight(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ProductItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ProductViewHolder(
        private val binding: ProductItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind sets the item on the binding and replaces the click listener, so a recycled
         * row reports the item it now shows.
         */
        fun bind(item: Item) {
            binding.item = item
            binding.root.setOnSingleClickListener { adapterListener.onItemClick(item) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }
}
