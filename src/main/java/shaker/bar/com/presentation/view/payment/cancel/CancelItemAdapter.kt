/*
 * Shows a list of orders in a RecyclerView, with one row per order inflated from a product order
 * detail binding. The caller fills the list through setItem. Each bound row shows the thumbnail,
 * product name, seller, price, quantity and a service type tag. Taps on the product name or the
 * seller name go back to the listener passed to the constructor.
 */
package shaker.bar.com.presentation.view.payment.cancel

import app.ui.binding.ProductOrderDetailBinding
import app.order.Order
import app.ui.list.setItem
import app.util.NumberFormatting
import app.util.TextUtils2
import app.util.setOnSingleClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView

class CancelItemAdapter(
    private val onAdapterClickListener: OnOrderClickListener,
) :
    RecyclerView.Adapter<CancelItemAdapter.OrderViewHolder>() {

    /**
     * Backing list owned by the adapter; only setItem adds to it, and nothing here removes
     * entries.
     */
    private val items: MutableList<Order> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            ProductOrderDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItem(items: List<Order>) {
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    inner class OrderViewHolder(private val binding: ProductOrderDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Order) {
            binding.viewThumb.setItem(order.item)
            binding.tvProductName.text = order.item.name

            // Listeners are set again on every bind so that a recycled holder reports the order it
            // now shows, not an earlier one.
            binding.tvProductName.setOnSingleClickListener {
                onAdapterClickListener.onClickItem(order)
            }
            binding.tvSellerName.text = order.seller.name
            binding.tvSellerName.setOnSingleClickListener {
                onAdapterClickListener.onClickSeller(order.seller)
            }

            // 면세매장만 표시
            if (order.item.serviceType == ServiceType.TelvaTroShop.id) {
                // For the service type whose id matches, the main price is shown in dollars and
                // the won amount appears on a second line.
                val dollorPrice = NumberFormatting.getFormattedDollarAmount(order.priceUsd)
                binding.tvProductPrice.text = "$" + dollorPrice
                // Visibility is set in both branches because a recycled row may still carry the
                // visibility left by its previous order.
                binding.tvProductConvertPrice.isVisible = true
                binding.tvProductConvertPrice.text = TextUtils2.getWon(order.price)
                binding.tvProductCount.text = "${order.quantity}개"

            } else {
                binding.tvProductPrice.text = TextUtils2.getWon(order.price)
                binding.tvProductConvertPrice.isVisible = false
                binding.tvProductCount.text = "${order.quantity}개"
            }

            binding.tvSellerServiceTag.setServiceTypeId(
                order.item.serviceType,
                ServiceTypeTagView.TagType.BODY2
            )

        }
    }

    /**
     * Implemented by whoever owns the adapter; it receives the tapped order or that order's
     * seller.
     */
    interface OnOrderClickListener {
        fun onClickItem(order: Order)
        fun onClickSeller(seller: Seller)
    }
}
