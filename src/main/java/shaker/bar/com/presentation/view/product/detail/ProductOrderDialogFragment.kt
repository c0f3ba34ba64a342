/*
 * Shows a bottom sheet for ordering one product, with an add-to-cart button and a buy-or-gift
 * button. The item, seller, gift flag and entry path arrive as fragment arguments and are handed
 * to an activity-scoped ProductOrderDialogViewModel in onCreate; from then on the view draws
 * itself from that view model's flows. onViewCreated sets fixed labels first, then wires clicks
 * that call into the view model, then starts one collector per flow. One-shot events from the view
 * model either dismiss the sheet and open payment, dismiss it and notify the Listener, or show a
 * login dialog.
 */
package shaker.bar.com.presentation.view.product.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.ProductCartBinding
import error.AppError
import kotlinx.coroutines.flow.collectLatest
import app.ui.list.setItem
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import app.binding.bindTags
import app.util.changePartialStyle
import app.util.getFormatThousands
import app.util.getFormattedDollarAmount
import app.util.getWon
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showLoginDialog

/**
 * Note : 장바구니 추가, 바로 구매하기 버튼을 가진 Dialog가 필요할 때 사용합니다.
 */
class ProductOrderDialogFragment : BaseBottomSheetDialog<ProductCartBinding>(R.layout.dialog_product_order, 4) {

    /**
     * Callbacks to the host; the host must assign listener, and both calls are skipped while it is
     * null.
     */
    interface Listener {
        fun showCartAddCompleteDialog(serviceTypeId: Int)

        fun onLoading(isLoading: Boolean)
    }

    private val viewModel by lazy {
        // Scoped to the activity, not the fragment, so the instance outlives this sheet and is
        // shared with anything else in the activity that asks for the same class.
        ViewModelProvider(requireActivity()).get(ProductOrderDialogViewModel::class.java)
    }

    private val isGift by lazy {
        requireArguments().getBoolean(ARG_IS_GIFT)
    }

    private val entryPoint by lazy {
        // A missing entry point becomes an empty string rather than null.
        requireArguments().getString(ARG_ITEM_ENTRY_POINT) ?: ""
    }

