/*
 * Drives a shopping-cart RecyclerView with three kinds of rows: one header row at position 0
 * (select-all, selected count, pickup date and coupon filter strip), one row per Cart, and a
 * payment footer as the last row. Every row comes from the mixed list cartItems, and
 * getItemViewType picks the layout from each element's runtime class. Check state lives on the
 * Cart objects themselves, and the header recomputes its counts from them on every bind, so any
 * code that changes a check flag re-notifies position 0. User actions are sent out through
 * OnAdapterListener. The host changes the list only through setItems, updateCartList, deleteCarts
 * and the footer and header setters, and setItems must run before anything that indexes the header
 * or footer.
 */
package app.cart

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.setHtmlText
import app.order.LabeledSecret
import app.order.OrderSummary
import app.ui.binding.CartCouponFilterBinding
import app.ui.binding.LabelValueBinding
import app.ui.binding.PaymentInfoBinding
import app.ui.binding.ProductItemBinding6
import app.ui.list.setItem
import app.util.changePartialColor
import app.util.changePartialStyle
import app.util.compatColor
import app.util.compatDrawable
import app.util.getFormattedDollarAmount
import app.util.getWon
import app.util.setOnSingleClickListener
import app.util.toCustomFormat
import cart.Cart
import cart.CartPickupSchedule
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.constant.ServiceType
import java.util.Locale

/**
 * serviceType is fixed for the adapter's lifetime and decides the footer layout and the amount
 * format; it is separate from each Cart's own item.serviceType, which the item rows use.
 */
