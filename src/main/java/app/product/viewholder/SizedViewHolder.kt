/*
 * Shows one product item whose thumbnail size is fixed when the holder is built, chosen by
 * ViewHolderType with TallType as the default. bind then fills the data binding and sends row taps
 * to the listener. The size is set only in init, so a holder keeps a single type for its whole
 * life.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding15
import app.util.TextUtils2
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item

class SizedViewHolder(private val binding: ProductItemBinding15, private val viewHolderListener: OnItemClickListener,
                      viewHolderType: ViewHolderType = ViewHolderType.TallType)
    : RecyclerView.ViewHolder(binding.root) {

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }

    sealed class ViewHolderType {
        object TallType : ViewHolderType()
        object WideType : ViewHolderType()
        object SquareType : ViewHolderType()
    }

    fun bind(item: Item) {
        binding.item = item
        binding.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
        binding.executePendingBindings()
    }

    init {
        // thumbnail width/height per view holder type
        val viewHolderParams = when(viewHolderType) {
            // The pairs are width and height in dp, converted by TextUtils2.getDp. For example,
            // WideType gives 230 by 177 dp, while SquareType gives 165 by 165.
            ViewHolderType.WideType -> Pair<Int, Int>(TextUtils2.getDp(230), TextUtils2.getDp(177))
            ViewHolderType.SquareType -> Pair<Int, Int>(TextUtils2.getDp(165), TextUtils2.getDp(165))
            ViewHolderType.TallType -> Pair<Int, Int>(TextUtils2.getDp(134), TextUtils2.getDp(162))
        }
        // viewThumb must already have layout params, because they are dereferenced here. Assigning
        // the changed params back makes the view take the new size.
        binding.viewThumb.layoutParams = binding.viewThumb.layoutParams.also {
            it.width = viewHolderParams.first
            it.height = viewHolderParams.second
        }
    }
}
