/*
 * Shows a list of Item values in a RecyclerView through SizedViewHolder rows, all built with the
 * same listener and holder type. setItem replaces the list. onBindViewHolder binds a row and then
 * queues a height pass that measures the row and stretches it to the tallest height seen, kept in
 * one counter that all rows share.
 */
package analytics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.SizedViewHolder
import app.ui.binding.ProductItemBinding15
import shaker.bar.com.domain.model.product.Item

class ProductCardAdapter(
    private val viewHolderListener: SizedViewHolder.OnItemClickListener,
    private val viewHolderType: SizedViewHolder.ViewHolderType
) : RecyclerView.Adapter<SizedViewHolder>() {

    private var _items = mutableListOf<Item>()
    /**
     * Starts at 0 and only grows; nothing resets it, not even setItem.
     */
    private var _maxBottomItemHeight = 0

    // Gives every item the height of the tallest item measured so far.
    private fun adjustItemHeight(holder: RecyclerView.ViewHolder) {
        // Runs later on the UI thread, so the width read below is the one the row has then, not
        // the one it had during binding.
        holder.itemView.post {
            val view = holder.itemView
            val vpWidth = view.width

            // With an exact width and an unspecified height, measuredHeight becomes the height the
            // bound content wants at that width.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(vpWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )

            // For measured heights of 120, 150 and 100 in that order, the rows get 120, 150 and
            // 150.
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
        // The new list may be longer or shorter, so the whole list is announced as changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SizedViewHolder, position: Int) {
        holder.bind(_items[position])
        adjustItemHeight(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizedViewHolder {
        return SizedViewHolder(
            binding = ProductItemBinding15.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            viewHolderListener = viewHolderListener,
            viewHolderType = viewHolderType
        )
    }
}
