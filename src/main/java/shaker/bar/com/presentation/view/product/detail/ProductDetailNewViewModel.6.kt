/*
 * Drives a product detail screen by turning taps into analytics click events and
 * ProductDetailListener commands emitted on events, which the observing view carries out as
 * navigation or dialogs. The per-screen ids arrive through the assisted factory, while the account
 * and misc use cases come from the injection graph. The item and seller properties must be filled
 * in before addCart or clickCta can do their main work; when either is null, those methods stop
 * early. The tooltip methods write screen state directly instead of emitting events.
 */
package shaker.bar.com.presentation.view.product.detail

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.onFailure
import shaker.bar.com.presentation.support.extension.onSuccess

@SuppressLint("CheckResult")
class ProductDetailNewViewModel @AssistedInject constructor(
    @Assisted private val productId: Int,
    @Assisted private val sellerId: Int?,
    @Assisted private val isTopProduct: Boolean,
    @Assisted private val from: String,
    private val accountUseCase: AccountUseCase,
    private val etcUseCase: EtcUseCase
) : BaseViewModel() {

    /**
     * Callers build the view model through this factory so that the product id, optional seller
     * id, top-product flag and origin string can be supplied at runtime.
     */
    @AssistedFactory
    interface ProductDetailNewViewModelFactory {
        fun create(
            productId: Int,
            sellerId: Int?,
            isTopProduct: Boolean,
            from: String
        ): ProductDetailNewViewModel
    }

    /**
     * Stays null until the screen assigns it; addCart needs its price and clickCta passes it into
     * the bottom sheet.
     */
    var item: Item? = null

    var seller: Seller? = null

    /**
     * Logs the cart click, then adds the product to the cart for the current seller. For example,
     * a quantity of 3 at price 1200 logs an amount of 3600.
     */
    fun addCart(quantity: Int) {
        viewModelScope.launch {
            // Returns before any tracking when no item or price is known, so no click event is
            // logged in that case.
            val price = item?.price ?: return@launch
            trackClickEvent("item_order_cart_click", arrayListOf(Pair("quantity", quantity), Pair("amount", quantity * price)))
            // The click is tracked even for logged-out users, but they get Finish and no cart
            // request is made.
            if (!accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            // A null seller ends the call after tracking, with no cart request.
            val seller = seller ?: return@launch
            addCartUseCase(productId, seller.id, quantity)
                .onSuccess {
                     // The success handler starts its own coroutine so that it can emit loading
                     // state and events in order around the saved selection.
                     viewModelScope.launch {
                        isLoading.emit(true)
                        // Stores which product, seller and top-product flag went into the cart
                        // before the view is sent to the cart screen.
                        dataStoreUseCase.setDateSeller(
                            DateSeller(
                                productId, seller.id, isTopProduct
                            )
                        )
                        events.emit(ProductDetailListener.MoveCart(from))
                        isLoading.emit(false)
                    }
                }
                .onFailure {
                    handleException(it)
                }
                .collect()
        }
    }



    fun clickBack() {
        viewModelScope.launch {
            events.emit(ProductDetailListener.Dismiss)
        }
    }

    /**
     * Logs a click on a recommended product, then opens that product's own detail page using its
     * seller id.
     */
    fun clickCategoryProduct(product: Item) {
        viewModelScope.launch {
            val eventProperties = arrayListOf<Pair<String, Any?>>()
            // Fields of the product shown on this screen are added only when item is set, while
            // the remaining properties are always sent.
            item?.let {
                val serviceType = ServiceType.getServiceTypeById(it.serviceType)
                eventProperties.add("item_id" to it.id)
                eventProperties.add("item_name" to it.name)
                eventProperties.add("item_ctgy_title" to it.category)
                eventProperties.add("item_subctgy_title" to it.subcategory)
                eventProperties.add("service_type" to serviceType.name)
            }
            eventProperties.add("from" to this@ProductDetailNewViewModel.from)
            eventProperties.add("item_section_id" to 1)
            eventProperties.add("click_item_id" to product.id)
            eventProperties.add("click_item_name" to product.name)

            AnalyticsTracker.clickEvent("item_recomm_section_click", eventProperties)
            events.emit(
                ProductDetailListener.MoveProductDetailPage(product.id, product.sellerId)
            )
        }
    }

    fun clickCloseDateInfoTooltip() {
        showDateInfoTooltip.value = false
    }

    fun clickClosePriceInfoTooltip() {
        mutableVisible.value = false
    }

    fun clickCloseSellerCompareTooltip() {
        showSellerCompareTooltip.value = false
    }

    fun clickCouponDownload() {
        viewModelScope.launch {
            events.emit(ProductDetailListener.ShowCouponDialog(productId))
        }
    }

    /**
     * Always logs the order click; with no seller set, nothing else happens.
     */
    fun clickCta() {
        viewModelScope.launch {
            trackClickEvent("item_order_click")
            sendBrazeOrderLogging()
            seller?.also {
                // Shipment sellers get the option bottom sheet in place, and every other service
                // type goes to the seller compare page with the default position 0 and scrollTo
                // false.
                if (it.serviceType == ServiceType.Shipment.id) {
                    events.emit(
                        ProductDetailListener.ShowBottomSheetDialog(
                            item!!,
                            it,
                            false
                        )
                    )
                } else {
                    events.emit(
                        ProductDetailListener.MoveSellerComparePage(
                            productId, sellerId = it.id, from = from
                        )
                    )
                }
            }
        }
    }
    /**
     * Flips the date tooltip's visibility, whereas clickCloseDateInfoTooltip always hides it.
     */
    fun clickDateInfoTooltip() {
        showDateInfoTooltip.value = !showDateInfoTooltip.value
    }

    /**
     * One-shot commands for the view, split into navigation targets and dialogs; the view model
     * only emits them and never handles them itself.
     */
    sealed class ProductDetailListener {
        // navigation
        object Dismiss : ProductDetailListener()
        data class MoveImageListDialog(val productId: Int, val  position: Int) : ProductDetailListener()
        data class ShowCouponDialog(val productId: Int) : ProductDetailListener()
        data class ShowBottomSheetDialog(val item: Item, val seller: Seller, val hideSelectOption: Boolean) : ProductDetailListener()
        data class MoveReviewDialog(val productId: Int) : ProductDetailListener()
        data class MoveRoll(val productId: Int) : ProductDetailListener()
        data class MoveProductDetailPage(val productId: Int, val sellerId: Int) : ProductDetailListener()
        data class ProductImageDialog(val productId: Int) : ProductDetailListener()
        data class MoveSellerComparePage(
            val productId: Int,
            val sellerId: Int,
            val position: Int = 0,
            val scrollTo: Boolean = false,
            val from: String?
        ) : ProductDetailListener()


        // Dialog
        object ShowWishLimitDialog : ProductDetailListener()
        object ShowCouponRegisterConfirmDialog : ProductDetailListener()
        object ShowPriceDetailsTooltip : ProductDetailListener()
        object ShowReviewTipDialog : ProductDetailListener()
        object ShowCartOptionDialog : ProductDetailListener()
        data class ShowItemInfoTemplate(val infoType: ItemInfoType) : ProductDetailListener()
        object ShowInfoCoupon : ProductDetailListener()
        /**
         * Parcelize makes Finish Parcelable, so it can be stored in an Android Bundle or Parcel.
         */
        @Parcelize
        object Finish : ProductDetailListener(), Parcelable
        data class MoveCart(val from: String?) : ProductDetailListener()
        data class ShowSnackBar(val messageResId: Int) : ProductDetailListener()
        data class CurationDetailMove(val curationId: Int) : ProductDetailListener()
    }
}