    private val item by lazy {
        val bundle = requireArguments()
        // API 33 and above use the typed getter; older versions read an untyped Parcelable and
        // cast safely, so a missing or mistyped value falls back to a default Item.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_ITEM, Item::class.java)
        } else {
            bundle.getParcelable<Parcelable>(ARG_ITEM) as? Item
        }
        parcelable ?: Item()
    }

    private val seller by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_SELLER, Seller::class.java)
        } else {
            bundle.getParcelable<Parcelable>(ARG_SELLER) as? Seller
        }
        parcelable ?: Seller()
    }

    var listener: Listener? = null

    // Companion Object ------------------------------------------------------------------------------------------------------ //

    companion object {
        const val ARG_ITEM = "ARG_ITEM"
        const val ARG_SELLER = "ARG_SELLER"
        const val ARG_IS_GIFT = "ARG_IS_GIFT"
        const val ARG_ITEM_ENTRY_POINT = "ARG_ITEM_ENTRY_POINT"

        /**
         * All four values go into the arguments bundle so they survive fragment recreation; the
         * lazy fields read them back.
         */
        fun instance(
            item: Item,
            seller: Seller,
            isGift: Boolean,
            itemEntryPath: String,
        ): ProductOrderDialogFragment {
            val dialog = ProductOrderDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelable(ARG_ITEM, item)
                putParcelable(ARG_SELLER, seller)
                putBoolean(ARG_IS_GIFT, isGift)
                putString(ARG_ITEM_ENTRY_POINT, itemEntryPath)
            }
            return dialog
        }
    }

    // Override Method ------------------------------------------------------------------------------------------------------ //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the view model already holds this item and seller when the
        // collectors start; it runs again whenever the fragment is recreated.
        viewModel.init(item, seller, isGift, entryPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView runs before the collectors, so any label it sets can later be overwritten by the
        // item and seller collectors.
        setView()
        bindClickListeners()
        setViewModelObserver()
    }

    // Private Method ------------------------------------------------------------------------------------------------------ //

    private fun setView() = with(viewModel) {
        binding.btnAddCart.isVisible = !isGift
        binding.btnMovePay.text = if (isGift) "바로 선물하기" else "바로 구매하기"

        // The volume label is hidden when the thumbnail volume is null.
        binding.tvDisplayVolume.isVisible = item.value.thumbnailDisplayVolume != null
        binding.tvDisplayVolume.text = item.value.thumbnailDisplayVolume
    }

    private fun bindClickListeners() = with(binding) {
        btnAddCart.setOnSingleClickListener {
            viewModel.addCart()
        }
        btnMovePay.setOnSingleClickListener {
            viewModel.clickBuy()
        }
        // The service-type tag and the arrow both forward to the seller name's click, so all three
        // open the same SellerActivity.
        tvServiceType.setOnSingleClickListener {
            tvSellerName.performClick()
        }
        imgSellerArrow.setOnSingleClickListener {
            tvSellerName.performClick()
        }
        tvSellerName.setOnSingleClickListener {
            SellerActivity.start(requireActivity(), viewModel.seller.value.id)
        }
        // These use plain click listeners, so rapid taps each change the quantity; the limits come
        // from the enabled flags collected below.
        btnQuantityPlus.setOnClickListener {
            viewModel.addQuantity()
        }
        btnQuantityMinus.setOnClickListener {
            viewModel.subQuantity()
        }
    }

    private fun setViewModelObserver() = with(viewModel) {
        // Each flow gets its own block because collectLatest does not return, so a second collect
        // placed in the same block would never start.
        repeatOnCreated {
            error.collectLatest { event ->
                if (event is AppError.Retryable) {
                    // Retryable errors get a retry action that re-runs the payment availability
                    // check.
                    requireActivity().processError(event, { viewModel.validateProductPaymentAvailable() })
                } else {
                    requireActivity().processError(event)
                }
            }
        }
        repeatOnCreated {
            quantity.collectLatest {
                // For this service type both prices are shown; for example, priceUSD 12.5 and
                // quantity 3 give "$" plus the formatted 37.5, and price 15000 gives 45000 won
                // below it.
                if (item.value.serviceType == ServiceType.TelvaTroShop.id) {
                    val usdProductPrice = item.value.priceUSD * quantity.value.toFloat()
                    val krwProductPrice = item.value.price * quantity.value

                    binding.tvUsdProductPrice.text =
                        "$${getFormattedDollarAmount(usdProductPrice)}"
                    binding.tvUsdProductConvertPrice.text = getWon(krwProductPrice)
                    binding.layoutUsdPrice.isVisible = true
                } else {
                    val krwProductPrice = item.value.price * quantity.value

                    binding.tvKrwProductPrice.text = getFormatThousands(krwProductPrice)
                    binding.layoutKrwPrice.isVisible = true
                }
                binding.tvQuantity.text = it.toString()
            }
        }
        repeatOnCreated { isEnableMinusButton.collectLatest { binding.btnQuantityMinus.isEnabled = it } }
        repeatOnCreated { isEnablePlusButton.collectLatest { binding.btnQuantityPlus.isEnabled = it } }
        repeatOnCreated {
            item.collectLatest {
                // An item with id -1 is ignored and leaves the view untouched.
                if (it.id == -1) return@collectLatest

                // Any non-zero status disables the pay button, restyles it, replaces its text with
                // statusText and hides add-to-cart.
                if (it.status != 0) {
                    binding.btnMovePay.isEnabled = false
                    binding.btnMovePay.setBackgroundResource(R.drawable.rect_r2_s1_d1_s)
                    binding.btnMovePay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.d8))
                    binding.btnMovePay.text = it.statusText
                    binding.btnAddCart.isVisible = false
                }

                binding.viewThumb.setItem(it)

                binding.tvProductName.text = it.name
                binding.tvProductName.isVisible = it.name.isNotEmpty()
                binding.tagGroup.bindTags(it.tags.toMutableList())

                binding.layoutItemCoupon.isVisible = it.itemCoupon != null
                binding.layoutCartCoupon.isVisible = it.cartCoupon != null
                binding.tvCoupon.text = it.itemCoupon?.couponTagText

                binding.dividerProductSeller.setBackgroundColor(
                    if (it.status == 0) ContextCompat.getColor(
                        requireContext(),
                        R.color.d1,
                    ) else ContextCompat.getColor(requireContext(), R.color.d2))

                // Qualified with the fragment so that seller means the argument object, not the
                // view model's flow of the same name.
                binding.tvServiceType.setServiceTypeId(
                    this@ProductOrderDialogFragment.seller.serviceType,
                    ServiceTypeTagView.TagType.BODY2,
                )
            }
        }
        repeatOnCreated {
            seller.collectLatest {
                if (it.id == -1) return@collectLatest

                binding.tvAdditionalFeeNotice.text = it.additionalFeeNotice
                // A Store seller whose name contains "일본" shows the address, hides add-to-cart and
                // forces the buy label, even for a gift.
                if (it.name.contains("일본") && it.serviceType == ServiceType.Store.id) {
                    binding.tvSellerAddress.isVisible = true
                    binding.btnAddCart.isVisible = false
                    binding.btnMovePay.text = "바로 구매하기"
                }
                binding.tvSellerName.text = it.name
                binding.tvSellerAddress.text = it.address
                binding.tvExpectedDate.apply {
                    // With date A and suffix B, the text becomes "A\nB" when serviceType is 4 and
                    // "A B" otherwise; with no suffix it is just A.
                    text = if (it.expectedArrivalDateSuffix.isNotEmpty()) {
                        it.expectedArrivalDate +
                            if (it.serviceType == 4) "\n${it.expectedArrivalDateSuffix}" else " ${it.expectedArrivalDateSuffix}"
                    } else {
                        it.expectedArrivalDate
                    }
                    // Only the date part, A, is set in the semibold style.
                    changePartialStyle(
                        this,
                        binding.root.context,
                        it.expectedArrivalDate,
                        R.style.semibold,
                    )
                }
                // The notice is hidden when it is null or empty.
                binding.tvAdditionalFeeNotice.isVisible = !it.additionalFeeNotice.isNullOrEmpty()
            }
        }
        repeatOnCreated {
            // Uses collect rather than collectLatest, so every event is handled in full; the sheet
            // is dismissed before payment opens or the listener is told.
            eventFlow.collect {
                when (it) {
                    is ProductOrderDialogViewModel.DialogState.MovePaymentPage -> {
                        dismissAllowingStateLoss()
                        startPayment(it)
                    }
                    is ProductOrderDialogViewModel.DialogState.ShowCartDialog -> {
                        dismissAllowingStateLoss()
                        listener?.showCartAddCompleteDialog(it.serviceTypeId)
                    }
                    ProductOrderDialogViewModel.DialogState.ShowLoginDialog -> {
                        requireActivity().showLoginDialog()
                    }
                }
            }
        }
        // The loading state goes only to the listener; this sheet shows no progress itself.
        repeatOnCreated { isLoading.collect { listener?.onLoading(it) } }
    }

    private fun startPayment(it: ProductOrderDialogViewModel.DialogState.MovePaymentPage) {
        // A one-entry list; amount is the unit price and quantity is passed separately.
        val paymentItem = arrayListOf(
            PaymentWebViewActivity.PaymentItem(
                itemId = it.item.id,
                itemName = it.item.name,
                storeId = it.seller.id,
                storeName = it.seller.name,
                amount = it.item.price,
                quantity = it.quantity,
            ),
        )

        PaymentWebViewActivity.start(
            activity = requireActivity(),
            items = paymentItem,
            serviceType = it.item.serviceType,
            isBenepia = App.globalModel.benepia ?: false,
            isGift = it.isGift,
            itemEntryPath = it.itemEntryPath,
            affiliateUserId = it.affiliateUserId,
        )
    }
}
