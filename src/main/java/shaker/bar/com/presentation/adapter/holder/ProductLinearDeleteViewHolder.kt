/*
 * Binds a product to a list row with four actions, each routed to its own ItemActionListener
 * method: the delete button, the whole row, the cart button and the payment button.
 */
package shaker.bar.com.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding5 as ProductLinearDeleteItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ProductLinearDeleteViewHolder(
    private val binding: ProductLinearDeleteItemBinding,
    private val viewHolderListener: ItemActionListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Handlers are set again on every bind, so a recycled row reports the item it now shows and
     * not the one it showed before.
     */
    fun bind(item: Item) = with(binding) {
        this.item = item
        this.btnDelete.setOnSingleClickListener {
            viewHolderListener.onItemRemove(item)
        }
        this.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
        this.btnCart.setOnSingleClickListener {
            viewHolderListener.onCartClick(item)
        }
        this.btnPayment.setOnSingleClickListener {
            viewHolderListener.onPaymentClick(item)
        }
    }

    interface ItemActionListener {
        fun onItemRemove(item: Item)
        fun onItemClick(item: Item)
        fun onCartClick(item: Item)
        fun onPaymentClick(item: Item)
    }
}
