/*
 * Shows a list of Item in CompactItemViewHolder rows and hands clicks to the listener given;
 * setItems replaces the rows and addItems appends.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.CompactItemViewHolder
import app.ui.binding.ProductItemBinding2
import shaker.bar.com.domain.model.product.Item

/** One seller's search results: a plain list of compact product rows. */
class ProductWithSellerAdapter(
    private val listener: CompactItemViewHolder.OnItemClickListener
) : RecyclerView.Adapter<CompactItemViewHolder>() {
    /**
     * The adapter's own copy; later changes to a passed list do not show.
     */
    private val items = mutableListOf<Item>()

    fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Example: with 20 rows, adding 10 notifies only positions 20 to 29.
     */
    fun addItems(list: List<Item>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompactItemViewHolder =
        CompactItemViewHolder(
            ProductItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: CompactItemViewHolder, position: Int) = holder.bind(items[position])
}
