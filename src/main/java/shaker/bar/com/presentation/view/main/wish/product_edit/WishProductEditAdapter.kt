/*
 * Shows wish-list products in an editable list where each row has a check button and price, rating
 * and sales details. The items come from ListAdapter. Its diff callback matches rows by wish id,
 * and when only the checked flag differs it tags the change with the new checked state. Taps on a
 * row's check button are mapped back to the current list item and passed to the constructor
 * callback. The adapter never changes isChecked itself; it only draws what the next submitted list
 * holds.
 */
package shaker.bar.com.presentation.view.main.wish.product_edit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.setServiceTypeImage
import app.binding.setServiceTypeName
import app.binding.setStrikethroughText
import app.ui.binding.ProductItemBinding7 as ProductItemBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.view.main.wish.product_edit.WishProductEditViewModel.WishProduct
import app.util.setOnSingleClickListener

/**
 * onItemCheckClick receives the tapped WishProduct as it stands in currentList. The icon changes
 * only after a list with a different isChecked value is submitted.
 */
class WishProductEditAdapter (
    val onItemCheckClick: (WishProduct) -> Unit,
) : ListAdapter<WishProduct, WishProductEditAdapter.WishProductViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<WishProduct>() {
            override fun areItemsTheSame(oldItem: WishProduct, newItem: WishProduct): Boolean {
                // Identity is the wish id alone, so an item whose other fields change keeps its
                // row and is updated in place rather than removed and re-inserted.
                return oldItem.wish.id == newItem.wish.id
            }

            override fun areContentsTheSame(oldItem: WishProduct, newItem: WishProduct): Boolean {
                // Relies on WishProduct equality, so a difference in any field counts as a content
                // change.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: WishProduct, newItem: WishProduct): Any? {
                // For example, an item going from unchecked to checked yields payload true. A
                // change in any other field alone falls back to the default payload.
                return if (oldItem.isChecked != newItem.isChecked) {
                    newItem.isChecked
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    inner class WishProductViewHolder(private val binding: ProductItemBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        init {
            binding.btnCheckBox.setOnSingleClickListener {
                // The holder may be detached or its item pending removal. In that case there is no
                // position, and the tap is ignored rather than indexing currentList with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnSingleClickListener
                val wishProduct = currentList[bindingAdapterPosition]
                onItemCheckClick(wishProduct)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(wishProduct: WishProduct) = with(binding) {
            val product = wishProduct.wish.item
            // Both branches set the icon, so a recycled holder never keeps the previous item's
            // checked image.
            if (wishProduct.isChecked) {
                btnCheckBox.setImageResource(R.drawable.ic_wish_check_on)
            } else {
                btnCheckBox.setImageResource(R.drawable.ic_wish_check_off)
            }
            viewThumb.setBindingData(product)
            imgServiceType.setServiceTypeImage(product.serviceType)
            tvServiceType.setServiceTypeName(product.serviceType)
            tvProductName.text = product.name

            // The won and dollar price blocks are mutually exclusive through isUsdProduct, and
            // both are hidden when status is 3.
            layoutPriceKrw.isVisible = product.status != 3 && !product.isUsdProduct
            tvDiscountPercentKr.text = root.resources.getString(R.string.str_cart_home_price_discount_rate, product.discountPercent)
            tvDiscountPercentKr.isVisible = product.discountPercent > 0
            tvPriceKr.text = root.resources.getString(R.string.str_price, product.price)
            tvPriceKr.isVisible = product.price > 0

            layoutPriceUsd.isVisible = product.status != 3 && product.isUsdProduct
            layoutDiscountUsd.isVisible = product.discountPercent > 0
            tvDiscountPercentUsd.text = root.resources.getString(R.string.str_cart_home_price_discount_rate, product.discountPercent)
            tvDiscountPercentUsd.isVisible = product.discountPercent > 0
            tvNetPriceUsd.setStrikethroughText(product.netPriceUSDText)
            tvNetPriceUsd.isVisible = product.netPriceUSD > 0f
            tvPriceUsd.text = product.priceUSDText
            tvPriceUsd.isVisible = product.priceUSD > 0f
            // Inside the dollar block the won price is also shown, but only when it is positive.
            tvPriceWon.text = root.resources.getString(R.string.str_price_won, product.price)
            tvPriceWon.isVisible = product.price > 0

            layoutRate.isVisible = product.reviewRate > 0f
            tvRate.text = product.reviewRate.toString()
            tvReviewCount.text = root.resources.getString(R.string.str_product_reviews, product.reviewCount)
            tvSalesCount.text = product.salesCount
            tvSalesCount.isVisible = product.salesCount.isNotEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishProductViewHolder {
        val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WishProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WishProductViewHolder, position: Int) {
        val wishProduct = getItem(position)
        holder.bind(wishProduct)
    }

    override fun onBindViewHolder(
        holder: WishProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super forwards to the two-argument onBindViewHolder. A payload from
        // getChangePayload still leads to a full bind, so both paths draw the same result.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val wishProduct = getItem(position)
            holder.bind(wishProduct)
        }
    }
}
