/*
 * Shows a payment's orders in a RecyclerView, one order row per entry, followed by exactly one
 * footer row for the payment's notice and action buttons. setItem stores the payment's buttonType,
 * notice and orders in adapter fields and redraws the whole list. getItemViewType turns buttonType
 * into a footer kind, and onCreateViewHolder inflates the matching layout. Each footer holder
 * reads the shared notice field when bound, while OrderViewHolder takes its Order by position.
 * Every button tap is forwarded to the OnAdapterClickListener, except clipboard copies and the map
 * launch, which use the view's Context directly.
 */
package shaker.bar.com.presentation.view.payment.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.setItem
import app.ui.binding.OrderStatusBinding
import app.ui.binding.PaymentNoticeBinding
import app.ui.binding.PaymentNoticeBinding2
import app.ui.binding.PaymentNoticeBinding3
import app.ui.binding.PaymentNoticeBinding4
import app.ui.binding.TextCardBindingBase
import app.util.copyToClipboard
import app.util.getDp
import app.util.getFormattedDollarAmount
import app.util.getWon
import app.util.setOnSingleClickListener
import app.order.Order
import app.order.Payment
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import app.binding.ShopUtils as ColorUtil
import app.binding.setHtmlText

class PaymentDetailAdapter(private val onAdapterClickListener: OnAdapterClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as the adapter's own list, so positions 0 until orders.size are order rows and
     * orders.size is the footer.
     */
    private val orders = ArrayList<Order>()
    /**
     * Until setItem runs, the footer binds this default notice.
     */
    private var notice = Payment.Notice()
    /**
     * Raw footer selector from Payment; only 1, 3, 4 and 5 map to a footer with buttons, and every
     * other value, including the default 0, maps to the plain notice footer.
     */
    private var buttonType = 0

    /**
     * Footer view types come from buttonType, and VIEW_TYPE_ITEM is kept apart from them at 100.
     * No type 2 is defined, so buttonType 2 gets the plain notice footer.
     */
    companion object {
        const val VIEW_TYPE_ORDER_NO_BUTTON = 0
        const val VIEW_TYPE_ORDER_TOTAL_CANCEL = 1
        const val VIEW_TYPE_ORDER_DUTYFREESHOP = 3 // 입출국 정보 변경
        const val VIEW_TYPE_ORDER_INQUIRY = 4 //고객센터 문의
        const val VIEW_TYPE_ORDER_FULL_REFUND = 5 //전체 환불
        const val VIEW_TYPE_ITEM = 100
    }


    /**
     * Callbacks the host implements; the adapter decides which one a tap calls but carries out
     * none of the actions itself.
     */
    interface OnAdapterClickListener {
        fun onCancel(order: Order)
        fun onCallSeller(phoneNumber: String)
        fun onChangeSeller(order: Order)
        fun onClickSeller(seller: Seller)
        fun onClickItem(order: Order)
        fun onTotalCancel()
        fun onChangeDepartureInformation()
        fun onInquiryCustomerCenter()
        fun onFullRefund()
        fun showCourierTrackingNumberDialog(url: String)
        fun onOrderReturn()

    }

    /**
     * The extra 1 is the footer, so an empty payment still shows one row: 0 orders gives a count
     * of 1, made up of the footer alone.
     */
    override fun getItemCount(): Int = orders.size + 1

    /**
     * A new payment can change both the orders and the footer type, so the whole list is redrawn;
     * the annotation only silences the lint warning about the full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(payment: Payment) {
        buttonType = payment.buttonType
        notice = payment.notice

        // Clearing first replaces the previous payment's orders instead of appending to them.
        orders.clear()
        orders.addAll(payment.orders)

        notifyDataSetChanged()
    }

    /**
     * Example with 3 orders and buttonType 4: positions 0 to 2 get VIEW_TYPE_ITEM and position 3
     * gets VIEW_TYPE_ORDER_INQUIRY.
     */
    override fun getItemViewType(position: Int) = when {
        position == orders.size ->
            if (buttonType == 1) VIEW_TYPE_ORDER_TOTAL_CANCEL
            else if (buttonType == 3) VIEW_TYPE_ORDER_DUTYFREESHOP
            else if (buttonType == 4) VIEW_TYPE_ORDER_INQUIRY
            else if (buttonType == 5) VIEW_TYPE_ORDER_FULL_REFUND
            else VIEW_TYPE_ORDER_NO_BUTTON
        else -> VIEW_TYPE_ITEM
    }

    /**
     * Dispatches on the holder's class, not on position. orders[position] is read only for
     * OrderViewHolder, which getItemViewType gives only to positions below orders.size, so the
     * index stays in range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeViewHolder -> holder.bind()
            is TotalCancelViewHolder -> holder.bind()
            is DepartureChangeViewHolder -> holder.bind()
            is InquiryViewHolder -> holder.bind()
            is FullRefundViewHolder -> holder.bind()
            is OrderViewHolder -> holder.bind(orders[position])
        }
    }

    /**
     * Each footer kind has its own binding class. Any viewType not listed, which in practice is
     * only VIEW_TYPE_ITEM, falls to the else branch and becomes an order row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ORDER_NO_BUTTON -> NoticeViewHolder(
                PaymentNoticeBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_TYPE_ORDER_TOTAL_CANCEL -> TotalCancelViewHolder(
                PaymentNoticeBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_TYPE_ORDER_DUTYFREESHOP -> DepartureChangeViewHolder(
                PaymentNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_TYPE_ORDER_INQUIRY -> InquiryViewHolder(
                TextCardBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_TYPE_ORDER_FULL_REFUND -> FullRefundViewHolder(
                PaymentNoticeBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> OrderViewHolder(
                OrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    inner class NoticeViewHolder(private val binding: PaymentNoticeBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only this footer also collapses its container to height 0 when the notice text is empty,
         * so the row takes no space; the other footers only hide their notice block.
         */
        fun bind() {
            val isShow = notice.value.isNotEmpty()

            binding.container.layoutParams.height = if (isShow) RecyclerView.LayoutParams.WRAP_CONTENT else 0
            binding.container.isVisible = isShow
            binding.layoutPaymentNotice.isVisible = isShow

            // Label and message are set even while hidden, so the row is already filled if it is
            // shown again.
            binding.tvNoticeLabel.setHtmlText(notice.label)
            binding.tvNoticeMessage.setHtmlText(notice.value)
        }
    }

    inner class TotalCancelViewHolder(private val binding: PaymentNoticeBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the notice block only when the notice text is non-empty; the total-cancel button
         * is wired on every bind.
         */
        fun bind() {
            val isShow = notice.value.isNotEmpty()
            binding.layoutPaymentNotice.isVisible = isShow

            binding.tvNoticeLabel.setHtmlText(notice.label)
            binding.tvNoticeMessage.setHtmlText(notice.value)

            binding.btnTotalCancel.setOnSingleClickListener {
                onAdapterClickListener.onTotalCancel()
            }
        }
    }

    //"입출국 정보 변경"
    inner class DepartureChangeViewHolder(private val binding: PaymentNoticeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Has two buttons: btnOrderCancel goes to onTotalCancel, the same callback as the
         * total-cancel footer, and btnChangeDepartureInfo goes to onChangeDepartureInformation.
         */
        fun bind() {
            val isShow = notice.value.isNotEmpty()
            binding.layoutPaymentNotice.isVisible = isShow

            binding.tvNoticeLabel.setHtmlText(notice.label)
            binding.tvNoticeMessage.setHtmlText(notice.value)

            binding.btnOrderCancel.setOnSingleClickListener {
                onAdapterClickListener.onTotalCancel()
            }

            binding.btnChangeDepartureInfo.setOnSingleClickListener {
                onAdapterClickListener.onChangeDepartureInformation()
            }
        }
    }

    inner class InquiryViewHolder(private val binding: TextCardBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same notice handling as the other footers, with a single button that goes to
         * onInquiryCustomerCenter.
         */
        fun bind() {
            val isShow = notice.value.isNotEmpty()
            binding.layoutPaymentNotice.isVisible = isShow

            binding.tvNoticeLabel.setHtmlText(notice.label)
            binding.tvNoticeMessage.setHtmlText(notice.value)

            binding.btnInquiryCustomerCenter.setOnSingleClickListener {
                onAdapterClickListener.onInquiryCustomerCenter()
            }
        }
    }

    inner class FullRefundViewHolder(private val binding: PaymentNoticeBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same notice handling as the other footers, with a single button that goes to
         * onFullRefund.
         */
        fun bind() {
            val isShow = notice.value.isNotEmpty()
            binding.layoutPaymentNotice.isVisible = isShow

            binding.tvNoticeLabel.setHtmlText(notice.label)
            binding.tvNoticeMessage.setHtmlText(notice.value)

            binding.btnFullRefund.setOnSingleClickListener {
                onAdapterClickListener.onFullRefund()
            }
        }
    }

    inner class OrderViewHolder(private val binding: OrderStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view state below is set again on each bind, in both branches of each condition,
         * because a recycled holder still shows the previous order's values.
         */
        fun bind(order: Order) {
            // The thumbnail is forced to 56 dp square on each bind, whatever size the inflated
            // layout gave it.
            binding.layoutOrder.viewThumb.updateLayoutParams {
                width = 56.getDp()
                height = 56.getDp()
            }
            binding.layoutOrder.viewThumb.setItem(order.item)
            binding.layoutOrder.tvProductName.text = order.item.name
            binding.layoutOrder.tvSellerServiceTag.setServiceTypeId(
                order.item.serviceType,
                ServiceTypeTagView.TagType.BODY2
            )
            binding.layoutOrder.tvSellerName.text =
                order.seller.name


            // For this service type the main price is the USD amount with a "$" prefix, and the
            // converted line shows the won price; other types show only the won price and hide the
            // converted line.
            if (order.item.serviceType == ServiceType.TelvaTroShop.id) {

                binding.layoutOrder.tvProductPrice.text = "$" + getFormattedDollarAmount(order.priceUsd)
                binding.layoutOrder.tvProductConvertPrice.isVisible = true
                binding.layoutOrder.tvProductConvertPrice.text = getWon(order.price)
                binding.layoutOrder.tvProductCount.text = order.quantity.toString() + "개"

            } else {
                binding.layoutOrder.tvProductPrice.text = getWon(order.price)
                binding.layoutOrder.tvProductConvertPrice.isVisible = false
                binding.layoutOrder.tvProductCount.text = order.quantity.toString() + "개"
            }


            binding.layoutOrder.tvSellerAddress.text = order.seller.address
            // These three location views and the case 0 notice below all use the same test: the
            // seller name contains the fixed marker text and the seller's serviceType equals
            // ServiceType.Store.id.
            binding.layoutOrder.imgLocationIcon.visibility =
                if (order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id) View.VISIBLE else View.GONE
            binding.layoutOrder.tvSellerAddress.visibility =
                if (order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id) View.VISIBLE else View.GONE
            binding.layoutOrder.layoutMap.visibility =
                if (order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id) View.VISIBLE else View.GONE
            binding.layoutOrder.tvCourier.text = order.courier
            // Courier, tracking number, status label, date and suffix are each hidden when their
            // string is empty, so blank fields leave no gap.
            binding.layoutOrder.tvCourier.isVisible = order.courier.isNotEmpty()
            binding.layoutOrder.tvCourierTrackingNumber.text = order.trackingNumber
            binding.layoutOrder.tvCourierTrackingNumber.paintFlags = 8
            binding.layoutOrder.tvCourierTrackingNumber.isVisible = order.trackingNumber.isNotEmpty()
            binding.layoutOrder.tvStatus.text = order.status.label
            binding.layoutOrder.tvStatus.setTextColor(ColorUtil.getParseColor(order.status.labelColor))
            binding.layoutOrder.tvStatus.isVisible = order.status.label.isNotEmpty()
            binding.layoutOrder.tvStatusDate.text = order.status.date
            binding.layoutOrder.tvStatusDate.isVisible = order.status.date.isNotEmpty()
            // The status date's text style depends on the suffix: Regular when there is no suffix,
            // Medium when there is one.
            if (order.status.dateSuffix.isEmpty()) {
                TextViewCompat.setTextAppearance(binding.layoutOrder.tvStatusDate, R.style.Alert_Body1_Regular)
            } else {
                TextViewCompat.setTextAppearance(binding.layoutOrder.tvStatusDate, R.style.Alert_Body1_Medium)
            }
            binding.layoutOrder.tvStatusDateSuffix.text = order.status.dateSuffix
            binding.layoutOrder.tvStatusDateSuffix.isVisible = order.status.dateSuffix.isNotEmpty()

            // Only the three types that can show btnOption set its label; 6 and 10 share the same
            // label and, below, the same callback.
            when (order.status.buttonType) {

                5 -> binding.btnOption.text = "반품 요청"
                6 -> binding.btnOption.text = "매장 변경"
                10 -> binding.btnOption.text = "매장 변경"
            }

            // Reset before the switch so a recycled row does not keep a notice from an earlier
            // order; only case 0 can show it again.
            binding.tvOrderStatus.visibility = View.GONE
            when (order.status.buttonType) {
                // Shows no buttons at all. For marker-text Store sellers it shows a fixed notice
                // line in their place.
                0 -> { // 없음
                    binding.layoutButton.visibility = View.GONE
                    binding.layoutCallSeller.visibility = View.GONE
                    if (order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id) {
                        binding.tvOrderStatus.visibility = View.VISIBLE
                        binding.tvOrderStatus.text = "주문 요청 이후 취소가 불가합니다."
                    } else {
                        binding.tvOrderStatus.visibility = View.GONE
                    }

                }

                // Shows btnOption alone, and that button goes to onOrderReturn.
                5 -> { // 구매 반품
                    binding.layoutButton.visibility = View.VISIBLE
                    binding.layoutCallSeller.visibility = View.GONE
                    binding.btnOrderCancel.visibility = View.GONE
                    binding.btnOption.visibility = View.VISIBLE
                }

                // Shows both btnOrderCancel and btnOption, and btnOption goes to onChangeSeller.
                6 -> {
                    binding.layoutButton.visibility = View.VISIBLE
                    binding.layoutCallSeller.visibility = View.GONE
                    binding.btnOrderCancel.visibility = View.VISIBLE
                    binding.btnOption.visibility = View.VISIBLE
                }

                10 -> {
                    binding.layoutButton.visibility = View.VISIBLE
                    binding.layoutCallSeller.visibility = View.GONE
                    binding.btnOrderCancel.visibility = View.GONE
                    binding.btnOption.visibility = View.VISIBLE
                }

                // Shows btnOrderCancel only.
                4 -> {
                    binding.layoutButton.visibility = View.VISIBLE
                    binding.layoutCallSeller.visibility = View.GONE
                    binding.btnOrderCancel.visibility = View.VISIBLE
                    binding.btnOption.visibility = View.GONE
                }

                // Shows only the call-seller block instead of the button row.
                7 -> {
                    binding.layoutButton.visibility = View.GONE
                    binding.layoutCallSeller.visibility = View.VISIBLE
                    binding.btnOrderCancel.visibility = View.GONE
                    binding.btnOption.visibility = View.GONE
                }

                else -> {
                    binding.layoutButton.visibility = View.GONE
                    binding.layoutCallSeller.visibility = View.GONE
                }
            }


            // Listeners are set again on each bind so each lambda captures the order currently
            // bound to this holder.
            binding.layoutOrder.tvProductName.setOnSingleClickListener {
                onAdapterClickListener.onClickItem(order)
            }

            binding.layoutOrder.tvSellerName.setOnSingleClickListener {
                onAdapterClickListener.onClickSeller(order.seller)
            }

            binding.btnOrderCancel.setOnSingleClickListener {
                onAdapterClickListener.onCancel(order)
            }

            binding.btnCallSeller.setOnSingleClickListener {
                onAdapterClickListener.onCallSeller(order.seller.decryptedPhone)
            }

            // The tap is routed by the order's buttonType at the moment of the click, not by the
            // label set above; any other type does nothing.
            binding.btnOption.setOnSingleClickListener {
                when (order.status.buttonType) {
                    5 -> onAdapterClickListener.onOrderReturn()
                    6 -> onAdapterClickListener.onChangeSeller(order)
                    10 -> onAdapterClickListener.onChangeSeller(order)


                }


            }

            // Always copies the tracking number to the clipboard under the label
            // "tracking_number"; the tracking dialog opens only when trackingSiteUrl is non-empty.
            binding.layoutOrder.tvCourierTrackingNumber.setOnSingleClickListener {
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("tracking_number", order.trackingNumber)
                clipboard.setPrimaryClip(clip)
                when(order.trackingSiteUrl.isNotEmpty()){
                    true -> {
                        onAdapterClickListener.showCourierTrackingNumberDialog(order.trackingSiteUrl)
                    }
                    false -> {}
                }
            }

            binding.layoutOrder.tvLocationCopy.setOnSingleClickListener {
                binding.root.context.copyToClipboard(order.seller.address)
            }

            // The icon forwards to the text view's listener so both copy the same address.
            binding.layoutOrder.imgLocationCopy.setOnSingleClickListener {
                binding.layoutOrder.tvLocationCopy.performClick()
            }

            binding.layoutOrder.tvMap.setOnSingleClickListener {
                // Builds a geo URI from the seller's latitude and longitude, with the address
                // encoded as the query text.
                val gmmIntentUri = Uri.parse("geo:${order.seller.latitude},${order.seller.longitude}?q=${Uri.encode(order.seller.address)}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // NEW_TASK is added because the launch uses the item view's Context rather than an
                // Activity reference held by the adapter.
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                binding.root.context.startActivity(mapIntent)
            }
            // Forwards to tvMap's listener so the icon and the text launch the same map intent.
            binding.layoutOrder.imgMap.setOnSingleClickListener {
                binding.layoutOrder.tvMap.performClick()
            }
        }
    }
}
