/*
 * Shows a bottom-sheet order form for one item, with a seller fee notice, quantity buttons, a
 * running total and buttons that report the chosen quantity. Quantity and price live in a view
 * model shared with the host activity, and the dialog only writes to it and redraws from it.
 * onViewCreated fills the views, wires the clicks and starts the quantity collector, then hands
 * the item, seller and gift flag to the view model.
 */
package shaker.bar.com.presentation.view.product.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.ProductCartBinding as DialogProductOrderBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog

class ProductOrderDialog(
    private val item: Item = Item(),
    private val seller: Seller = Seller(),
    private val isGift: Boolean = false,
    private val listener: OrderListener? = null,
) : BaseBindingDialog<DialogProductOrderBinding>(
    R.layout.dialog_product_order
) {
    /**
     * Both callbacks get the view model's quantity as read at click time, after the dismiss call.
     */
    interface OrderListener {
        fun onAddToCart(quantity: Int)
        fun onPayment(quantity: Int)
    }

    // Made by the host activity's (Hilt) factory, as for ProductOrderDialogFragment.
    private val viewModel by activityViewModels<ProductOrderDialogViewModel>()

    private fun setView() = binding.run {
        lifecycleOwner = this@ProductOrderDialog

        tvAdditionalFeeNotice.text = seller.additionalFeeNotice

        // An item that is not orderable disables payment and hides the cart button
        if (item.status != 0) {
            btnMovePay.run {
                isEnabled = false
                setBackgroundResource(R.drawable.bg_gray400_radius_8dp)
                setTextColor(ContextCompat.getColor(root.context, R.color.white))
                // The disabled pay button shows the item's status text in place of its own label.
                text = item.statusText
            }
            btnAddCart.isVisible = false
        }
    }

    private fun setViewModelObserver() = repeatOnCreated {
        viewModel.quantity.collectLatest {
            // The total is the view model's item price times its current quantity, with grouping
            // separators, so a price of 12000 and a quantity of 3 shows "36,000".
            binding.tvKrwProductPrice.text = "%,d".format(viewModel.item.value.price * viewModel.quantity.value)
        }
    }

    private fun bindClickListeners() = binding.run {
        btnAddCart.setOnSingleClickListener {
            // Dismissing with state loss allowed does not throw if the activity has already saved
            // its state.
            dismissAllowingStateLoss()
            listener?.onAddToCart(viewModel.quantity.value)
        }

        btnMovePay.setOnSingleClickListener {
            dismissAllowingStateLoss()
            listener?.onPayment(viewModel.quantity.value)
        }

        // The service type and the arrow forward to the seller name, so all three open the same
        // seller screen.
        tvServiceType.setOnSingleClickListener {
            tvSellerName.performClick()
        }

        imgSellerArrow.setOnSingleClickListener {
            tvSellerName.performClick()
        }

        tvSellerName.setOnSingleClickListener {
            SellerActivity.start(requireActivity(), seller.id)
        }

        // Each tap changes the quantity in the view model, and the collector above redraws the
        // total.
        btnQuantityPlus.setOnClickListener {
            viewModel.addQuantity()
        }

        btnQuantityMinus.setOnClickListener {
            viewModel.subQuantity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its item, seller and listener, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        bindClickListeners()
        setViewModelObserver()

        // Init runs last, once the views, click handlers and quantity collector are in place.
        viewModel.init(item, seller, isGift, "")
    }
}
