/*
 * Shows an order's line items in a RecyclerView, with an optional extra row after the last order
 * for either a total-cancel button or a call-seller button. setItem stores the orders and the
 * extra-row mode, and getItemCount, getItemViewType and onCreateViewHolder all read that mode to
 * decide how many rows exist and which holder each one gets. Each holder binds its views and sets
 * click listeners that only forward to OnAdapterClickListener, so the screen that owns the adapter
 * does the actual cancelling, calling or navigating.
 */
package shaker.bar.com.presentation.view.payment.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUtils as ColorParser
import com.bumptech.glide.Glide
import databinding.ItemOrderBinding
import databinding.ItemOrderCallSellerBinding
import app.ui.binding.PaymentNoticeBinding4 as ItemOrderTotalCancelBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.payment.Order
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.setProductServiceTag
import app.util.dp
import app.util.won

class OrderDetailAdapter(private val onAdapterClickListener: OnAdapterClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; only the two
     * extra-row types are matched there, and any other id builds an order row.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_ORDER_TOTAL_CANCEL = 2
        const val VIEW_TYPE_ORDER_CALL_SELLER = 3
    }

    private val items: ArrayList<Order> = arrayListOf()
    // 0: no extra row, 1: total cancel row, otherwise: call seller row
    private var buttonType = 0

    /**
     * Callbacks invoked from the row click listeners below; the adapter itself changes no order
     * state.
     */
    interface OnAdapterClickListener {
        fun onClickItem(order : Order)
        fun onClickSeller(seller: Seller)
        fun onCancel(order: Order)
        fun onOrderReturn()
        fun onChangeSeller(order: Order)
        fun onTotalCancel()
        fun onCallSeller(phone: String)
        fun showCourierTrackingNumberDialog(trackingSiteUrl: String)
    }

    /**
     * The extra row is counted only when buttonType is non-zero; for example, 3 orders with
     * buttonType 1 give 4 rows.
     */
    override fun getItemCount(): Int {
        val extraItem = if (buttonType != 0) 1 else 0
        return items.size + extraItem
    }

    override fun getItemViewType(position: Int): Int {
        // The extra row always sits at position items.size, right after the last order; in the
        // 3-order example, positions 0 to 2 are orders and position 3 is the extra row.
        val isSpecialViewPosition = (buttonType != 0) && (position == items.size)

        return if (isSpecialViewPosition) {
            if (buttonType == 1) VIEW_TYPE_ORDER_TOTAL_CANCEL else VIEW_TYPE_ORDER_CALL_SELLER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the position; order holders are only created
        // for positions below items.size, so items[position] stays in range.
        when (holder) {
            is OrderTotalCancelViewHolder -> holder.bind()
            is OrderCallSellerViewHolder -> holder.bind()
            is ViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ORDER_TOTAL_CANCEL -> {
                val binding = ItemOrderTotalCancelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderTotalCancelViewHolder(binding)
            }
            VIEW_TYPE_ORDER_CALL_SELLER -> {
                val binding = ItemOrderCallSellerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderCallSellerViewHolder(binding)
            }
            else -> {
                val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(order: Order) {
            // The thumbnail is forced to 56dp square on every bind, whatever size the shared order
            // layout declares.
            binding.layoutOrder.imgProduct.layoutParams = binding.layoutOrder.imgProduct.layoutParams.apply {
                width = 56.dp
                height = 56.dp
            }

            Glide.with(binding.root.context)
                .load(order.item.thumbnailImage)
                .into(binding.layoutOrder.imgProduct)

            binding.layoutOrder.tvProductName.text = order.item.name
            binding.layoutOrder.tvProductPrice.text = order.item.price.won
            binding.layoutOrder.tvProductCount.text = "${order.quantity}개"

            binding.layoutOrder.tvTag.setProductServiceTag(order.item.serviceType)

            binding.layoutOrder.tvSellerName.text = order.seller.name

            binding.layoutOrder.tvCourier.text = order.courier
            binding.layoutOrder.tvCourier.isVisible = order.courier.isNotEmpty()

            binding.layoutOrder.tvCourierTrackingNumber.text = order.trackingNumber
            // OR-ing the underline flag keeps any paint flags already set and has no further
            // effect when a recycled view is bound again.
            binding.layoutOrder.tvCourierTrackingNumber.paintFlags = binding.layoutOrder.tvCourierTrackingNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.layoutOrder.tvCourierTrackingNumber.isVisible = order.trackingNumber.isNotEmpty()

            binding.layoutOrder.tvStatus.text = order.status.label
            binding.layoutOrder.tvStatus.setTextColor(ColorParser.getParseColor(order.status.labelColor))
            binding.layoutOrder.tvStatus.isVisible = order.status.label.isNotEmpty()

            binding.layoutOrder.tvStatusDate.text = order.status.date
            binding.layoutOrder.tvStatusDate.isVisible = order.status.date.isNotEmpty()

            // The status date uses the heavier body2_600 style when a suffix follows it, and
            // body2_400 when it stands alone.
            if (order.status.dateSuffix.isEmpty())
                TextViewCompat.setTextAppearance(binding.layoutOrder.tvStatusDate, R.style.body2_400)
            else
                TextViewCompat.setTextAppearance(binding.layoutOrder.tvStatusDate, R.style.body2_600)

            binding.layoutOrder.tvStatusDateSuffix.text = order.status.dateSuffix
            binding.layoutOrder.tvStatusDateSuffix.isVisible = order.status.dateSuffix.isNotEmpty()

            // Option button text is only assigned for button types 5 and 6, the two cases where
            // the option button is made visible.
            when (order.status.buttonType) {
                5 -> binding.btnOption.text = "반품 요청"
                6 -> binding.btnOption.text = "매장 변경"
            }

            // Button types 0, 4, 5, 6 and 7 set the action-area visibility; for example, 6 shows
            // both cancel and option buttons, while 7 replaces the button row with the call-seller
            // layout. Any other value leaves the views as they were.
            when (order.status.buttonType) {
                0 -> {
                    binding.layoutButton.isVisible = false
                    binding.layoutCallSeller.isVisible = false
                }

                4 -> {
                    binding.layoutButton.isVisible = true
                    binding.btnOption.isVisible = false
                    binding.btnOrderCancel.isVisible = true

                    binding.layoutCallSeller.isVisible = false
                }

                5 -> {
                    binding.layoutButton.isVisible = true
                    binding.btnOrderCancel.isVisible = false
                    binding.btnOption.isVisible = true

                    binding.layoutCallSeller.isVisible = false
                }

                6 -> {
                    binding.layoutButton.isVisible = true
                    binding.btnOrderCancel.isVisible = true
                    binding.btnOption.isVisible = true

                    binding.layoutCallSeller.isVisible = false
                }

                7 -> {
                    binding.layoutButton.isVisible = false
                    binding.btnOrderCancel.isVisible = false
                    binding.btnOption.isVisible = false
                    binding.layoutCallSeller.isVisible = true
                }
            }

            // 상품 명 클릭
            binding.layoutOrder.tvProductName.setOnSingleClickListener { onAdapterClickListener.onClickItem(order) }
            // 상점명 클릭
            binding.layoutOrder.tvSellerName.setOnSingleClickListener { onAdapterClickListener.onClickSeller(order.seller) }
            // 주문 취소
            binding.btnOrderCancel.setOnSingleClickListener { onAdapterClickListener.onCancel(order) }
            // 전화 하기
            binding.btnCallSeller.setOnSingleClickListener { onAdapterClickListener.onCallSeller(order.seller.phone) }
            // 옵션별 처리
            binding.btnOption.setOnSingleClickListener {
                // Only types 5 and 6 do anything on click: 5 requests a return and 6 asks to
                // change the seller for this order.
                when (order.status.buttonType) {
                    5 -> onAdapterClickListener.onOrderReturn()
                    6 -> onAdapterClickListener.onChangeSeller(order)
                }
            }
            // 송장번호 클릭
            binding.layoutOrder.tvCourierTrackingNumber.setOnSingleClickListener {
                // The tracking number is copied to the clipboard on every tap, and the tracking
                // dialog opens only when the order has a tracking site URL.
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("tracking_number", order.trackingNumber)

                clipboard.setPrimaryClip(clip)

                if (order.trackingSiteUrl.isNotEmpty())
                    onAdapterClickListener.showCourierTrackingNumberDialog(order.trackingSiteUrl)
            }
        }
    }

    /**
     * Holder for the total-cancel row (buttonType 1); it binds no order data and only forwards the
     * tap.
     */
    inner class OrderTotalCancelViewHolder(private val binding: ItemOrderTotalCancelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.btnTotalCancel.setOnSingleClickListener { onAdapterClickListener.onTotalCancel() }
        }
    }

    /**
     * Holder for the call-seller row used for any non-zero buttonType other than 1.
     */
    inner class OrderCallSellerViewHolder(private val binding: ItemOrderCallSellerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.btnCallSeller.setOnSingleClickListener {
                // Scans every order when tapped and keeps the last non-empty seller phone found;
                // if no order has one, an empty string is passed to onCallSeller.
                var phone = ""
                items.forEach {
                    if (it.seller.phone.isNotEmpty())
                        phone = it.seller.phone
                }
                onAdapterClickListener.onCallSeller(phone)
            }
        }
    }

    /**
     * Appends the given orders to the existing list; buttonType is assigned before the notify call
     * so getItemCount already includes the extra row. For example, 2 orders with buttonType 7
     * notify an insertion of 3 rows starting at 0.
     */
    fun setItem(items : List<Order>, buttonType: Int){
        this.buttonType = buttonType

        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size + (if (this.buttonType != 0) 1 else 0))
    }
}
