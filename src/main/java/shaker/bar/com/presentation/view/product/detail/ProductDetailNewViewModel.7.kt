/*
 * Holds the state of a product detail screen and turns user clicks into one-way navigation events
 * that are emitted on a shared flow. Each click handler launches in viewModelScope, may log an
 * analytics event, and then emits a ProductDetailListener event for the view to collect. Several
 * handlers read item and seller; when these are null, a handler either skips its event or falls
 * back to a default value.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import ul.BannersUseCase
import ul.CartUseCase
import ul.ProductDetailUseCase
import ul.ReviewUseCase
import ul.SellerUseCase

/**
 * productId and from are kept so they can be passed into the navigation events and analytics
 * parameters.
 */
class ProductDetailNewViewModel(
    private val productId: Int,
    sellerId: Int?,
    private val isTopProduct: Boolean,
    private val from: String,
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase: CartUseCase,
    private val bannersUseCase: BannersUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * item and seller start as null, and none of the handlers shown here assign them.
     */
    private var item: Item? = null
    private var seller: Seller? = null

    private val priceInfoTooltipVisible = MutableStateFlow(false)
    private val statusText: StateFlow<String> = MutableStateFlow("")
    private val primaryText = MutableStateFlow("")
    private val secondaryText = MutableStateFlow("")

    // Navigation and dialog events for the view
    private val eventFlow = MutableSharedFlow<ProductDetailListener>()

    interface ViewModelCreator {
        fun create(productId: Int, sellerId: Int?, isTopProduct: Boolean, from: String): ProductDetailNewViewModel
    }

    /**
     * The click is logged before the login check, so clicks from logged-out users are still
     * counted; if no seller is loaded, nothing is emitted.
     */
    fun clickGift() {
        viewModelScope.launch {
            logEvent("item_gift_click")
            if (!accountUseCase.isLogIn()) {
                eventFlow.emit(ProductDetailListener.MoveLoginPage)
                return@launch
            }
            seller?.let { seller ->
                // Shipment sellers pick options in the bottom sheet, others go to the seller comparison
                if (seller.serviceType == ServiceType.Shipment.id) {
                    // item must be non-null whenever a shipment seller is set, because item!!
                    // throws otherwise.
                    eventFlow.emit(ProductDetailListener.ShowBottomSheetDialog(item!!, seller, true))
                } else {
                    eventFlow.emit(ProductDetailListener.MoveSellerComparePage(productId, seller.id, 0, true, from))
                }
            }
        }
    }

    fun clickHome() {
        viewModelScope.launch {
            eventFlow.emit(ProductDetailListener.MoveHomePage)
        }
    }

    fun clickInquiry() {
        viewModelScope.launch {
            // If no item is loaded, the event still fires and carries an empty URL.
            eventFlow.emit(ProductDetailListener.MoveChannelTalkPage(item?.channelTalkUrl ?: ""))
        }
    }

    fun clickPriceInfoTooltip() {
        // Each call flips the current value, so two clicks leave the tooltip hidden again.
        priceInfoTooltipVisible.value = !priceInfoTooltipVisible.value
    }

    fun clickRelationProduct(product: Item) {
        viewModelScope.launch {
            val params = ArrayList<Pair<String, Any?>>()
            // Fields from the current item are added only once it is loaded, while the clicked
            // product's id and name are always sent.
            item?.let { item ->
                val serviceType = ServiceType.getServiceTypeById(item.serviceType)
                params.add(Pair("item_id", item.id))
                params.add(Pair("item_name", item.name))
                params.add(Pair("item_ctgy_title", item.category))
                params.add(Pair("item_subctgy_title", item.subcategory))
                params.add(Pair("service_type", serviceType.name))
            }
            params.add(Pair("from", from))
            params.add(Pair("item_section_id", 0))
            params.add(Pair("click_item_id", product.id))
            params.add(Pair("click_item_name", product.name))
            AnalyticsTracker.clickEvent("item_recomm_section_click", params)
            // The clicked product opens with its own sellerId, not with this screen's seller.
            eventFlow.emit(ProductDetailListener.MoveProductDetailPage(product.id, product.sellerId))
        }
    }

    fun clickReviewPage() {
        viewModelScope.launch {
            logEvent("item_review_click")
            eventFlow.emit(ProductDetailListener.MoveReviewPage(productId))
        }
    }

    fun clickSellerComparePage() {
        viewModelScope.launch {
            logEvent("item_seller_click")
            // Unlike clickGift, this handler skips the login check and passes 1 and false where
            // clickGift passes 0 and true.
            seller?.let { seller ->
                eventFlow.emit(ProductDetailListener.MoveSellerComparePage(productId, seller.id, 1, false, from))
            }
        }
    }

}
