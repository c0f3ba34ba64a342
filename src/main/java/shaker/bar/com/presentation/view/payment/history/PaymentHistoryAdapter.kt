/*
 * Shows a payment history list in a RecyclerView, with an optional banner carousel as the first
 * row followed by one row per payment. Callers fill it through setItems, addItems, setBannerList
 * and the update methods, and adapter positions map to payment indexes by subtracting one while
 * the banner list is not empty. Each payment row builds its own nested OrderHistoryAdapter for its
 * orders. Clicks and banner analytics go to the ItemClickListener given at construction. setUserId
 * should run before rows bind, because it decides the gift and payer labels.
 */
package shaker.bar.com.presentation.view.payment.history

import analytics3.BannerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.order.Order
import app.order.Payment
import app.promo.Banner
import app.ui.binding.BannerBinding5
import app.ui.binding.OrderDetailBinding
import app.util.copyToClipboard
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType

class PaymentHistoryAdapter internal constructor(private val itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives user actions from payment rows and banner events, and is also handed to each nested
     * OrderHistoryAdapter, so the adapter itself only renders.
     */
    interface ItemClickListener {
        fun clickPickupConfirm(paymentId: Int, packageId: Int, orderPosition: Int)
        fun clickQrcode(orderId: Int)
        fun clickInputShippingInfo(orderId: Int)
        fun clickReviewWrite(order: Order)
        fun clickReviewWriteMore(order: Order, paymentId: String)
        fun clickBarcode(barcode: String)
        fun clickOrderDetail(payment: Payment)
        fun showCourierTrackingNumberDialog(courierTrackingNumber: String)
        fun clickKakaoGiftShare(item: Item)
        fun clickTelvaTroShopPickupNotice()
        fun clickTelvaTroShopReceiveGuide()
        fun sendBannerClickEvent(bannerPosition: Int)
        fun sendBannerViewEvent(bannerPosition: Int)
        fun sendBannerPartViewEvent(bannerPosition: Int)
    }

    /**
     * Payments in display order; a payment's adapter position is its index plus one while
     * bannerItems is not empty, otherwise its index.
     */
    private val items = ArrayList<Payment>()
    /**
     * All banners share a single pager row, so any non-empty list adds exactly one row, at
     * position 0.
     */
    private var bannerItems = ArrayList<Banner>()
    /**
     * Until setUserId runs, payments are compared against -1 when choosing labels.
     */
    private var userId = -1

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    fun setItems(items: List<Payment>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setEmptyItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Redraws everything rather than inserting a range, which also lets the previous last row
     * recompute its bottom divider.
     */
    fun addItems(items: List<Payment>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Clears banners too, so the banner row disappears along with the payments.
     */
    fun clear() {
        bannerItems.clear()
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the current banners unchanged. The whole list is redrawn, as the banner
     * row may appear or go and shift every payment by one position.
     */
    fun setBannerList(list: List<Banner>?) {
        if (list != null) {
            bannerItems.clear()
            bannerItems.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the payment with the same id and redraws only its row, returning its adapter
     * position; for example, index 2 with banners present gives 3. When no id matches, nothing
     * changes and 0 is returned.
     */
    fun updatePayment(payment: Payment): Int {
        var pos = 0
        val item = items.find {
            it.id == payment.id
        }

        item?.let {
            pos = items.indexOf(item)
            items[pos] = payment

            // Shifts past the banner row so the notified position matches getItemViewType.
            if (bannerItems.isNotEmpty()) pos++
            notifyItemChanged(pos)
        }

        return pos
    }

    /**
     * Finds the payment holding the order with orderId, swaps in a copy of that order with
     * status.buttonType set to 0, stores a copied payment with the rebuilt order list and redraws
     * that row. Returns the adapter position, or -1 when no order matches.
     */
    fun updatePaymentForReview(orderId: Int): Int {
        var pos = -1
        run loop@{
            items.forEachIndexed { index, item ->
                val orders = ArrayList<Order>(item.orders.size)
                item.orders.forEach {
                    orders.add(
                        if (it.id == orderId) {
                            // Records this payment's index as the match; it is checked against
                            // index once all its orders are visited.
                            pos = items.indexOf(item)
                            it.copy(
                                status = it.status.copy(
                                    buttonType = 0
                                )
                            )
                        } else {
                            it
                        }
                    )
                }

                // Only the payment that contained the order passes; for the others the rebuilt
                // list is thrown away.
                if (pos == index) {
                    items[index] =  item.copy(orders = orders)

                    // pos becomes an adapter position here; for example, index 4 with banners
                    // gives 5.
                    pos = if (bannerItems.isNotEmpty()) index + 1 else index
                    notifyItemChanged(pos)

                    // Required: with banners present, pos now equals the next index, so continuing
                    // would rewrite and notify the next payment as if it matched.
                    return@loop
                }
            }
        }

        return pos
    }

    /**
     * Position 0 is the banner only while banners exist; every other position is a payment.
     */
    override fun getItemViewType(position: Int): Int {
        return if (bannerItems.isNotEmpty() && position == 0) {
            BannerViewType
        } else {
            PaymentItemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BannerViewType) {
            BannerViewHolder(
                BannerBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PaymentViewHolder(
                OrderDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        val bannerSize = if (bannerItems.isNotEmpty()) 1 else 0
        return items.size + bannerSize
    }

    /**
     * The same one-row offset as getItemCount; for example, position 3 with banners binds
     * items[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind(bannerItems)
        } else if (holder is PaymentViewHolder) {
            val offset = if (bannerItems.isNotEmpty()) 1 else 0
            holder.bind(items[position - offset])
        }
    }

    /**
     * Counts payments only, excluding the banner row.
     */
    val totalCount: Int
        get() = items.size

    /**
     * Hosts one pager over all banners and forwards its clicks and view events to the outer
     * listener; the owner calls startAutoScroll and stopAutoScroll.
     */
    inner class BannerViewHolder(private val binding: BannerBinding5) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Creates the pager adapter on first access, which the init block forces during
         * construction.
         */
        private val pagerLazy = lazy { createBannerPager() }
        private val bannerPager get() = pagerLazy.value

        private fun createBannerPager() =
            BannerAdapter(binding.pagerBanner, createBannerListener(), BannerAdapter.BannerType.PaymentHistory)

        fun bind(items: List<Banner>) {
            binding.layoutBanner.isVisible = items.isNotEmpty()
            // The page counter stays hidden in this row even though refreshIndicator keeps filling
            // its text.
            binding.indicator.root.visibility = View.GONE
            bannerPager.setItems(items)
        }

        private fun createBannerListener() = object: BannerAdapter.BannerListener {
            override fun onItemClick(deepLink: String) {
                // An empty deep link is ignored; otherwise it is opened with an ACTION_VIEW
                // intent.
                if (deepLink.isNotEmpty()) {
                    binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                }
            }

            override fun onPageSelected(position: Int) {
                refreshIndicator()
            }

            override fun sendBannerClickEvent(bannerPosition: Int) {
                itemClickListener.sendBannerClickEvent(bannerPosition)
            }

            override fun sendBannerPartViewEvent(bannerPosition: Int) {
                itemClickListener.sendBannerPartViewEvent(bannerPosition)
            }

            override fun sendBannerViewEvent(bannerPosition: Int) {
                itemClickListener.sendBannerViewEvent(bannerPosition)
            }
        }

        private fun refreshIndicator() {
            // Posting to the main looper runs the update after the current callback returns rather
            // than inside it.
            Handler(Looper.getMainLooper()).post {
                updateIndicatorText(this)
            }
        }

        private fun updateIndicatorText(holder: BannerViewHolder) {
            with(holder) {
                val info = bannerPager.getIndicatorCountInfo()
                binding.indicator.tvCurrentPosition.text = info.first.toString()
                binding.indicator.tvTotalCount.text = " / ${info.second}"
            }
        }

        fun startAutoScroll() {
            // Resumes the pager's scrolling after AutoScrollDuration milliseconds instead of at
            // once.
            Handler(Looper.getMainLooper()).postDelayed({
                resumeAutoScroll(this)
            }, AutoScrollDuration)
        }

        private fun resumeAutoScroll(holder: BannerViewHolder) {
            with(holder) {
                bannerPager.startAutoScroll()
            }
        }

        fun stopAutoScroll() {
            bannerPager.stopAutoScroll()
        }

        /**
         * Must stay below pagerLazy, since Kotlin runs initializers in declaration order and an
         * earlier init would find pagerLazy unset.
         */
        init {
            binding.pagerBanner.adapter = bannerPager
        }
    }

    inner class PaymentViewHolder(private val binding: OrderDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Payment) {
            val friendRealName = item.decryptedFriendRealName
            // A fresh nested adapter is built on every bind, carrying the payment id and the
            // shared listener.
            val adapter = OrderHistoryAdapter(item.id, itemClickListener)
            adapter.setItems(item.orders)
            // The header row and copy button depend on the service type; unlisted types hide both.
            when (item.serviceType) {
                ServiceType.Store.id -> {
                    val store = item.orders.getOrNull(0)
                    // Store payments show a pickup date header only when the first order's seller
                    // name contains this text and the date is not empty.
                    if (store?.seller?.name?.contains("일본") == true) {
                        binding.layoutPaymentHeader.isVisible = item.scheduledPickupDate.isNotEmpty()
                        binding.tvPaymentHeaderTitle.text = "픽업 예정일"
                        binding.tvPaymentHeaderValue.text = item.scheduledPickupDate
                        binding.btnCopy.isVisible = false
                    } else {
                        binding.layoutPaymentHeader.isVisible = false
                        binding.btnCopy.isVisible = false
                    }
                }
                // This type and CuBar show the same thing: the affiliate order code, with a copy
                // button.
                ServiceType.TelvaTroShop.id -> {
                    binding.layoutPaymentHeader.isVisible = true
                    binding.tvPaymentHeaderTitle.text = "주문번호"
                    binding.tvPaymentHeaderValue.text = item.affiliateOrderCode
                    binding.btnCopy.isVisible = true
                }
                ServiceType.CuBar.id -> {
                    binding.layoutPaymentHeader.isVisible = true
                    binding.tvPaymentHeaderTitle.text = "주문번호"
                    binding.tvPaymentHeaderValue.text = item.affiliateOrderCode
                    binding.btnCopy.isVisible = true
                }
                else -> {
                    binding.layoutPaymentHeader.isVisible = false
                    binding.btnCopy.isVisible = false
                }
            }
            binding.rvOrderHistory.adapter = adapter
            binding.tvDate.text = item.createdAt
            binding.layoutPayer.isVisible = friendRealName.isNotEmpty()
            // Four label cases come from the gift flag and whether the payment belongs to the
            // current user.
            if (friendRealName.isNotEmpty()) {
                if (item.isGift) {
                    binding.tvFriendRealNameLabel.text =
                        if (item.userId == userId) "선물 받는 분" else "선물 보낸 분"
                } else {
                    binding.tvFriendRealNameLabel.text =
                        if (item.userId == userId) "수령인" else "구매자"
                }
            }
            val icon = if (item.isGift) {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_present_icon)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_info_icon)
            }
            binding.imgIcon.setImageDrawable(icon)
            // The icon, like the payer layout, shows only when a friend name exists.
            binding.imgIcon.isVisible = friendRealName.isNotEmpty()
            binding.tvFriendRealName.text = "$friendRealName 님"
            // Hides the divider on the final row; for example, three payments plus a banner give
            // itemCount 4, so only position 3 hides it.
            binding.dividerBottom.visibility =
                if (bindingAdapterPosition != itemCount - 1) View.VISIBLE else View.INVISIBLE
            binding.btnOrderDetail.setOnSingleClickListener {
                itemClickListener.clickOrderDetail(item)
            }
            binding.layoutGiftShare.isVisible = item.isVisibleGiftShareButton
            binding.layoutGiftShare.setOnSingleClickListener {
                // Shares the item of the payment's first order.
                itemClickListener.clickKakaoGiftShare(item.orders.first().item)
            }
            // Copies the affiliate order code; the button is visible only for the types that
            // display that code.
            binding.btnCopy.setOnSingleClickListener {
                binding.root.context.copyToClipboard(item.affiliateOrderCode)
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before banner auto scroll resumes.
         */
        private const val AutoScrollDuration = 500L
        /**
         * View types returned by getItemViewType and read in onCreateViewHolder.
         */
        private const val BannerViewType = 0
        private const val PaymentItemViewType = 1
    }
}
