/*
 * Shows a grid of recently seen products on the search screen and opens a product's detail page
 * when one is tapped. setItems fills the adapter's list and redraws it. Each row's holder gives
 * its Item to data binding and wires the tap.
 */
package shaker.bar.com.presentation.view.search.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import ok.ItemRecentlyProductGridBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class RecentlyProductGridAdapter : RecyclerView.Adapter<RecentlyProductGridAdapter.RecentlyProductGridViewHolder>() {

    private val items = mutableListOf<Item>()

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given elements into the adapter's own list and redraws every row, so later
     * changes to the caller's list don't show until setItems runs again.
     */
    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecentlyProductGridViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyProductGridViewHolder {
        return RecentlyProductGridViewHolder(
            ItemRecentlyProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class RecentlyProductGridViewHolder(private val binding: ItemRecentlyProductGridBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            binding.item = item

            // Each tap records a click event with the item's id and name, then starts
            // ProductDetailWebViewActivity with that id. The listener is reset on every bind, so a
            // recycled row acts for the item it now shows.
            binding.root.setOnSingleClickListener {
                AnalyticsTracker.clickEvent("search_recently_section_more_item_click", listOf("item_id" to item.id, "item_name" to item.name))

                ProductDetailWebViewActivity.start(binding.root.context, item.id)
            }
        }
    }
}
