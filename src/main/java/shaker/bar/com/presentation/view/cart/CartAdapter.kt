/*
 * Shows a shopping cart in a RecyclerView as one header row, one row per Cart and one footer row
 * with payment details, all kept in a single mixed list. setItems must run first. It builds the
 * list in that order, and the other methods rely on the header sitting at position 0, the carts at
 * 1 to n and the footer last. Rows change the shared Cart objects' isChecked flags directly and
 * then report selections, quantity requests, deletions and clicks through CartAdapterListener. The
 * header re-reads those flags each time it is rebound, while deleteCarts, updateCartList and
 * updateFooter patch the list in place and notify only the rows they touch.
 */
package shaker.bar.com.presentation.view.cart

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.util.TextUtils2 as PriceFormatter
import app.util.TextColorUtil
import app.order.OrderSummary as PaymentInfo
import app.ui.binding.PaymentInfoBinding as CartFooterBinding
import app.ui.binding.CartCouponFilterBinding as CartHeaderBinding
import databinding.CartItemBinding
import app.ui.binding.LabelValueBinding as PaymentInfoBinding
import shaker.bar.com.R
import cart.Cart
import app.order.LabeledSecret as Info
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.setProductServiceTag

class CartAdapter(private val serviceType: ServiceType, private val onAdapterListener: CartAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the Int HEADER placeholder, then the Cart entries, then the footer PaymentInfo once
     * setItems has run; getItemViewType tells rows apart by the runtime type of each entry.
     */
    private val items = ArrayList<Any>()
    /**
     * Read by the header on every bind and set through isVisibleCouponButton.
     */
    private var couponVisible: Boolean = false

    companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }

    /**
     * Callbacks to the host; on clicks the adapter never changes quantities or removes carts
     * itself, it only reports the requested values.
     */
    interface CartAdapterListener {
        fun onDeleteCart(cartId: Int)
        fun onDeleteCarts(cartIds: List<Int>)
        fun onUpdateCount(cartId: Int, quantity: Int)
        fun updateSelectedIds(selectedIds: List<Int>)
        fun onChangedCarts(cartList: List<Cart>)
        fun onClickProduct(itemId: Int, sellerId: Int)
        fun onClickSeller(sellerId: Int)
        fun showCouponBottomSheetDialog()
        fun updateEcoBagQuantity(quantity: Int)
    }

    inner class CartViewHolder(private val binding: CartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(cart: Cart) {
            binding.apply {
                val itemStatus = cart.item.status

                // Position 1 is the first cart right after the header, so only that row hides its
                // top divider; deleteCarts rebinds the new first row for this reason.
                dividerTop.isVisible = bindingAdapterPosition != 1
                Glide.with(root.context).load(cart.item.thumbnailImage).into(imgProduct)

                tvStatus.isVisible = itemStatus != 0
                tvStatus.text = cart.item.statusText

                cbProduct.run {
                    isEnabled = cart.isCheckEnable()
                    isSelected = cart.isChecked
                }
                tvTag.setProductServiceTag(cart.item.serviceType)

                tvSellerName.run {
                    text = cart.seller.name
                    setTextColor(
                        when (itemStatus) {
                            0 -> {
                                ContextCompat.getColor(root.context, R.color.gray900)
                            }

                            else -> {
                                ContextCompat.getColor(root.context, R.color.gray400)
                            }
                        }
                    )
                }

                tvProductName.run {
                    text = cart.item.name
                    setTextColor(
                        when (itemStatus) {
                            0 -> {
                                ContextCompat.getColor(root.context, R.color.gray900)
                            }

                            else -> {
                                ContextCompat.getColor(root.context, R.color.gray400)
                            }
                        }
                    )
                }

                tvProductPrice.run {
                    // The formatted price is restyled afterwards so that only its "원" part takes
                    // the body1_400 style.
                    text = PriceFormatter.getWon(cart.amount)
                    TextColorUtil.changePartialStyle(
                        this,
                        root.context,
                        "원",
                        R.style.body1_400,
                    )
                    setTextColor(
                        when (itemStatus) {
                            0 -> {
                                ContextCompat.getColor(root.context, R.color.black)
                            }

                            else -> {
                                ContextCompat.getColor(root.context, R.color.gray400)
                            }
                        }
                    )
                }

                tvOriginalProductPrice.run {
                    // Shows the struck-through original total, netPrice times quantity, e.g. 1200
                    // and 3 give "3,600"; with no netPrice the old text is left and the view is
                    // hidden.
                    cart.item.netPrice?.let {
                        text = String.format(
                            "%,d",
                            it.toInt() * cart.quantity
                        )
                    }
                    isVisible = cart.item.netPrice != null
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(
                        when (itemStatus) {
                            0 -> {
                                ContextCompat.getColor(root.context, R.color.gray400)
                            }

                            else -> {
                                ContextCompat.getColor(root.context, R.color.gray200)
                            }
                        }
                    )
                }

                // Quantity controls appear only for status 0, while the Cart decides whether each
                // button is enabled.
                layoutCartCount.isVisible = cart.item.status == 0
                applySubButtonState(cart.isSubButtonEnable())
                applyAddButtonState(cart.isAddButtonEnable())

                tvCount.text = cart.quantity.toString()


                tvSalePercent.run {
                    text = "${cart.discountPercent}%"
                    isVisible = cart.discountPercent > 0
                    setTextColor(
                        when (itemStatus) {
                            0 -> {
                                ContextCompat.getColor(root.context, R.color.red500)
                            }

                            else -> {
                                ContextCompat.getColor(root.context, R.color.red200)
                            }
                        }
                    )
                }
                // Shown only for status 0 and a stock of 1 to 10, e.g. a stock of 7 shows it,
                // while 0 or 11 hides it.
                tvRemainStock.run {
                    text = "재고 ${cart.item.stock}개 남음"
                    isVisible =
                        itemStatus == 0 && cart.item.stock >= 1 && cart.item.stock < 11
                }

                tvNotice.text = cart.notice
                layoutNotice.isVisible = cart.notice.isNotEmpty()

                tvDiscountNotice.text = cart.discountNotice
                layoutDiscountNotice.isVisible = cart.discountNotice.isNotEmpty()

                // Listeners are set again on every bind so they capture this cart rather than the
                // one the holder showed before.
                setViewClickListener(cart)
            }
        }

        private fun setViewClickListener(cart: Cart) {
            binding.apply {
                // Flips the model flag and the checkbox together without a rebind, then reports
                // the new selection and rebinds the header so its count and select-all state
                // follow.
                cbProduct.setOnSingleClickListener {
                    cart.isChecked = !cart.isChecked
                    cbProduct.isSelected = cart.isChecked
                    onAdapterListener.updateSelectedIds(getSelectedCartIds())
                    refreshHeader()
                }

                btnDelete.setOnSingleClickListener {
                    onAdapterListener.onDeleteCart(cart.id)
                }

                btnAddCount.setOnSingleClickListener {
                    // Only reports the requested count; tvCount keeps its value until this row is
                    // rebound with a changed Cart.
                    onAdapterListener.onUpdateCount(cart.id, cart.quantity + 1)
                }

                btnSubCount.setOnSingleClickListener {
                    // A quantity above 99 drops straight to 99, e.g. 150 requests 99, while 5
                    // requests 4.
                    if (cart.quantity > 99) {
                        //quantity가 100이상
                        onAdapterListener.onUpdateCount(cart.id, 99)
                    } else {
                        onAdapterListener.onUpdateCount(cart.id, cart.quantity - 1)
                    }
                }

                tvSellerName.setOnSingleClickListener {
                    onAdapterListener.onClickSeller(cart.seller.id)
                }

                tvProductName.setOnSingleClickListener {
                    onAdapterListener.onClickProduct(cart.item.id, cart.seller.id)
                }

                imgProduct.setOnSingleClickListener {
                    onAdapterListener.onClickProduct(cart.item.id, cart.seller.id)
                }
            }
        }

        /**
         * Enables or disables the minus button and tints it gray900 or gray300 to match.
         */
        private fun applySubButtonState(isEnable: Boolean) {
            binding.apply {
                btnSubCount.isEnabled = isEnable
                when (isEnable) {
                    true -> {
                        btnSubCount.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.gray900
                            )
                        )
                    }

                    false -> {
                        btnSubCount.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.gray300
                            )
                        )
                    }
                }
            }
        }

        /**
         * Same handling as applySubButtonState, but for the plus button.
         */
        private fun applyAddButtonState(isEnable: Boolean) {
            binding.apply {
                btnAddCount.isEnabled = isEnable
                when (isEnable) {
                    true -> {
                        btnAddCount.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.gray900
                            )
                        )
                    }

                    false -> {
                        btnAddCount.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.gray300
                            )
                        )
                    }
                }
            }
        }
    }

    inner class CartHeaderViewHolder(private val binding: CartHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Select-all is on only when every checkable cart is selected and at least one is; e.g.
         * with 3 carts, 2 of them checkable and both selected, select-all is on and the count
         * reads "(2/3)", and with no checkable carts it stays off.
         */
        fun bind() {
            binding.apply {
                btnAllSelect.isSelected = countCheckableCarts() == getSelectedCarts().size &&
                        getSelectedCarts().isNotEmpty()
                tvSelectedItemCount.text = "(${getSelectedCarts().size}/${countCarts()})"
                btnCoupon.isVisible = couponVisible
                setViewClickListener()
            }
        }

        fun setViewClickListener() {
            binding.apply {
                // The label forwards to the button so both share one toggle path.
                tvAllSelectLabel.setOnSingleClickListener {
                    btnAllSelect.performClick()
                }

                btnAllSelect.setOnSingleClickListener {
                    // Toggles the button's own state and applies it to all carts; setAllChecked
                    // then rebinds every row, this header included.
                    btnAllSelect.isSelected = !btnAllSelect.isSelected
                    setAllChecked(btnAllSelect.isSelected)
                }

                btnSelectDelete.setOnSingleClickListener {
                    onAdapterListener.onDeleteCarts(getSelectedCartIds())
                }

                btnCoupon.setOnSingleClickListener {
                    onAdapterListener.showCouponBottomSheetDialog()
                }
            }
        }
    }

    inner class CartFooterViewHolder(val binding: CartFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder: the eco bag choice is shown only for ServiceType.CU and starts on
         * the eco bag option, and since bind never resets it, the choice survives rebinding the
         * same holder.
         */
        init {
            binding.layoutEcoBag.isGone = serviceType != ServiceType.CU
            binding.radioEcoBag.isSelected = true
        }

        /**
         * Inflates one label-value row without attaching it, then adds it to layoutPaymentInfo
         * itself.
         */
        private fun addPaymentInfoRow(info: Info) {
            val infoView = PaymentInfoBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.layoutPaymentInfo,
                false
            )
            infoView.tvLabel.text = info.label
            infoView.tvValue.text = info.value
            binding.layoutPaymentInfo.addView(infoView.root)
        }

        fun bind(paymentInfo: PaymentInfo) {
            binding.apply {
                // Old rows are removed first so a rebind does not stack a second set of rows; an
                // empty infoList hides the whole section.
                layoutPaymentInfo.removeAllViews()
                layoutPaymentInfo.isVisible = paymentInfo.infoList.isNotEmpty()
                paymentInfo.infoList.forEach { addPaymentInfoRow(it) }

                btnEcoBag.setOnSingleClickListener {
                    // Clicking the option already chosen does nothing, so the listener hears 1 or
                    // 0 only when the choice changes.
                    if (radioEcoBag.isSelected) return@setOnSingleClickListener

                    radioNoneEcoBag.isSelected = false
                    radioEcoBag.isSelected = true
                    onAdapterListener.updateEcoBagQuantity(1)
                }

                btnNoneEcoBag.setOnSingleClickListener {
                    if (radioNoneEcoBag.isSelected) return@setOnSingleClickListener

                    radioEcoBag.isSelected = false
                    radioNoneEcoBag.isSelected = true
                    onAdapterListener.updateEcoBagQuantity(0)
                }
                tvAmount.text = PriceFormatter.getWon(paymentInfo.totalAmount)
            }
        }
    }

    /**
     * Counts only carts whose checkbox is enabled, unlike countCarts, which counts every Cart.
     */
    private fun countCheckableCarts(): Int = getCarts().count { it.isCheckEnable() }
    private fun countCarts(): Int = items.count { it is Cart }

    /**
     * Position 0 is the header as long as the list was built by setItems.
     */
    internal fun refreshHeader() {
        notifyItemChanged(0)
    }

    fun getSelectedCartIds(): List<Int> = getCarts().filter { it.isChecked }.map { it.id }
    fun getSelectedCarts(): List<Cart> = getCarts().filter { it.isChecked }
    /**
     * Carts in display order, filtered from items on each call; they are the same objects the rows
     * mutate.
     */
    fun getCarts(): List<Cart> = items.filterIsInstance<Cart>()

    fun isVisibleCouponButton(isVisible: Boolean) {
        couponVisible = isVisible
        if (items.isNotEmpty()) {
            // HEADER is 0, which is also the header's position; before setItems nothing is
            // notified, and the value is picked up on the next header bind.
            notifyItemChanged(HEADER)
        }
    }

    fun deleteCarts(cartIds: List<Int>) {
        // Each id is looked up afresh because earlier removals shift positions; ids that are not
        // found are skipped.
        cartIds.forEach { id ->
            val removeIndex = items.indexOfFirst { it is Cart && it.id == id }
            if (removeIndex != -1) {
                items.removeAt(removeIndex)
                notifyItemRemoved(removeIndex)
                // After the first cart is removed, the next entry moves to position 1 and, if it
                // is a cart, is rebound so it hides its top divider; header and footer are never
                // removed here, so index 1 still exists.
                if (removeIndex == 1 && items[1] is Cart) notifyItemChanged(1)
            }
        }
        // Reports the selection and the remaining carts once, after all removals, then updates the
        // header counts.
        onAdapterListener.updateSelectedIds(getSelectedCartIds())
        onAdapterListener.onChangedCarts(getCarts())
        refreshHeader()
    }

    fun setAllChecked(isChecked: Boolean) {
        getCarts().forEach {
            if (isChecked) {
                // Checking all skips carts whose checkbox is disabled, so they stay unchecked;
                // unchecking clears every cart.
                it.isChecked = it.isCheckEnable()
            } else {
                it.isChecked = false
            }
        }
        // Rebinds all rows, header and footer included, so every checkbox shows its new state;
        // refreshHeader below notifies the header again.
        notifyItemRangeChanged(0, itemCount)
        onAdapterListener.updateSelectedIds(getSelectedCartIds())
        onAdapterListener.onChangedCarts(getCarts())
        refreshHeader()
    }

    /**
     * Replaces the whole list as header placeholder, carts, then footer, so carts sit at positions
     * 1 to n and the footer at n + 1; the isChecked flags come from the given Cart objects.
     */
    fun setItems(carts: List<Cart>, paymentInfo: PaymentInfo) {
        items.clear()
        // placeholder entry for the header row
        items.add(HEADER)
        items.addAll(carts)
        items.add(paymentInfo)
        notifyDataSetChanged()
    }

    fun updateCartList(cartList: List<Cart>) {
        cartList.forEach {
            // Only carts already shown are replaced; unknown ids are ignored, and nothing is
            // inserted or reported to the listener.
            val index = items.indexOfFirst { item -> item is Cart && item.id == it.id }
            if (index != -1) {
                val originalCart = items[index] as Cart
                // Carries the old checked flag over so a refreshed cart keeps its selection.
                it.isChecked = originalCart.isChecked
                items[index] = it
                notifyItemChanged(index)
            }
        }
    }

    fun updateFooter(paymentInfo: PaymentInfo) {
        // Relies on setItems having run, because the footer is taken to be the last entry.
        items[itemCount - 1] = paymentInfo
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // The header placeholder is an Int, so it falls through to HEADER.
        return when (items[position]) {
            is Cart -> ITEM
            is PaymentInfo -> FOOTER
            else -> HEADER
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type, not the entry type, picks the cast; each holder was created from the
        // view type of an entry of that same kind.
        when (holder) {
            is CartHeaderViewHolder -> holder.bind()
            is CartFooterViewHolder -> holder.bind(items[position] as PaymentInfo)
            is CartViewHolder -> holder.bind(items[position] as Cart)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FOOTER -> {
                val binding = CartFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CartFooterViewHolder(binding)
            }

            ITEM -> {
                val binding = CartItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CartViewHolder(binding)
            }

            else -> {
                // Any view type other than FOOTER and ITEM inflates the header.
                val binding = CartHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CartHeaderViewHolder(binding)
            }
        }
    }
}
