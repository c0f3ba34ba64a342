/*
 * Shows the orders of one payment as list rows, each with its product, seller, delivery and status
 * details and an optional action button. setItems appends orders and notifies the adapter of the
 * added range, and onBindViewHolder passes the order at a position to OrderViewHolder.bind. bind
 * fills the views, hides each text that is empty, styles the action button, and then attaches
 * click handlers. The status buttonType decides both how the button looks in updateActionButton
 * and which listener callback a tap fires. The paymentId given at construction is passed to the
 * pickup-confirm and shipping-info callbacks.
 */
package shaker.bar.com.presentation.view.payment.history

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUtils as ColorParser
import com.bumptech.glide.Glide
import app.ui.binding.OrderStatusBinding2 as OrderItemBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.payment.Order
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.setProductServiceTag
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import app.util.getWon

class OrderInPaymentAdapter(private val paymentId: Int, private val listener: PaymentAdapter.ItemClickListener): RecyclerView.Adapter<OrderInPaymentAdapter.OrderViewHolder>() {

    /**
     * Orders are kept in insertion order, and the list only grows, since no method here removes or
     * clears entries.
     */
    private val orders = ArrayList<Order>()

    override fun getItemCount(): Int = orders.size

    /**
     * Appends rather than replaces. With 3 orders already held and 2 new ones, start is 3, so
     * positions 3 and 4 are reported as inserted. start must be read before addAll, or the range
     * would begin after the new items.
     */
    fun setItems(items: List<Order>) {
        val start = orders.size
        orders.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * The holder is inner so its click handlers can reach the adapter's paymentId and listener.
     * The lint suppression covers the quantity text built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    inner class OrderViewHolder(private val binding: OrderItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Order) {
            // order
            Glide.with(binding.root.context).load(order.item.thumbnailImage).into(binding.layoutOrderProduct.imgProduct)
            binding.layoutOrderProduct.tvProductName.text = order.item.name
            binding.layoutOrderProduct.tvProductPrice.text = order.item.price.getWon()
            binding.layoutOrderProduct.tvProductCount.text = "${order.quantity}개"
            binding.layoutOrderProduct.tvTag.setProductServiceTag(order.item.serviceType)

            // seller
            binding.layoutOrderProduct.tvSellerName.text = order.seller.name
            binding.layoutOrderProduct.tvSellerOperation.text = order.seller.operationTimes
            // Every visibility is set on each bind, in both directions, so a recycled row that
            // once hid a view shows it again when the new order has text.
            binding.layoutOrderProduct.imgClock.visibility = if (order.seller.operationTimes.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutOrderProduct.tvSellerOperation.visibility = if (order.seller.operationTimes.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutOrderProduct.tvSellerNotice.text = order.seller.notice
            binding.layoutOrderProduct.imgNotice.visibility = if (order.seller.notice.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutOrderProduct.tvSellerNotice.visibility = if (order.seller.notice.isEmpty()) View.GONE else View.VISIBLE

            // delivery
            binding.layoutOrderProduct.tvCourier.text = order.courier
            binding.layoutOrderProduct.tvCourier.visibility = if (order.courier.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutOrderProduct.tvCourierTrackingNumber.text = order.trackingNumber
            // The underline flag is OR-ed onto the existing paint flags, so other flags are kept.
            // Repeating it on each rebind changes nothing, because OR-ing a flag that is already
            // set leaves it set.
            binding.layoutOrderProduct.tvCourierTrackingNumber.paintFlags = binding.layoutOrderProduct.tvCourierTrackingNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.layoutOrderProduct.tvCourierTrackingNumber.visibility = if (order.trackingNumber.isEmpty()) View.GONE else View.VISIBLE

            // status
            binding.tvStatus.text = order.status.label
            binding.tvStatus.setTextColor(ColorParser.getParseColor(order.status.labelColor))
            binding.tvStatusDate.text = order.status.date
            binding.tvStatusDate.visibility = if (order.status.date.isEmpty()) View.GONE else View.VISIBLE
            // The date's text style depends on whether a suffix follows it: an empty suffix gives
            // body2_400, and any suffix gives body2_600. It is set on every bind, so recycled rows
            // never keep an old style.
            when (order.status.dateSuffix.isEmpty()) {
                true -> {
                    TextViewCompat.setTextAppearance(binding.tvStatusDate, R.style.body2_400)
                }
                else -> {
                    TextViewCompat.setTextAppearance(binding.tvStatusDate, R.style.body2_600)
                }
            }
            binding.tvStatusDateSuffix.text = order.status.dateSuffix
            binding.tvStatusDateSuffix.visibility = if (order.status.dateSuffix.isEmpty()) View.GONE else View.VISIBLE
            binding.tvStatusMessage.text = order.status.message
            binding.tvStatusMessage.visibility = if (order.status.message.isEmpty()) View.GONE else View.VISIBLE
            // 1: pickup confirm, 2: review write, 3: barcode, 8: input shipping info
            when (order.status.buttonType) {
                // Only these four types show the button, and any other value hides it. The click
                // handler also has no branch for other values, so a hidden button would do
                // nothing.
                1, 2, 3, 8 -> {
                    updateActionButton(order.status.buttonType, order.item.serviceType)
                    binding.btnAction.visibility = View.VISIBLE
                }
                else -> {
                    binding.btnAction.visibility = View.GONE
                }
            }

            setViewClickListener(order)
        }

        /**
         * Handles only types 1, 2, 3 and 8. For any other value the text, color and background
         * stay as the last bind left them, which bind avoids by hiding the button. For type 1 the
         * label depends on the service: the Shipment id gives the purchase-confirm label, and
         * every other id gives the pickup-confirm label.
         */
        private fun updateActionButton(buttonType: Int, serviceTypeId: Int) {
            val context = binding.root.context
            binding.btnAction.apply {
                when (buttonType) {
                    1 -> {
                        text = when (serviceTypeId) {
                            ServiceType.Shipment.id -> "구매 확정"
                            else -> "픽업 확정"
                        }
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_orange500_radius_8dp)
                    }
                    2 -> {
                        text = "리뷰 작성"
                        setTextColor(ContextCompat.getColor(context, R.color.orange500))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_orange50_radius_8dp)
                    }
                    3 -> {
                        text = "바코드 보기"
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_orange500_radius_8dp)
                    }
                    8 -> {
                        text = "배송지 입력"
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_orange500_radius_8dp)
                    }
                }
            }
        }

        /**
         * Handlers are replaced on every bind and capture the order being bound, so a recycled row
         * always acts on its current order.
         */
        private fun setViewClickListener(order: Order) {
            binding.layoutOrderProduct.tvProductName.setOnSingleClickListener {
                // Tapping the product name opens its detail page with both the item id and the
                // seller id.
                ProductDetailWebViewActivity.start(binding.root.context, order.item.id, order.seller.id)
            }
            binding.btnAction.setOnSingleClickListener {
                when (order.status.buttonType) {
                    1-> {
                        listener.clickPickupConfirm(paymentId, order.id, order.item.serviceType)
                    }
                    2-> {
                        listener.clickReviewWrite(order)
                    }
                    3-> {
                        // The barcode callback fires only when barcodeWebUrl is non-null. Without
                        // it the tap has no effect.
                        order.barcodeWebUrl?.let {
                            listener.clickBarcode(it)
                        }
                    }
                    8 -> {
                        listener.clickInputShippingInfo(paymentId)
                    }
                }
            }
            binding.layoutOrderProduct.tvSellerName.setOnSingleClickListener {
                SellerActivity.start(binding.root.context, order.seller.id)
            }
            binding.layoutOrderProduct.tvCourierTrackingNumber.setOnSingleClickListener {
                // The tracking number is copied to the clipboard on every tap, even when there is
                // no tracking site. The dialog opens only when trackingSiteUrl is non-empty.
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("tracking_number", order.trackingNumber)
                clipboard.setPrimaryClip(clip)
                if (order.trackingSiteUrl.isNotEmpty()) {
                    listener.showCourierTrackingNumberDialog(order.trackingSiteUrl)
                }
            }
        }
    }
}
