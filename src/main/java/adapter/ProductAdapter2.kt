/*
 * Feeds a horizontal product list. setItem replaces the items, and every row is a
 * ProductHorizontalViewHolder built with the click listener and display type given to the adapter.
 * One adapter instance therefore shows a single display type.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding15 as ProductHorizontalItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.holder.ProductHorizontalViewHolder

/** Horizontal product row: one ProductHorizontalViewHolder of the given type per item. */
class ProductAdapter2(
    private val listener: ProductHorizontalViewHolder.ItemClickListener,
    private val viewHolderType: ProductHorizontalViewHolder.ViewType,
) : RecyclerView.Adapter<ProductHorizontalViewHolder>() {

    private val items = mutableListOf<Item>()

    /**
     * The parameter shadows the field, hence this.items. The list is copied in and all rows are
     * redrawn.
     */
    fun setItem(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The RecyclerView viewType argument is ignored; every holder gets the constructor's
     * viewHolderType instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHorizontalViewHolder =
        ProductHorizontalViewHolder(
            ProductHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            viewHolderType
        )

    override fun onBindViewHolder(holder: ProductHorizontalViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
