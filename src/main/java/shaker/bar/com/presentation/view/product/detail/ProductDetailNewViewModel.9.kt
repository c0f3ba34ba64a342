/*
 * Holds the loaded product and seller for a product detail screen, exposes the many display
 * properties the screen reads, and reports analytics for viewing and ordering. The payment check
 * runs in viewModelScope and first requires a logged-in account, then a loaded item and seller.
 * Only then does it call the payment-availability use case. Its outcome goes back to the screen as
 * ProductDetailListener events through the private events member. A nested factory interface
 * creates the view model from the four per-screen values, leaving the use-case parameters to
 * whatever implements it.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.onFailure
import shaker.bar.com.presentation.support.extension.onSuccess
import usecase.BannersUseCase
import usecase.CartUseCase
import usecase.PaymentAvailableUseCase
import usecase.ProductDetailUseCase
import usecase.ReviewUseCase
import usecase.SellerUseCase
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import analytics.CartAnalytics
import xi.d_2
import xi.e_2
import xi.i_2

// Part 9 of 11 of the ProductDetailNewViewModel class. It shows the state properties, the view-event
// tracking, the payment-availability check and the nested factory interface; other parts hold the remaining members.
// Used here, declared in other parts:
//   fun trackClickEvent(eventName: String, addProperties: ArrayList<Pair<String, Any>>)
//   abstract class ProductDetailListener
class ProductDetailNewViewModel(
    private val productId: Int,
    private var sellerId: Int?,
    private val isTopProduct: Boolean,
    private val from: String,
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase2: CartUseCase,
    private val bannersUseCase: BannersUseCase,
    private val paymentAvailableUseCase: PaymentAvailableUseCase,
    private val accountUseCase: AccountUseCase,
    private val etcUseCase: EtcUseCase,
) : BaseViewModel() {

    /**
     * Both stay null until they are loaded; sendViewEvent then falls back to -1 or an empty string
     * for each missing field, and the payment check returns early while either is null.
     */
    private var item: Item? = null
    private var seller: Seller? = null

    val thumbnailTopImage: i_2<String>

    val topImageWithType: i_2<Pair<String, Item.ImageType>>

    val isShowRemainStock: i_2<Boolean>

    val isShowGroupPurchase: i_2<Boolean>

    val isShowTimeSale: i_2<Boolean>

    val tagList: i_2<List<Tag>>

    val isShowPriceTooltipButton: i_2<Boolean>

    val isShowPriceTooltip: i_2<Boolean>

    val isShowCouponLayout: i_2<Boolean>

    val isShowProductReview: i_2<Boolean>

    val isShowSellerEmptyNotice: i_2<Boolean>

    val isShowSellerTitleLayout: i_2<Boolean>

    val serviceType: i_2<ServiceType>

    val isExpandedSeller: i_2<Boolean>

    val isShowDistanceAddressLayout: i_2<Boolean>

    val isShowSellerPhoneNumberLayout: i_2<Boolean>

    val sellerPhoneNumber: i_2<String>

    val isShowSellerOperatingTimeLayout: i_2<Boolean>

    val sellerOperatingTime: i_2<String>

    val isShowSellerNoticeLayout: i_2<Boolean>

    val isShowSellerMap: i_2<Boolean>

    val isShowSellerPageButton: i_2<Boolean>

    val isShowDateInfoLayout: i_2<Boolean>

    val dateInfoText: i_2<String>

    val dateInfoDisplayText: e_2<String>

    val dateInfoSubText: i_2<String>

    val dateInfoDisplaySubText: e_2<String>

    val isShowDateInfoTooltip: i_2<Boolean>

    val shipmentFeeInfoText: i_2<String>

    val isShowSellerCompareButton: i_2<Boolean>

    val isShowSellerPriceCompareTooltip: i_2<Boolean>

    val isShowBestReviewLayout: i_2<Boolean>

    val wishCount: i_2<Int>

    val isWished: i_2<Boolean>

    val isShowGiftTooltip: i_2<Boolean>

    val isEnableGift: i_2<Boolean>

    val isShowGiftButton: i_2<Boolean>

    val isEnableCta: i_2<Boolean>

    val isShowCtaIconImage: i_2<Boolean>

    val ctaIconImageRes: e_2<Int>

    val isShowBottomLayout: i_2<Boolean>

    val isShowInquiryButton: i_2<Boolean>

    val isLoading: i_2<Boolean>

    val isShowProductSellerDivider: i_2<Boolean>

    val isShowSellerDateInfoDivider: i_2<Boolean>

    val isShowDateInfoBannerDivider: i_2<Boolean>

    val isShowReviewBestReviewDivider: i_2<Boolean>

    val isShowBestReviewContentDivider: i_2<Boolean>

    val isShowContentRelationProductDivider: i_2<Boolean>

    val isShowRelationProductCategoryProductDivider: i_2<Boolean>

    val isShowTermsLabel: i_2<Boolean>

    /**
     * Receives Finish, ValidateProductPaymentSuccess and ValidateProductPaymentFailure from the
     * payment check, each emitted from inside a viewModelScope coroutine.
     */
    private val events: d_2<ProductDetailListener>

    /**
     * Safe to call before loading finishes: with no item, item_id is -1 and service_type is
     * whatever ServiceType.getServiceTypeNameById returns for -1.
     */
    fun sendViewEvent() {
        val properties = arrayListOf<Pair<String, Any>>(
            "item_id" to (item?.id ?: -1),
            "item_name" to (item?.name ?: ""),
            "item_ctgy_title" to (item?.category ?: ""),
            "item_subctgy_title" to (item?.subcategory ?: ""),
            "item_supplier_name" to (item?.supplierName ?: ""),
            "service_type" to ServiceType.getServiceTypeNameById(item?.serviceType ?: -1),
            "seller_id" to (seller?.id ?: -1),
            "seller_name" to (seller?.name ?: ""),
            "from" to from
        )

        // The two content-view events need a real item id, so they are skipped when item is null,
        // while item_view below is always sent.
        item?.let {
            AnalyticsTracker2.sendViewContentEvent(it.id)
            CartAnalytics.sendViewContentEvent(it.id, it.category, it.subcategory)
        }
        AnalyticsTracker.viewEvent("item_view", properties)
    }

    /**
     * The click is tracked before any check, so taps by logged-out users or before loading are
     * still recorded. The amount is quantity times price, e.g. 3 at a price of 12000 gives 36000,
     * or -1 with no item.
     */
    fun validateProductPaymentAvailable(quantity: Int, withDelivery: Boolean) {
        viewModelScope.launch {
            trackClickEvent(
                eventName = "item_order_baro_click",
                addProperties = arrayListOf(
                    "quantity" to quantity,
                    "amount" to (item?.let { quantity * it.price } ?: -1)
                )
            )

            // A logged-out user gets a Finish event and no payment request is made.
            if (!accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            // Returns silently, with no event, so the screen gets no answer while data is still
            // missing; this guard is also what lets item!! below stand.
            if (item == null || seller == null) {
                return@launch
            }
            // collect() drives the use-case result through onSuccess and onFailure. Success echoes
            // quantity and withDelivery back so the screen can carry on with the same choice, and
            // failure forwards the use case's message.
            paymentAvailableUseCase(productId, sellerId!!, quantity, item!!.serviceType, withDelivery).onSuccess {
                events.emit(ProductDetailListener.ValidateProductPaymentSuccess(quantity, withDelivery))
            }.onFailure { message ->
                events.emit(ProductDetailListener.ValidateProductPaymentFailure(message))
            }.collect()
        }
    }

    /**
     * Takes only the per-screen values; productId, sellerId, isTopProduct and from map straight
     * onto the constructor parameters of the same names.
     */
    interface ProductDetailNewViewModelFactory {
        fun create(productId: Int, sellerId: Int?, isTopProduct: Boolean, from: String): ProductDetailNewViewModel
    }
}
