/*
 * Holds the product list of a section tab and supports paging. setItems and clear redraw
 * everything, while addItems appends a page and announces only the inserted range. Every row is an
 * ItemViewHolder sharing one click listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.ItemViewHolder
import app.ui.binding.ContentBinding
import shaker.bar.com.domain.model.product.Item

/** 상품 섹션 탭의 상품 목록 */
class ProductSectionAdapter(
    private val listener: ItemViewHolder.OnItemClickListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    private val items = mutableListOf<Item>()

    fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<Item>) {
        // The start index is read before appending. With 20 items and a page of 10, rows 20 to 29
        // are reported as inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Picks one item at random and returns its thumbnail; an empty list gives an empty string.
     */
    fun getRandomThumbnail(): String = items.randomOrNull()?.thumbnailImage ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ContentBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])
}
