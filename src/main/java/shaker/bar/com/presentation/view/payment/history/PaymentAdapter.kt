/*
 * Displays a list of payments in a RecyclerView, with an optional single banner row at position 0
 * that shifts every payment row down by one. The fields items, showBanner, banner and userId drive
 * both the row count and how each position maps to a payment. Each payment row builds a nested
 * OrderInPaymentAdapter for its orders and passes the shared ItemClickListener into it. setUserId
 * should run before rows are bound, because the payer label wording compares each payment's userId
 * against it. The two update methods replace a payment in place, refresh only that row and return
 * its adapter position.
 */
package shaker.bar.com.presentation.view.payment.history

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import analytics.AnalyticsTracker
import app.ui.binding.OrderDetailBinding as ItemPaymentBinding
import app.ui.binding.BannerBinding4 as ItemBannerBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.payment.Order
import shaker.bar.com.domain.model.payment.Payment
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.promo.Banner

class PaymentAdapter(private val itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Payment>()
    /**
     * When true, position 0 is the banner row and every payment position is offset by one.
     */
    private var showBanner = false
    private var banner: Banner? = null
    /**
     * Stays -1 until setUserId is called; it decides which of the two label texts a payment row
     * shows.
     */
    private var userId: Int = -1

    /**
     * Appends to the current payments without clearing them, unlike setItems.
     */
    fun addItems(items: List<Payment>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Also drops the banner, whereas setEmptyItems keeps it.
     */
    fun clear() {
        showBanner = false
        banner = null
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts only payments, so it excludes the banner row that getItemCount adds.
     */
    fun getTotalCount() = items.size

    override fun getItemCount(): Int {
        // For example, 3 payments with a banner give 4 rows.
        return items.size + if (showBanner) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && showBanner) ITEM_BANNER else ITEM_ORDER_HISTORY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            // The banner view type is only chosen while showBanner is true, and setBanner sets
            // that flag together with a non-null banner.
            holder.bind(banner!!)
        } else if (holder is PaymentViewHolder) {
            // Removes the banner offset, so with a banner shown, position 1 reads items[0].
            val order = items[position - if (showBanner) 1 else 0]
            holder.bind(order)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ITEM_BANNER) {
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BannerViewHolder(binding)
        } else {
            val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PaymentViewHolder(binding)
        }
    }

    fun setBanner(banner: Banner) {
        showBanner = true
        this.banner = banner
        notifyDataSetChanged()
    }

    fun setEmptyItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: List<Payment>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Matches the payment by id. It returns the adapter position of the replaced row, or 0 when no
     * payment has that id.
     */
    fun updatePayment(payment: Payment): Int {
        val item = items.find { x -> x.id == payment.id }
        if (item != null) {
            val index = items.indexOf(item)
            items[index] = payment
            // For example, a payment at index 2 with a banner present refreshes row 3.
            val itemIndex = index + if (banner != null) 1 else 0
            notifyItemChanged(itemIndex)
            return itemIndex
        }
        return 0
    }

    // Resets the status of the reviewed order and refreshes the payment row that holds it
    fun updatePaymentForReview(orderId: Int): Int {
        // Stays -1 and is returned when no order in any payment has orderId.
        var indexOfPayment = -1
        items.forEachIndexed { index, payment ->
            val orders = mutableListOf<Order>()
            payment.orders.forEach { order ->
                var resetOrder = order
                if (order.id == orderId) {
                    indexOfPayment = items.indexOf(payment)
                    // Only the matching order gets buttonType 0; every other order is copied
                    // unchanged into the rebuilt list.
                    resetOrder = order.copy(status = order.status.copy(buttonType = 0))
                }
                orders.add(resetOrder)
            }
            // Checked after all of this payment's orders are scanned, so only the payment holding
            // the order is rebuilt, and the loop stops at the first match.
            if (indexOfPayment == index) {
                items[indexOfPayment] = payment.copy(orders = orders)
                val itemIndex = indexOfPayment + if (banner != null) 1 else 0
                notifyItemChanged(itemIndex)
                return itemIndex
            }
        }
        return indexOfPayment
    }

    inner class BannerViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Records the view event once per holder creation, using the adapter's banner at that
         * moment, not on every bind.
         */
        init {
            trackBannerView()
        }

        private fun trackBannerClick() {
            banner?.let {
                AnalyticsTracker.clickEvent(
                    "banner_click",
                    listOf(
                        Pair("type", "주문내역"),
                        Pair("banner_id", it.id),
                        Pair("banner_name", it.name)
                    )
                )
            }
        }

        private fun trackBannerView() {
            banner?.let {
                AnalyticsTracker.viewEvent(
                    "banner_view",
                    listOf(
                        Pair("type", "주문내역"),
                        Pair("banner_id", it.id),
                        Pair("banner_name", it.name)
                    )
                )
            }
        }

        fun bind(banner: Banner) {
            Glide.with(binding.root.context)
                .load(banner.image)
                .into(binding.imgBanner)

            binding.imgBanner.setOnSingleClickListener {
                // An empty link makes the click do nothing, including no click tracking.
                if (banner.link.isNotEmpty()) {
                    trackBannerClick()

                    // Hands the link to whatever activity resolves ACTION_VIEW for that URI.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.link))
                    binding.root.context.startActivity(intent)
                }
            }
        }
    }

    inner class PaymentViewHolder(private val binding: ItemPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(payment: Payment) {
            // A fresh nested adapter is created on every bind and receives the payment id and the
            // same listener.
            val adapter = OrderInPaymentAdapter(payment.id, itemClickListener)
            adapter.setItems(payment.orders)

            binding.rvOrderHistory.adapter = adapter
            binding.tvDate.text = payment.createdAt
            binding.layoutPayer.visibility =
                if (payment.friendRealName.isNotEmpty()) View.VISIBLE else View.GONE

            // Picks one of four labels from two conditions: whether the payment is a gift and
            // whether its userId equals the adapter's userId.
            if (payment.friendRealName.isNotEmpty()) {
                if (payment.isGift) {
                    if (payment.userId == userId)
                        binding.tvFriendRealNameLabel.text = "선물 받는 분"
                    else
                        binding.tvFriendRealNameLabel.text = "선물 보낸 분"
                } else {
                    if (payment.userId == userId)
                        binding.tvFriendRealNameLabel.text = "수령인"
                    else
                        binding.tvFriendRealNameLabel.text = "구매자"
                }
            }
            binding.imgIcon.setImageDrawable(
                if (payment.isGift) ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_gift
                ) else ContextCompat.getDrawable(binding.root.context, R.drawable.ic_bag_outline))

            // The icon is hidden under the same empty-name condition as the payer layout.
            binding.imgIcon.visibility = if (payment.friendRealName.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvFriendRealName.text = "${payment.friendRealName} 님"

            // The last row hides its divider. itemCount includes the banner row, and INVISIBLE
            // keeps the divider's space.
            binding.dividerBottom.visibility =
                if (bindingAdapterPosition != itemCount - 1) View.VISIBLE else View.INVISIBLE

            binding.btnOrderDetail.setOnSingleClickListener {
                itemClickListener.clickOrderDetail(payment)
            }
        }
    }

    companion object {
        private const val ITEM_BANNER = 0
        private const val ITEM_ORDER_HISTORY = 1
    }

    /**
     * Only clickOrderDetail is called directly here; the listener is also handed to each nested
     * OrderInPaymentAdapter.
     */
    interface ItemClickListener {
        fun clickReviewWrite(order: Order)
        fun clickBarcode(barcodeUrl: String)
        fun clickPickupConfirm(paymentId: Int, orderId: Int, serviceTypeId: Int)
        fun clickOrderDetail(payment: Payment)
        fun clickInputShippingInfo(paymentId: Int)
        fun showCourierTrackingNumberDialog(trackingSiteUrl: String)
    }
}
