/*
 * Shows Item rows with a thumbnail, a name and an optional Vivino score, and opens the product
 * detail web view by item id on tap. setItems copies the given list into the adapter's own list
 * and redraws all rows. Binding reads that list by position.
 */
package productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.setLoadImage
import app.ui.binding.ProductItemBinding9 as VivinoProductItemBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class VivinoProductAdapter : RecyclerView.Adapter<VivinoProductAdapter.VivinoProductViewHolder>() {

    private var items = mutableListOf<Item>()

    override fun getItemCount() = items.size

    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VivinoProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VivinoProductViewHolder {
        return VivinoProductViewHolder(VivinoProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class VivinoProductViewHolder(private val binding: VivinoProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onProductClick(holder: VivinoProductViewHolder, item: Item, view: View) {
            ProductDetailWebViewActivity.start(holder.binding.root.context, item.id)
        }

        fun bind(item: Item) {
            binding.imgThumbnail.setLoadImage(item.thumbnailImage)
            // Falls back to name only when topProductName is exactly empty.
            binding.tvProductName.text = item.topProductName.ifEmpty {
                item.name
            }
            // Visibility is set on every bind, so a recycled row that showed a score hides the
            // block when the new item's score is null.
            binding.layoutVivino.isVisible = item.vivinoScore != null
            // This line also runs for a null score; Kotlin's toString on a null value gives the
            // text "null".
            binding.tvVivinoScore.text = item.vivinoScore.toString()

            // Replacing the listener on each bind keeps the click tied to the item now bound.
            binding.root.setOnSingleClickListener { onProductClick(this, item, it) }
        }

    }
}
