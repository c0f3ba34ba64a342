/*
 * Binds a product to a horizontal list card, sizes its thumbnail by a chosen ViewType, and
 * forwards a tap on the card to the listener. The size is set once in init, so a holder keeps the
 * same thumbnail size across every later bind.
 */
package shaker.bar.com.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding15 as ProductHorizontalItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.getDp

class ProductHorizontalViewHolder(
    private val binding: ProductHorizontalItemBinding,
    private val viewHolderListener: ItemClickListener,
    viewHolderType: ViewType = ViewType.CompactType,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each type maps to a width and height passed through getDp: large card 230 by 177, square 165
     * by 165, and compact, the default, 134 by 162.
     */
    init {
        val (width, height) = when (viewHolderType) {
            ViewType.LargeCardType -> Pair(230.getDp(), 177.getDp())
            ViewType.SquareType -> Pair(165.getDp(), 165.getDp())
            ViewType.CompactType -> Pair(134.getDp(), 162.getDp())
        }
        binding.viewThumb.run {
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }

    fun bind(item: Item) = with(binding) {
        this.item = item
        this.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
        executePendingBindings()
    }

    sealed class ViewType {
        object LargeCardType : ViewType()
        object SquareType : ViewType()
        object CompactType : ViewType()
    }

    interface ItemClickListener {
        fun onItemClick(item: Item)
    }
}
