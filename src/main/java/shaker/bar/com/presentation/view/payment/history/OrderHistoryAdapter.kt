/*
 * Shows a list of orders in a RecyclerView, one card per order, and sends taps on each card either
 * to the ItemClickListener passed in or straight to other screens. setItems appends orders to the
 * adapter's own list, onCreateViewHolder inflates one OrderStatusBinding2 layout, and
 * onBindViewHolder hands the order at that position to OrderViewHolder.bind. bind fills the
 * product, price, seller, pickup, courier and status views and sets up the action button through
 * bindActionButton. It then attaches the click handlers through bindClickListeners. Holders are
 * reused, so bind sets the visibility of every optional view on each call, in both branches, and
 * nothing from an earlier order stays on screen.
 */
package shaker.bar.com.presentation.view.payment.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUtils
import app.ui.binding.OrderStatusBinding2
import app.order.Order
import shaker.bar.com.R
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.ui.list.setItem
import app.util.compatColor
import app.util.copyToClipboard
import app.util.getFormattedDollarAmount
import app.util.getWon
import app.util.isoFormatToCustomDateFormat
import app.util.setOnSingleClickListener

/**
 * viewType is one value for the whole adapter, passed back to the listener on pickup confirm,
 * shipping info and QR taps. It is not the view type RecyclerView passes to onCreateViewHolder;
 * that parameter is ignored because only one layout exists.
 */
