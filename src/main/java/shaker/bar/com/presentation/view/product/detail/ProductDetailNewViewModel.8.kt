/*
 * Backs a product detail screen by caching the loaded item and seller, holding UI state in state
 * flows and turning taps into one-off events on a shared flow. Click handlers either flip
 * visibility flags straight away or launch a coroutine in viewModelScope that emits a
 * ProductDetailListener event. The screen only sees the read-only StateFlow and Flow properties,
 * so every state change goes through this class. The nested factory interface supplies the
 * per-screen arguments, and the constructor takes the use cases.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.Banner
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import usecase.BannersUseCase
import usecase.CartUseCase
import usecase.ProductDetailUseCase
import usecase.ReviewUseCase
import usecase.SellerUseCase

/**
 * The first four parameters identify the screen and match the factory's create arguments one for
 * one, while the use cases do the data and account work.
 */
class ProductDetailNewViewModel constructor(
    val productId: Int,
    val sellerId: Int?,
    private val isTopProduct: Boolean,
    val from: String,
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase: CartUseCase,
    private val bannersUseCase: BannersUseCase,
    private val accountUseCase: AccountUseCase,
) : BaseViewModel() {
    // 원본 Item
    private var item: Item? = null

    // 원본 Seller
    private var seller: Seller? = null

    /**
     * Starts as null, and clickSellerExpandToggle treats null like any non-Shipment type, so its
     * seller fields follow the toggle.
     */
    private val mutableServiceType = MutableStateFlow<ServiceType?>(null)
    private val mutableIsLoading = MutableStateFlow(true)
    private val mutableSellerDetailInfoVisible = MutableStateFlow(false)
    private val mutableSellerAddressFieldVisible = MutableStateFlow(false)
    private val mutableSellerPhoneNumber = MutableStateFlow("")
    private val mutableSellerPhoneNumberFieldVisible = MutableStateFlow(false)
    private val mutableSellerDistanceFieldVisible = MutableStateFlow(false)
    private val mutableSellerMapVisible = MutableStateFlow(false)
    /**
     * Single source of the expanded state, which the toggle flips and from which the other
     * visibility flags are derived.
     */
    private val mutableSellerExpand = MutableStateFlow(false)
    private val mutableDateInfoToolTipText = MutableStateFlow("")
    private val mutableFavorite = MutableStateFlow(false)
    /**
     * Has no replay, so an event emitted while nothing collects eventFlow is dropped and never
     * shown later.
     */
    private val mutableEvent = MutableSharedFlow<ProductDetailListener>()
    /**
     * For example, a collapsed Shipment seller becomes detail-info visible with address, phone,
     * distance and map hidden, while any other type keeps detail info visible and shows or hides
     * those four fields together.
     */
    fun clickSellerExpandToggle() {
        val toggleExpanded = mutableSellerExpand.value.not()
        if (mutableServiceType.value is ServiceType.Shipment) {
            mutableSellerDetailInfoVisible.value = toggleExpanded
            mutableSellerAddressFieldVisible.value = false
            mutableSellerPhoneNumberFieldVisible.value = false
            mutableSellerDistanceFieldVisible.value = false
            mutableSellerMapVisible.value = false
        } else {
            mutableSellerDetailInfoVisible.value = true
            mutableSellerAddressFieldVisible.value = toggleExpanded
            mutableSellerPhoneNumberFieldVisible.value = toggleExpanded
            mutableSellerDistanceFieldVisible.value = toggleExpanded
            mutableSellerMapVisible.value = toggleExpanded
        }
        // Written after both branches so each one reads the old state through toggleExpanded, not
        // the new one.
        mutableSellerExpand.value = toggleExpanded
    }

    fun clickSellerPage() {
        viewModelScope.launch {
            // A tap before the seller has loaded is ignored rather than sending a page event
            // without an id.
            val seller = seller ?: return@launch
            mutableEvent.emit(ProductDetailListener.MoveSellerPage(seller.id))
        }
    }

    fun clickSellerPhoneNumber() {
        // Sends whatever number the phone flow holds at tap time, without checking that a seller
        // has loaded.
        viewModelScope.launch { mutableEvent.emit(ProductDetailListener.OnCall(mutableSellerPhoneNumber.value)) }
    }

    fun clickShare() {
        viewModelScope.launch {
            // Sharing is ignored until an item is cached, and the event carries the constructor's
            // sellerId rather than the cached seller's id.
            val item = item ?: return@launch
            mutableEvent.emit(
                ProductDetailListener.OnShare(item, sellerId)
            )
        }
    }

    /**
     * 찜하기
     */
    fun clickWish() {
        viewModelScope.launch {
            // Logged-out users get only a LogIn event, and the favorite state is left as it is.
            if (!accountUseCase.isLogIn()) {
                mutableEvent.emit(ProductDetailListener.LogIn)
                return@launch
            }

            // The current favorite flag decides the direction: true calls deleteWish, false calls
            // createWish.
            if (mutableFavorite.value) {
                deleteWish()
            } else {
                createWish()
            }
        }
    }

    /**
     * Each of these properties exposes a private mutable flow as a read-only StateFlow, so
     * collectors can observe it but not write to it.
     */
    val productDetailImageUrl: StateFlow<Pair<String, Item.ImageType>> = mutableProductDetailImageUrl

    val contentURL: StateFlow<String> = mutableContentURL

    val groupPurchaseCountText: StateFlow<String> = mutableGroupPurchaseCountText

    val groupPurchaseAchieveRate: StateFlow<Int> = mutableGroupPurchaseAchieveRate

    val groupPurchaseAchieveRateText: StateFlow<String> = mutableGroupPurchaseAchieveRateText

    val remainTimeText: StateFlow<String> = mutableRemainTimeText

    val enProductName: StateFlow<String> = mutableEnProductName

    val krProductName: StateFlow<String> = mutableKrProductName

    val priceText: StateFlow<String> = mutablePriceText

    val discountRateText: StateFlow<String> = mutableDiscountRateText

    val originalPriceText: StateFlow<String> = mutableOriginalPriceText

    val priceTooltipText: StateFlow<String> = mutablePriceTooltipText

    val couponAppliedPriceText: StateFlow<String> = mutableCouponAppliedPriceText

    val couponButtonText: StateFlow<String> = mutableCouponButtonText

    val reviewScore: StateFlow<Float> = mutableReviewScore

    val reviewCount: StateFlow<Int> = mutableReviewCount

    val sellerComment: StateFlow<String> = mutableSellerComment

    val sellerName: StateFlow<String> = mutableSellerName

    val sellerDistance: StateFlow<String> = mutableSellerDistance

    val sellerAddress: StateFlow<String> = mutableSellerAddress

    val markerState: StateFlow<Triple<Double, Double, Int>> = mutableMarkerState

    /**
     * The same flow that clickSellerExpandToggle flips, so collectors see each toggle straight
     * away.
     */
    val isSellerExpanded: StateFlow<Boolean> = mutableSellerExpand

    val sellerNotice: StateFlow<String> = mutableSellerNotice

    val dateLabelText: StateFlow<String> = mutableDateLabelText

    val dateText: StateFlow<String> = mutableDateText

    val dateSuffixText: StateFlow<String> = mutableDateSuffixText

    val dateInfoToolTipLabel: StateFlow<String> = mutableDateInfoToolTipLabel

    val dateInfoToolTipText: StateFlow<String> = mutableDateInfoToolTipText

    val infoText: StateFlow<String> = mutableInfoText

    val sellerCompareText: StateFlow<String> = mutableSellerCompareText

    val banners: StateFlow<List<Banner>> = mutableBanners

    val bestReviewImage: StateFlow<String> = mutableBestReviewImage

    val bestReviewContent: StateFlow<String> = mutableBestReviewContent

    val bestReviewAuthor: StateFlow<String> = mutableBestReviewAuthor

    val relationProductTitle: StateFlow<String> = _relationProductTitle

    val relateProducts: StateFlow<List<Item>> = _relateProducts

    val categoryProducts: StateFlow<List<Item>> = _categoryProducts

    val categoryPopularProductTitle: StateFlow<String> = _categoryPopularProductTitle

    val ctaIconImage: StateFlow<Int> = mutableCtaIconImage

    val ctaText: StateFlow<String> = mutableCtaText

    /**
     * Exposed as a plain Flow so the screen can collect events but never emit them.
     */
    val eventFlow: Flow<ProductDetailListener> = mutableEvent

    /**
     * Callers pass only the per-screen values, and whoever implements create is responsible for
     * providing the use cases.
     */
    interface ProductDetailNewViewModelFactory {
        fun create(
            productId: Int,
            sellerId: Int?,
            isTopProduct: Boolean,
            from: String
        ): ProductDetailNewViewModel
    }
}