class CartAdapter(
    private val serviceType: ServiceType,
    private val onAdapterListener: OnAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * HEADER is both a view type and the placeholder value stored at index 0 of cartItems. It is
     * an Int, so getItemViewType reaches it through the else branch.
     */
    companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }

    /**
     * Deletions and quantity changes are only passed out through these callbacks. The adapter's
     * own list changes only when the host calls deleteCarts, updateCartList or setItems.
     */
    interface OnAdapterListener {
        fun updateSelectedIds(selectedIds: List<Int>)
        fun onDeleteCarts(cartIds: List<Int>)
        fun onDeleteCart(cartId: Int)
        fun onUpdateCount(cartId: Int, count: Int)
        fun onClickSeller(sellerId: Int)
        fun onClickProduct(productId: Int, sellerId: Int)
        fun onChangedCarts(carts: List<Cart>)
        fun onPurchaseUnavailableDelete(cartIds: List<Int>)
        fun onDateInfoTooltipClick(cart: Cart)
        fun onOperatingTimeClick(cart: Cart)
        fun showCouponBottomSheetDialog()
        fun showReservedDateHelpDialog()
        fun onClickCouponFilter(coupon: Coupon)
        fun showCouponFilterDialog(couponFilters: List<Coupon>)
        fun onInitSelectedCouponId()
        fun updateEcoBagQuantity(quantity: Int)
    }

    /**
     * Read by the header on each bind to show or hide the coupon download button.
     */
    private var couponDownloadVisible: Boolean = false
    /**
     * -1 means no coupon filter is selected; isSelectedCouponFilter tests against this value.
     */
    private var selectedCouponId: Int = -1
    private var cartPickupSchedule: CartPickupSchedule? = null
    /**
     * Layout is [HEADER marker, Cart..., OrderSummary]. Header code assumes index 0, and footer
     * code assumes index itemCount - 1.
     */
    private val cartItems = arrayListOf<Any>()
    private val couponFilters = arrayListOf<Coupon>()
    /**
     * Only the footer reads this, as HTML, and only when the adapter's serviceType is
     * TelvaTroShop.
     */
    private var telvaTroShopNotice: String = ""
    /**
     * Built on the first header bind and given the selectedCouponId of that moment; later
     * selections reach it through updateItems in bindCouponFilter. A chip click stores the id here
     * before telling the listener, but it does not rebind the header itself.
     */
    private val couponFilterAdapter: CouponAdapter by lazy {
        CouponAdapter(selectedCouponId, couponFilters) {
            selectedCouponId = it.id
            onAdapterListener.onClickCouponFilter(it)
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (cartItems[position]) {
            is Cart -> ITEM
            is OrderSummary -> FOOTER
            else -> HEADER
        }

    override fun getItemCount(): Int = cartItems.size

    /**
     * Position 0 is notified only when the list has rows, because there is no header before
     * setItems; the flag is still stored for the first bind.
     */
    fun isVisibleCouponDownloadButton(isVisible: Boolean) {
        couponDownloadVisible = isVisible
        if (cartItems.isNotEmpty()) {
            notifyItemChanged(0)
        }
    }

    /**
     * Every position may change type or content, so the whole list is refreshed rather than
     * notifying ranges.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(carts: List<Cart>, paymentInfo: OrderSummary) {
        cartItems.run {
            clear()
            add(HEADER)
            addAll(carts)
            add(paymentInfo)
        }
        notifyDataSetChanged()
    }

    /**
     * Each id is looked up again after the previous removal, because removing a row shifts the
     * later indices. Example: [H, A, B, C, F] with ids [B, C] removes B at 2 giving [H, A, C, F],
     * then finds C at 2 again. Ids that are not present are skipped. If a coupon filter is active
     * and no carts remain, only onInitSelectedCouponId is called; otherwise the selection, the
     * cart list and the header are all refreshed.
     */
    fun deleteCarts(cartIds: List<Int>) {
        cartIds.forEach { cartId ->
            val removedIndex = cartItems.indexOfFirst { it is Cart && it.id == cartId }
            if (removedIndex != -1) {
                cartItems.removeAt(removedIndex)
                notifyItemRemoved(removedIndex)
            }
        }
        if (isSelectedCouponFilter() && getCarts().isEmpty()) {
            onAdapterListener.onInitSelectedCouponId()
        } else {
            onAdapterListener.updateSelectedIds(getSelectedCartIds())
            onAdapterListener.onChangedCarts(getCarts())
            notifyCartHeaderChanged()
        }
    }

    /**
     * Replaces carts matched by id and copies the old isChecked onto the new object, so a refresh
     * keeps the user's selection. Carts whose id is not already listed are ignored, not added.
     */
    fun updateCartList(cartList: List<Cart>) {
        cartList.forEach { cart ->
            val index = cartItems.indexOfFirst { it is Cart && it.id == cart.id }
            if (index != -1) {
                val beforeItem = cartItems[index] as Cart
                cart.isChecked = beforeItem.isChecked
                cartItems[index] = cart
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Overwrites the last element, so setItems must have placed an OrderSummary there first.
     */
    fun updateFooter(paymentInfo: OrderSummary) {
        cartItems[itemCount - 1] = paymentInfo
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Only stores the text and rebinds the footer. PaymentViewHolder reads telvaTroShopNotice when
     * it binds.
     */
    fun updateTelvaTroShopFooter(telvaTroShopNotice: String) {
        // The footer binds from this field, so rebinding the last position is enough to show the
        // new text.
        this@CartAdapter.telvaTroShopNotice = telvaTroShopNotice
        notifyItemChanged(itemCount - 1)
    }

    /**
     * filterIsInstance leaves out the header marker and the footer, so the result keeps the carts'
     * list order.
     */
    fun getCarts(): List<Cart> =
        cartItems.filterIsInstance<Cart>()

    /**
     * Carts with isCheckEnable false, which the header's bulk-delete button sends to
     * onPurchaseUnavailableDelete.
     */
    fun getPurchaseUnableCartIds(): List<Int> =
        getCarts().filterNot { it.isCheckEnable }.map { it.id }

    /**
     * Selecting all checks only checkable carts, and clearing unchecks every cart. Example: three
     * carts with one not checkable gives two checked. The whole range is notified because every
     * row's checkbox may change, and that range already includes the header at 0.
     */
    fun setAllChecked(isAllChecked: Boolean) {
        getCarts().forEach { cart ->
            cart.isChecked = if (isAllChecked) {
                cart.isCheckEnable
            } else {
                false
            }
        }
        notifyItemRangeChanged(0, itemCount)
        onAdapterListener.updateSelectedIds(getSelectedCartIds())
        onAdapterListener.onChangedCarts(getCarts())
        notifyCartHeaderChanged()
    }

    fun getSelectedCarts(): List<Cart> =
        getCarts().filter { it.isChecked }

    fun getSelectedCartIds(): List<Int> =
        getCarts().filter { it.isChecked }.map { it.id }

    /**
     * A null schedule hides the reserved-date layout on the next header bind. As with the coupon
     * button, position 0 is notified only when rows exist.
     */
    fun setCartPickupSchedule(schedule: CartPickupSchedule?) {
        this@CartAdapter.cartPickupSchedule = schedule
        if (cartItems.isNotEmpty()) {
            notifyItemChanged(0)
        }
    }

    /**
     * The contents are copied into the adapter's own list, which is the same list object handed to
     * couponFilterAdapter when it was created.
     */
    fun updateCouponFilter(couponFilters: List<Coupon>) {
        this.couponFilters.clear()
        this.couponFilters.addAll(couponFilters)
        notifyItemChanged(0)
    }

    fun isSelectedCouponFilter(): Boolean = selectedCouponId != -1

    fun getSelectedCouponId(): Int = selectedCouponId

    /**
     * Updates only local state and the header; unlike a chip click, it does not call
     * onClickCouponFilter.
     */
    fun selectCouponFilter(couponId: Int) {
        selectedCouponId = couponId
        notifyItemChanged(0)
    }

    private fun notifyCartHeaderChanged() {
        notifyItemChanged(0)
    }

    /**
     * Total cart count shown after the slash in the header, as in "(2/3)".
     */
    private fun countCartSources(): Int =
        getCarts().size

    /**
     * Number of carts that can be checked, which setAllChecked would check.
     */
    private fun countCheckableCartSources(): Int =
        getCarts().count { it.isCheckEnable }

    /**
     * Any view type other than ITEM or FOOTER gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM -> {
                val binding = ProductItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false)
                CartItemViewHolder(binding)
            }
            FOOTER -> {
                val binding = PaymentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentViewHolder(binding)
            }
            else -> {
                val binding = CartCouponFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CouponHeaderViewHolder(binding)
            }
        }

    /**
     * The casts depend on getItemViewType having returned the matching type for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CartItemViewHolder -> holder.bind(cartItems[position] as Cart)
            is PaymentViewHolder -> holder.bind(cartItems[position] as OrderSummary)
            is CouponHeaderViewHolder -> holder.bind()
        }
    }

    /**
     * As an inner class it reads the adapter's fields directly, so each bind reflects the current
     * cart list, coupon state and pickup schedule.
     */
    inner class CouponHeaderViewHolder(
        private val binding: CartCouponFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are reattached on every bind. Scrolling comes last, after the filter adapter
         * has received the current list.
         */
        fun bind() {
            bindCartSummary()
            bindCouponFilter()
            setClickListeners()
            scrollToSelectedCoupon()
        }

        /**
         * All-select is on only when every checkable cart is checked and at least one cart is
         * checked. Example: three carts, two checkable, both checked gives "(2/3)" and all-select
         * on. With nothing checkable, the counts are equal at 0, but the non-empty check keeps it
         * off.
         */
        private fun bindCartSummary() {
            val selectedCheckableCartCount = countCheckableCartSources()
            val checkedCartCount = getSelectedCarts().size
            val totalCartCount = countCartSources()

            val isAllSelect = (selectedCheckableCartCount == checkedCartCount)
            val isVisibleBtnDelete = getSelectedCarts().isNotEmpty()
            val selectedItemCountText = "($checkedCartCount/$totalCartCount)"

            binding.btnAllSelect.isSelected = isAllSelect && isVisibleBtnDelete
            binding.tvSelectedItemCount.text = selectedItemCountText
            binding.btnCoupon.isVisible = couponDownloadVisible
            binding.layoutReservedDate.isVisible = cartPickupSchedule != null

            // The date is formatted with the "MM/d(E)" pattern, and then the schedule's suffix and
            // a fixed word are appended.
            cartPickupSchedule?.let {
                val text = it.pickupReservedDate.toCustomFormat("MM/d(E)")
                binding.tvReservedDate.text = "$text ${it.pickupReservedDateSuffix} 픽업"
            }
        }

        /**
         * The filter RecyclerView gets its adapter only once; later binds only push the current
         * filters and the selected id.
         */
        private fun bindCouponFilter() {
            binding.layoutCouponFilter.isVisible = couponFilters.isNotEmpty()
            if (binding.rvCouponFilter.adapter == null) {
                binding.rvCouponFilter.adapter = couponFilterAdapter
            }
            couponFilterAdapter.updateItems(couponFilters, selectedCouponId)
        }

        /**
         * Moves the selected chip to the start of the strip, using its index in couponFilters.
         */
        private fun scrollToSelectedCoupon() {
            val layoutManager = (binding.rvCouponFilter.layoutManager as LinearLayoutManager)
            val selectedIndex = couponFilters.indexOfFirst { it.id == selectedCouponId }
            layoutManager.scrollToPositionWithOffset(selectedIndex, 0)
        }

        /**
         * A tap on the label is routed through the button's own click handler, so both share the
         * toggle-then-setAllChecked path.
         */
        private fun setClickListeners() {
            binding.tvAllSelectLabel.setOnSingleClickListener {
                binding.btnAllSelect.performClick()
            }

            // The button's selected state is flipped first, and that new state decides whether
            // setAllChecked checks or clears the carts.
            binding.btnAllSelect.setOnSingleClickListener {
                binding.btnAllSelect.isSelected = !binding.btnAllSelect.isSelected
                setAllChecked(binding.btnAllSelect.isSelected)
            }

            binding.btnSelectDelete.setOnSingleClickListener {
                onAdapterListener.onDeleteCarts(getSelectedCartIds())
            }

            binding.btnCoupon.setOnSingleClickListener {
                onAdapterListener.showCouponBottomSheetDialog()
            }

            binding.btnReservedHelp.setOnSingleClickListener {
                onAdapterListener.showReservedDateHelpDialog()
            }

            // Sends the ids of carts that cannot be checked, as computed by
            // getPurchaseUnableCartIds.
            binding.btnPurchaseUnavailableDelete.setOnSingleClickListener {
                onAdapterListener.onPurchaseUnavailableDelete(getPurchaseUnableCartIds())
            }

            binding.btnFilter.setOnSingleClickListener {
                onAdapterListener.showCouponFilterDialog(couponFilters)
            }
        }
    }

    /**
     * Each bind takes one Cart, and the click listeners capture that same object, so callbacks act
     * on the cart currently shown.
     */
    inner class CartItemViewHolder(
        private val binding: ProductItemBinding6
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cart: Cart) {
            bindDisplayVolume(cart)
            bindDivider(cart)
            bindItemInfo(cart)
            bindUsdPrice(cart)
            bindKrwPrice(cart)
            bindRemainStock(cart)
            bindCountControls(cart)
            bindDiscountNotice(cart)
            setClickListeners(cart)
        }

        /**
         * A null volume hides the label. The text is still assigned, which clears any value left
         * over from a recycled row.
         */
        private fun bindDisplayVolume(cart: Cart) {
            val displayVolume = cart.item.thumbnailDisplayVolume
            binding.tvDisplayVolume.run {
                isVisible = displayVolume != null
                text = displayVolume
            }
        }

        /**
         * The top divider is hidden only for the first cart row, which is adapter position 1
         * because the header holds 0. The checkbox shows its state through isSelected and is
         * disabled when the cart cannot be checked.
         */
        private fun bindDivider(cart: Cart) {
            val checkEnable = cart.isCheckEnable
            val checked = cart.isChecked

            binding.dividerTop.isVisible = (bindingAdapterPosition != 1)
            binding.cbProduct.apply {
                isEnabled = checkEnable
                isSelected = checked
            }
        }

        /**
         * An item status of 0 counts as available. Any other status dims the service-type icon and
         * label to 0.4 alpha, disables the operation-time button, hides the date layout and
         * switches the text colours.
         */
        private fun bindItemInfo(cart: Cart) {
            val rawServiceType = cart.item.serviceType
            val status = cart.item.status
            val serviceType = ServiceType.getServiceTypeById(rawServiceType)
            val serviceTypeName = serviceType.name
            val sellerName = cart.seller.name
            val shipPeriod = cart.seller.expectedArrivalDate
            val shipPeriodSuffix = cart.seller.expectedArrivalDateSuffix
            val productName = cart.item.name

            binding.viewThumb.setItem(cart.item)

            binding.imgServiceType.run {
                alpha = if (status == 0) 1.0f else 0.4f
                setImageDrawable(getServiceTypeDrawable(serviceType))
            }
            binding.tvServiceType.run {
                isVisible = hasServiceTypeLabel(serviceType)
                alpha = if (status == 0) 1.0f else 0.4f
                text = serviceTypeName
                setTextColor(getServiceTypeColor(serviceType))
            }

            binding.tvSellerName.run {
                text = sellerName
            }

            binding.btnOperationTime.run {
                isEnabled = status == 0
                isVisible = hasOperationTimeButton(serviceType)
                setBackgroundResource(getOperationTimeBackground(status))
            }

            binding.layoutDate.run {
                isVisible = showDateLayout(status, rawServiceType)
            }

            binding.tvDateLabel.text = getDateLabel(rawServiceType)
            binding.tvDate.text = shipPeriod
            binding.tvDateSuffix.text = shipPeriodSuffix
            binding.tvProductName.text = productName

            binding.tvSellerName.setTextColor(getSellerNameColor(status))
            binding.btnOperationTime.setTextColor(getSellerNameColor(status))
            binding.tvProductName.setTextColor(getSellerNameColor(status))
        }

        /**
         * The USD block is shown only for TelvaTroShop items. Totals are the unit price times
         * quantity: priceUSD 12.5 with quantity 3 gives "$" plus the formatted 37.5. netPriceUSD
         * is shown struck through as the original price, but only when a discount exists.
         */
        private fun bindUsdPrice(cart: Cart) {
            val rawServiceType = cart.item.serviceType
            val status = cart.item.status
            val serviceType = ServiceType.getServiceTypeById(rawServiceType)
            val isTelvaTroShop = isTelvaTroShop(serviceType)
            val discountPercent = cart.discountPercent
            val netPriceUsd = cart.item.netPriceUSD
            val priceUsd = cart.item.priceUSD
            val krwPrice = cart.item.price
            val quantity = cart.quantity

            binding.layoutUsdPrice.isVisible = isTelvaTroShop
            binding.tvUsdSalePercent.run {
                isVisible = isTelvaTroShop && discountPercent > 0
                text = "$discountPercent%"
                setTextColor(getSalePercentColor(status))
            }
            binding.tvUsdOriginalProductPrice.run {
                isVisible = isTelvaTroShop && discountPercent > 0
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val netPriceUsdTotal = netPriceUsd * quantity.toFloat()
                text = "\$" + netPriceUsdTotal.getFormattedDollarAmount()
            }
            binding.tvUsdProductPrice.run {
                val productPriceUsdTotal = priceUsd * quantity.toFloat()
                text = "\$" + productPriceUsdTotal.getFormattedDollarAmount()
                setTextColor(getKrwPriceColor(status))
            }
            // The won line is shown only when the item's won price is positive, and it shows that
            // price times the quantity.
            binding.tvUsdProductConverPrice.run {
                isVisible = krwPrice > 0
                val krwPriceToInt = krwPrice * quantity
                text = krwPriceToInt.getWon()
                setTextColor(getUsdConvertColor(status))
            }
        }

        /**
         * Used for every service type except TelvaTroShop. The struck-through original is
         * netPrice, truncated to Int, times quantity, grouped by Locale.KOREA: 15000 times 2 gives
         * "30,000". A null netPrice leaves the text null. The main price is cart.amount, not a
         * product computed here.
         */
        private fun bindKrwPrice(cart: Cart) {

            val status = cart.item.status
            val rawServiceType = cart.item.serviceType
            val serviceType = ServiceType.getServiceTypeById(rawServiceType)
            val isKrw = serviceType.let { !isTelvaTroShop(it) }
            val discountPercent = cart.discountPercent
            val netPrice = cart.item.netPrice?.toInt()
            val quantity = cart.quantity
            val krwPrice = cart.amount

            binding.layoutKrwPrice.isVisible = isKrw
            binding.tvKrwOriginalProductPrice.run {
                isVisible = (isKrw && discountPercent > 0)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = netPrice?.times(quantity)?.let { String.format(Locale.KOREA, "%,d", it) }
                setTextColor(getKrwOriginalPriceColor(status))
            }
            binding.tvKrwSalePercent.run {
                isVisible = (isKrw && discountPercent > 0)
                text = "$discountPercent%"
                setTextColor(getSalePercentColor(status))
            }
            binding.tvKrwProductPrice.run {
                text = krwPrice.getWon()
                setTextColor(getKrwPriceColor(status))
                // Restyles only the "원" part of the price text with a style resource.
                changePartialStyle(context, "원", 2132083956)
            }
        }

        /**
         * The badge shows only for an available item with 1 to 10 left: stock 10 shows it, while 0
         * or 11 hides it. The text is set even when the badge is hidden.
         */
        private fun bindRemainStock(cart: Cart) {
            val status = cart.item.status
            val stock = cart.item.stock
            binding.layoutRemainStock.isVisible = (status == 0 && stock in 1..10)
            binding.tvRemainStock.text = "${cart.item.stock}개 남음"
        }

        /**
         * Quantity controls appear only for available items. Their enabled states and tints come
         * straight from the Cart's flags.
         */
        private fun bindCountControls(cart: Cart) {
            with(cart) {
                val status = item.status
                val quantity = this.quantity
                val isSubButtonEnable = this.isSubButtonEnable
                val isAddButtonEnable = this.isAddButtonEnable

                binding.layoutCartCount.isVisible = status == 0
                binding.tvCount.text = quantity.toString()
                binding.btnSubCount.run {
                    isEnabled = isSubButtonEnable
                    setColorFilter(getCountButtonColor(isSubButtonEnable))
                }
                binding.btnAddCount.run {
                    isEnabled = isAddButtonEnable
                    setColorFilter(getCountButtonColor(isAddButtonEnable))
                }
            }
        }

        /**
         * Each notice block is hidden when its text is empty. In the discount notice, only the
         * given phrase is recoloured.
         */
        private fun bindDiscountNotice(cart: Cart) {
            with(cart) {
                val noticeText = notice
                val discountNoticeText = discountNotice
                val noticeColor = binding.root.context.compatColor(2131100093)
                binding.layoutNotice.isVisible = noticeText.isNotEmpty()
                binding.tvNotice.text = noticeText

                binding.layoutDiscountNotice.isVisible = discountNoticeText.isNotEmpty()
                binding.tvDiscountNotice.run {
                    text = discountNoticeText
                    changePartialColor("할인 적용 (교차구매 가능)", noticeColor)
                }
            }
        }

        /**
         * Toggling flips isChecked on the Cart object that cartItems also holds, so
         * getSelectedCartIds sees the change at once. The header is then rebound so its counts and
         * all-select state follow.
         */
        private fun setClickListeners(cart: Cart) {
            binding.cbProduct.setOnSingleClickListener {
                cart.isChecked = !cart.isChecked
                binding.cbProduct.isSelected = cart.isChecked
                onAdapterListener.updateSelectedIds(getSelectedCartIds())
                notifyCartHeaderChanged()
            }
            binding.btnDelete.setOnSingleClickListener {
                onAdapterListener.onDeleteCart(cart.id)
            }
            // No upper limit is applied here; whether the button is enabled comes from
            // isAddButtonEnable.
            binding.btnAddCount.setOnSingleClickListener {
                // 현재 아이템 갯수 + 1
                onAdapterListener.onUpdateCount(cart.id, cart.quantity + 1)
            }
            // Examples: quantity 120 or 100 requests 99, while quantity 99 requests 98. No lower
            // limit is checked here; the button's enabled state comes from isSubButtonEnable.
            binding.btnSubCount.setOnSingleClickListener {
                // 현재 아이템 갯수가 99를 초과하면 99로 변경
                if (cart.quantity > 99) {
                    onAdapterListener.onUpdateCount(cart.id, 99)
                } else {
                    onAdapterListener.onUpdateCount(cart.id, cart.quantity - 1)
                }
            }
            binding.tvSellerName.setOnSingleClickListener {
                onAdapterListener.onClickSeller(cart.seller.id)
            }
            binding.tvProductName.setOnSingleClickListener {
                onAdapterListener.onClickProduct(cart.item.id, cart.seller.id)
            }
            binding.viewThumb.setOnSingleClickListener {
                onAdapterListener.onClickProduct(cart.item.id, cart.seller.id)
            }
            binding.btnDateInfoTooltip.setOnSingleClickListener {
                onAdapterListener.onDateInfoTooltipClick(cart)
            }
            binding.btnOperationTime.setOnSingleClickListener {
                onAdapterListener.onOperatingTimeClick(cart)
            }
        }

        /**
         * These three types show only the icon and no text label.
         */
        private fun hasServiceTypeLabel(serviceType: ServiceType): Boolean =
            serviceType !in setOf(ServiceType.CU, ServiceType.CuBar, ServiceType.TelvaTroShop)

        /**
         * These three types show no operation-time button.
         */
        private fun hasOperationTimeButton(serviceType: ServiceType): Boolean =
            serviceType !in setOf(ServiceType.Shipment, ServiceType.GlobalShipment, ServiceType.TelvaTroShop)

        /**
         * The date row needs an available item and any raw type other than CuBar's id.
         */
        private fun showDateLayout(status: Int, rawServiceType: Int): Boolean =
            status == 0 && rawServiceType != ServiceType.CuBar.id

        private fun isTelvaTroShop(serviceType: ServiceType): Boolean =
            serviceType == ServiceType.TelvaTroShop

        /**
         * The operation-time button background depends only on whether the status is 0.
         */
        private fun getOperationTimeBackground(status: Int): Int =
            if (status == 0) 2131230930 else 2131230902

        private fun getUsdConvertColor(status: Int): Int =
            if (status == 0) binding.root.context.compatColor(2131100092) else binding.root.context.compatColor(2131100089)

        private fun getKrwPriceColor(status: Int): Int =
            if (status == 0) binding.root.context.compatColor(2131099682) else binding.root.context.compatColor(2131100089)

        private fun getKrwOriginalPriceColor(status: Int): Int =
            if (status == 0) binding.root.context.compatColor(2131100089) else binding.root.context.compatColor(2131100087)

        private fun getSellerNameColor(status: Int): Int =
            if (status == 0) binding.root.context.compatColor(2131100095) else binding.root.context.compatColor(2131100089)

        private fun getCountButtonColor(enabled: Boolean): Int =
            if (enabled) binding.root.context.compatColor(2131100095) else binding.root.context.compatColor(2131100089)

        private fun getSalePercentColor(status: Int): Int =
            if (status == 0) binding.root.context.compatColor(2131100829) else binding.root.context.compatColor(2131100825)

        /**
         * Only four types get their own colour; every other type falls back to a shared one.
         */
        private fun getServiceTypeColor(serviceType: ServiceType): Int =
            when (serviceType) {
                ServiceType.Partner -> binding.root.context.compatColor(2131100800)
                ServiceType.Shipment -> binding.root.context.compatColor(2131100092)
                ServiceType.GlobalShipment -> binding.root.context.compatColor(2131100822)
                ServiceType.Store -> binding.root.context.compatColor(2131099694)
                else -> binding.root.context.compatColor(2131099682)
            }

        /**
         * As a when expression with no else, it must cover every ServiceType value, so adding a
         * new type requires a branch here.
         */
        private fun getServiceTypeDrawable(serviceType: ServiceType): Drawable =
            when (serviceType) {
                ServiceType.Partner -> binding.root.context.compatDrawable(2131231662)
                ServiceType.Store -> binding.root.context.compatDrawable(2131231668)
                ServiceType.CuBar -> binding.root.context.compatDrawable(2131231649)
                ServiceType.CU -> binding.root.context.compatDrawable(2131231643)
                ServiceType.Shipment -> binding.root.context.compatDrawable(2131231665)
                ServiceType.GlobalShipment -> binding.root.context.compatDrawable(2131231659)
                ServiceType.TelvaTroShop -> binding.root.context.compatDrawable(2131231658)
            }

        /**
         * Shipment and GlobalShipment get the first label; every other raw type gets the second.
         */
        private fun getDateLabel(rawServiceType: Int): String =
            if (rawServiceType == ServiceType.Shipment.id || rawServiceType == ServiceType.GlobalShipment.id) {
                "배송일"
            } else {
                "픽업일"
            }
    }

    /**
     * The footer holder renders the payment rows, the eco-bag choice and the total, all driven by
     * the adapter-wide serviceType.
     */
    inner class PaymentViewHolder(
        private val binding: PaymentInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs once per holder, not per bind. The eco-bag radio starts selected, and that
         * state lives only in the views, because bind never resets it.
         */
        init {
            binding.layoutEcoBag.isVisible = (serviceType == ServiceType.CU)
            binding.radioEcoBag.isSelected = true
            binding.layoutDutyfreeshopNotice.isVisible = (serviceType == ServiceType.TelvaTroShop)
        }

        @SuppressLint("SetTextI18n")
        fun bind(paymentInfo: OrderSummary) {
            with(binding) {
                layoutPaymentInfo.removeAllViews()
                layoutPaymentInfo.isVisible = paymentInfo.infoList.isNotEmpty()
                paymentInfo.infoList.forEach {
                    addPaymentInfoRow(it)
                }

                // Tapping the option that is already selected returns early, so the listener hears
                // only real changes: 1 for the bag, 0 for none.
                btnEcoBag.setOnSingleClickListener {
                    if (radioEcoBag.isSelected) {
                        return@setOnSingleClickListener
                    }
                    radioNoneEcoBag.isSelected = false
                    radioEcoBag.isSelected = true

                    onAdapterListener.updateEcoBagQuantity(1)
                }

                btnNoneEcoBag.setOnSingleClickListener {
                    if (radioNoneEcoBag.isSelected) {
                        return@setOnSingleClickListener
                    }
                    radioEcoBag.isSelected = false
                    radioNoneEcoBag.isSelected = true

                    onAdapterListener.updateEcoBagQuantity(0)
                }

                // For TelvaTroShop the total is shown in dollars with the won total in
                // parentheses, and the stored notice is rendered as HTML.
                if (serviceType == ServiceType.TelvaTroShop) {
                    tvAmount.text = "$" + paymentInfo.totalAmountUsd.getFormattedDollarAmount()
                    tvAmountUsdConvert.isVisible = true
                    tvAmountUsdConvert.text = "(" + paymentInfo.totalAmount.getWon() + ")"
                    tvDutyfreeshopNotice.setHtmlText(telvaTroShopNotice)
                } else {
                    tvAmount.text = paymentInfo.totalAmount.getWon()
                }
            }
        }

        /**
         * Each row is inflated without attaching and then added explicitly, so layoutPaymentInfo
         * holds one row per infoList entry in list order.
         */
        private fun addPaymentInfoRow(paymentInfoItem: LabeledSecret) =
            with(binding) {
                val rowBinding = LabelValueBinding.inflate(LayoutInflater.from(root.context), layoutPaymentInfo, false)
                rowBinding.tvLabel.text = paymentInfoItem.label
                rowBinding.tvValue.text = paymentInfoItem.value
                layoutPaymentInfo.addView(rowBinding.root)
            }
    }

}
