/*
 * Paging adapter that draws each ItemSeller row and turns taps on it into calls on the
 * AdapterListener supplied by the host. DiffUtil treats two rows as the same when their item ids
 * match, and redraws a row when the two ItemSeller values are not equal. Each bind hands the whole
 * ItemSeller to the layout and sets every click handler again with that row's data.
 */
package shaker.bar.com.presentation.view.product.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSellerOfProductBinding
import itemseller.ItemSeller
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SellerOfProductListPagingAdapter(
    private val adapterListener: AdapterListener
) : PagingDataAdapter<ItemSeller, SellerOfProductListPagingAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = ItemDiffCallback()
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<ItemSeller>() {

        override fun areItemsTheSame(oldItem: ItemSeller, newItem: ItemSeller): Boolean {
            return oldItem.item.id == newItem.item.id
        }

        override fun areContentsTheSame(oldItem: ItemSeller, newItem: ItemSeller): Boolean {
            return oldItem == newItem
        }

    }

    interface AdapterListener {
        fun showSamePriceSellers(price: Int, sellerMoreCount: Int)
        fun moveItemDetailPage(item: Item, seller: Seller)
        fun moveSellerPage(seller: Seller)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemSellerOfProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ViewHolder(this)
            }
    }

    inner class ViewHolder(
        private val binding: ItemSellerOfProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Runs again each time the holder is reused, so the handlers are set again here and use
         * the current row's data.
         */
        fun bind(data: ItemSeller) {
            binding.itemSeller = data

            binding.root.setOnSingleClickListener {
                adapterListener.moveItemDetailPage(data.item, data.seller)
            }

            // Taps on the service type and the arrow are forwarded to the seller name view, so all
            // three lead to the same moveSellerPage call below.
            binding.container.tvServiceType.setOnSingleClickListener {
                binding.container.tvSellerName.performClick()
            }

            binding.container.tvSellerName.setOnSingleClickListener {
                adapterListener.moveSellerPage(data.seller)
            }

            binding.container.imgSellerArrow.setOnSingleClickListener {
                binding.container.tvSellerName.performClick()
            }

            // Passes the host this row's item price and its seller count.
            binding.btnAll.setOnSingleClickListener {
                adapterListener.showSamePriceSellers(data.item.price, data.sellerCount)
            }
        }
    }
}
