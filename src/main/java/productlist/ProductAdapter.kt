/*
 * Shows a list of Item objects as rows with a thumbnail and a name, and opens the product detail
 * web view for an item's id when its row is tapped. setItems replaces the adapter's own list and
 * redraws every row. getItemCount and onBindViewHolder read that same list by position, so it is
 * changed only inside this class.
 */
package productlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.setLoadImage
import app.ui.binding.ProductItemBinding8 as ProductItemBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    private var items = mutableListOf<Item>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Item>) {
        // The elements are copied into the owned list instead of keeping the caller's list, so
        // later changes to the passed list don't reach the rows until setItems runs again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ProductViewHolder(private val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onProductClick(holder: ProductViewHolder, item: Item, view: View) {
            ProductDetailWebViewActivity.start(holder.binding.root.context, item.id)
        }

        fun bind(item: Item) {
            binding.imgThumbnail.setLoadImage(item.thumbnailImage)
            with(binding.tvProductName) {
                // Falls back to name only when topProductName is exactly empty; a string of spaces
                // is still shown as the name.
                text = item.topProductName.ifEmpty {
                    item.name
                }
            }
            // The listener is replaced on each bind, so a recycled row opens the item it now shows
            // rather than the one it showed before.
            binding.root.setOnSingleClickListener { onProductClick(this, item, it) }
        }

    }
}