class OrderHistoryAdapter(
    private val viewType: Int,
    private val onClickListener: PaymentHistoryAdapter.ItemClickListener,
) : RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder>() {

    /**
     * The adapter owns this list; setItems only adds to it and nothing here removes entries.
     */
    private val items = ArrayList<Order>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends rather than replaces. With 10 orders held and 5 passed in, the new ones take
     * positions 10 to 14 and notifyItemRangeInserted(10, 5) updates only those rows. An empty list
     * inserts nothing, and passing the same orders again adds them twice.
     */
    fun setItems(items: List<Order>) {
        // The size must be read before addAll, otherwise the start position would point past the
        // rows just added.
        val startPosition = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    override fun onBindViewHolder(
        holder: OrderViewHolder,
        position: Int,
    ) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = OrderStatusBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    /**
     * Declared inner so the holder and its span can reach the adapter's onClickListener and
     * viewType.
     */
    inner class OrderViewHolder(
        private val binding: OrderStatusBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The keyword is appended in brackets after the message, so indexOf always finds it. For a
         * 5-character message the keyword starts at index 7 (5 plus a space and a bracket) and the
         * span covers 7 to 13. If the message already contains the keyword, that first occurrence
         * gets the span instead.
         */
        private fun buildTelvaTroNotice(message: String): SpannableString {
            val fullText = "$message (인도장 안내)"
            val spannable = SpannableString(fullText)
            val clickableSpan = ReceiveGuideSpan()
            val keyword = "인도장 안내"
            val startIndex = spannable.indexOf(keyword)
            spannable.setSpan(
                clickableSpan,
                startIndex,
                startIndex + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        fun bind(order: Order) {
            binding.layoutOrderProduct.viewThumb.setItem(order.item)

            binding.layoutOrderProduct.tvProductName.text = order.item.name
            binding.layoutOrderProduct.tvSellerServiceTag.setServiceTypeId(order.item.serviceType, ServiceTypeTagView.TagType.BODY2)
            binding.layoutOrderProduct.tvSellerName.text = order.seller.name

            // TelvaTroShop orders show the dollar price as the main price and the won price
            // beneath it; every other service shows only the won price and hides the second line.
            if (order.item.serviceType == ServiceType.TelvaTroShop.id) {
                val priceDollar =
                    getFormattedDollarAmount(
                        order.priceUsd
                    )
                // The first $ is a literal and the second starts the template, so a formatted
                // amount of 12.50 is shown as $12.50.
                binding.layoutOrderProduct.tvProductPrice.text = "$$priceDollar"
                binding.layoutOrderProduct.tvProductConvertPrice.isVisible = true
                binding.layoutOrderProduct.tvProductConvertPrice.text =
                    getWon(order.price)
                binding.layoutOrderProduct.tvProductCount.text = "${order.quantity}개"
            } else {
                binding.layoutOrderProduct.tvProductPrice.text = getWon(order.price)
                binding.layoutOrderProduct.tvProductConvertPrice.isVisible = false
                binding.layoutOrderProduct.tvProductCount.text = "${order.quantity}개"
            }

            binding.layoutOrderProduct.tvSellerAddress.text = order.seller.address

            // The location icon, the address and the map block share one condition: the seller
            // name contains a fixed keyword and the seller is a Store. All three appear or hide
            // together.
            binding.layoutOrderProduct.imgLocationIcon.isVisible =
                order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id
            binding.layoutOrderProduct.tvSellerAddress.isVisible =
                order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id
            binding.layoutOrderProduct.layoutMap.isVisible =
                order.seller.name.contains("일본") && order.seller.serviceType == ServiceType.Store.id

            binding.layoutOrderProduct.tvSellerOperation.text = order.seller.operationTimes
            // An empty operationTimes hides both the clock icon and the text, so the icon never
            // shows without hours beside it.
            binding.layoutOrderProduct.imgClock.isVisible = order.seller.operationTimes.isNotEmpty()
            binding.layoutOrderProduct.tvSellerOperation.isVisible =
                order.seller.operationTimes.isNotEmpty()

            binding.layoutOrderProduct.tvSellerNotice.text = order.seller.notice
            binding.layoutOrderProduct.imgNotice.isVisible = order.seller.notice.isNotEmpty()
            binding.layoutOrderProduct.tvSellerNotice.isVisible = order.seller.notice.isNotEmpty()

            binding.layoutOrderProduct.imgDutyfreeshopLocationIcon.isVisible =
                order.departureName.isNotEmpty()
            binding.layoutOrderProduct.tvDutyfreeshopLocation.isVisible =
                order.departureName.isNotEmpty()
            // The linked notice is built even when departureName is empty; in that case the view
            // is hidden, so only its visibility matters.
            binding.layoutOrderProduct.tvDutyfreeshopLocation.text =
                buildTelvaTroNotice(order.departureName)
            // Without LinkMovementMethod, touches on the TextView would not reach ReceiveGuideSpan
            // and the keyword would not respond to taps.
            binding.layoutOrderProduct.tvDutyfreeshopLocation.movementMethod =
                LinkMovementMethod.getInstance()

            binding.layoutOrderProduct.imgDutyfreeshopDepartureDateIcon.isVisible =
                order.departureAt.isNotEmpty()
            binding.layoutOrderProduct.tvDutyfreeshopDepartureDate.isVisible =
                order.departureAt.isNotEmpty()
            binding.layoutOrderProduct.tvDutyfreeshopDepartureDate.text =
                "출국일시 " + order.departureAt.isoFormatToCustomDateFormat("yyyy-MM-dd HH:mm")

            binding.layoutOrderProduct.tvCourier.text = order.courier
            binding.layoutOrderProduct.tvCourier.isVisible = order.courier.isNotEmpty()
            binding.layoutOrderProduct.tvCourierTrackingNumber.apply {
                text = order.trackingNumber
                // OR-ing the flag leaves it unchanged on later binds, so reusing a holder does not
                // change the underline.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                isVisible = order.trackingNumber.isNotEmpty()
            }

            binding.tvStatus.text = order.status.label
            // labelColor goes through ShopUtils.getParseColor to turn it into the text color.
            binding.tvStatus.setTextColor(ShopUtils.getParseColor(order.status.labelColor))

            binding.tvStatusDate.text = order.status.date
            binding.tvStatusDate.isVisible = order.status.date.isNotEmpty()
            // The date text style depends on whether a suffix follows it: tvProductTitle when
            // there is no suffix, tvSection when there is one.
            if (order.status.dateSuffix.isEmpty()) {
                TextViewCompat.setTextAppearance(binding.tvStatusDate, R.style.tvProductTitle)
            } else {
                TextViewCompat.setTextAppearance(binding.tvStatusDate, R.style.tvSection)
            }

            binding.tvStatusDateSuffix.text = order.status.dateSuffix
            binding.tvStatusDateSuffix.isVisible = order.status.dateSuffix.isNotEmpty()

            binding.tvStatusMessage.text = order.status.message
            binding.tvStatusMessage.isVisible = order.status.message.isNotEmpty()

            binding.tvStatusTelvatroPickupNotice.isVisible =
                order.item.serviceType == ServiceType.TelvaTroShop.id
            // The listener is attached for every order, but it can only be tapped when the notice
            // is visible, that is for TelvaTroShop items.
            binding.tvStatusTelvatroPickupNotice.setOnSingleClickListener {
                onClickListener.clickTelvaTroShopPickupNotice()
            }

            // btnAction shows only for the button types listed here; any other value hides it.
            // This list has to match the cases in bindActionButton and in the click handler of
            // bindClickListeners, or a button would show with stale styling or do nothing.
            when (order.status.buttonType) {
                // 픽업/구매 확정
                1,

                    // 리뷰 작성
                2,

                    // 바코드 보기
                3,

                    // 배송지 입력
                8,

                    // qr코드 보기
                9,

                    // 리뷰더알아보기
                11,
                -> {
                    bindActionButton(
                        order.status.buttonType,
                        order.item.serviceType,
                        order.status.buttonLabel
                    )
                    binding.btnAction.isVisible = true
                }

                else -> {
                    binding.btnAction.isVisible = false
                }
            }

            // Runs on every bind and replaces the previous handlers, so the lambdas capture this
            // order and a reused holder never acts on the order it showed before.
            bindClickListeners(order)
        }

        private fun bindClickListeners(order: Order) {
            binding.layoutOrderProduct.tvProductName.setOnSingleClickListener {
                ProductDetailWebViewActivity.start(
                    binding.root.context,
                    order.item.id,
                    order.seller.id,
                    "주문내역 페이지"
                )
            }

            binding.btnAction.setOnSingleClickListener {
                // Types outside these cases do nothing here. Type 3 does nothing when
                // barcodeWebUrl is null.
                when (order.status.buttonType) {
                    // 리뷰 작성
                    2 -> {
                        onClickListener.clickReviewWrite(order)
                    }

                    // 리뷰더알아보기
                    11 -> {
                        onClickListener.clickReviewWriteMore(order, order.status.buttonLabel)
                    }

                    // 픽업/구매 확정
                    1 -> {
                        onClickListener.clickPickupConfirm(viewType, order.id, order.item.serviceType)
                    }

                    // 배송지 입력
                    8 -> {
                        onClickListener.clickInputShippingInfo(viewType)
                    }

                    // 바코드 보기
                    3 -> {
                        order.barcodeWebUrl?.let {
                            onClickListener.clickBarcode(it)
                        }
                    }

                    // qr코드 보기
                    9 -> {
                        onClickListener.clickQrcode(viewType)
                    }
                }
            }

            binding.layoutOrderProduct.tvSellerName.setOnSingleClickListener {
                SellerActivity.start(binding.root.context, order.seller.id)
            }

            // The tracking number is always copied, but the tracking dialog opens only when a
            // tracking site URL exists.
            binding.layoutOrderProduct.tvCourierTrackingNumber.setOnSingleClickListener {
                (binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("tracking_number", order.trackingNumber)
                )

                if (order.trackingSiteUrl.isNotEmpty()) {
                    onClickListener.showCourierTrackingNumberDialog(order.trackingSiteUrl)
                }
            }

            binding.layoutOrderProduct.tvLocationCopy.setOnSingleClickListener {
                binding.root.context.copyToClipboard(order.seller.address)
            }

            // The icon repeats the text's click, so both copy the same address.
            binding.layoutOrderProduct.imgLocationCopy.setOnSingleClickListener {
                binding.layoutOrderProduct.tvLocationCopy.performClick()
            }

            binding.layoutOrderProduct.tvMap.setOnSingleClickListener {
                // With latitude 35.0, longitude 139.0 and address "A B", the URI is
                // geo:35.0,139.0?q=A%20B; Uri.encode escapes the address so it cannot break the
                // query.
                val mapIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:${order.seller.latitude},${order.seller.longitude}?q=${Uri.encode(order.seller.address)}")
                ).apply {
                    // The intent is tied to one maps package, and FLAG_ACTIVITY_NEW_TASK lets it
                    // start from the root view's context.
                    `package` = "com.google.android.apps.maps"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                binding.root.context.startActivity(mapIntent)
            }

            // The icon repeats the map text's click so both open the same location.
            binding.layoutOrderProduct.imgMap.setOnSingleClickListener {
                binding.layoutOrderProduct.tvMap.performClick()
            }
        }

        /**
         * Sets only the label, text color and background; visibility and click handling are
         * decided in bind and bindClickListeners. An unlisted type leaves the button as it was.
         */
        private fun bindActionButton(
            buttonType: Int,
            serviceType: Int,
            buttonLabel: String,
        ) {
            binding.btnAction.apply {
                when (buttonType) {
                    // 리뷰 작성
                    2 -> {
                        text = "리뷰 작성"
                        setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_blue_button)
                    }

                    // 픽업/구매 확정
                    1 -> {
                        // The local val shadows the button's text property inside apply, which is
                        // why setText is called explicitly. Shipment and GlobalShipment get the
                        // purchase-confirm label; every other service gets the pickup-confirm
                        // label.
                        val text = when (serviceType) {
                            ServiceType.Shipment.id, ServiceType.GlobalShipment.id -> "구매 확정"
                            else -> "픽업 확정"
                        }
                        setText(text)

                        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_primary_button)
                    }

                    // 바코드 보기
                    3 -> {
                        text = "바코드 보기"
                        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_primary_button)
                    }

                    // 배송지 입력
                    8 -> {
                        text = "배송지 입력"
                        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_primary_button)
                    }

                    // qr코드 보기
                    9 -> {
                        text = "픽업 QR코드 보기"
                        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_primary_button)
                    }

                    // 리뷰더알아보기
                    11 -> {
                        // Type 11 is the only case whose label comes from the order status rather
                        // than a fixed string.
                        text = buttonLabel
                        setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
                        background = ContextCompat.getDrawable(context, R.drawable.bg_white_accent_stroke_button)
                    }
                }
            }
        }

        /**
         * Makes the bracketed keyword tappable and routes the tap to the listener's receive guide.
         */
        inner class ReceiveGuideSpan : ClickableSpan() {

            override fun onClick(widget: View) {
                onClickListener.clickTelvaTroShopReceiveGuide()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link style first, then the underline and colour are
                // set over it so the keyword matches the app's accent colour.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = binding.root.context.compatColor(R.color.colorAccentDark)
            }
        }
    }
}
