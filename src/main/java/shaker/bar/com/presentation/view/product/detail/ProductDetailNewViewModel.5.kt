/*
 * Holds the product detail screen's UI state as many MutableStateFlows and fills them from one
 * Item. Three private functions each map one section of the product: setBottomLayoutState covers
 * wish, sale status and the order CTA, setDeliveryNoticeState covers delivery and notice text, and
 * setProductLayoutState covers images, prices, group purchase, coupon, reviews and layout
 * visibility. Only a few flows are exposed read-only through asStateFlow.
 * mutableNoticeLayoutVisible is written by both the delivery and the product function, so
 * whichever runs last decides its value.
 */
package shaker.bar.com.presentation.view.product.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.util.TextUtils2 as PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import ul.BannersUseCase
import ul.CartUseCase
import ul.CartUseCase2
import usecase.DataStoreUseCase as CompareSortingStore
import ul.DeleteWishUseCase
import ul.ProductDetailUseCase
import ul.ReviewUseCase
import ul.SellerUseCase

/**
 * Takes the product id, seller id, top flag and origin per screen through assisted injection, and
 * every use case through regular injection.
 */
class ProductDetailNewViewModel @AssistedInject constructor(
    @Assisted(ARG_ITEM_ID)
    private val productId: Int,
    @Assisted(ARG_ITEM_SELLER_ID)
    private var sellerId: Int?,
    @Assisted(ARG_IS_TOP)
    private val isTopProduct: Boolean,
    @Assisted(ARG_FROM)
    private val from: String,
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val cartUseCase: CartUseCase,
    private val deleteWishUseCase: DeleteWishUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase2: CartUseCase2,
    private val bannersUseCase: BannersUseCase,
    private val accountUseCase: AccountUseCase,
    private val dataStoreUseCase: CompareSortingStore,
    private val etcUseCase: EtcUseCase
) : BaseViewModel() {

    // Creates the view model with its assisted arguments.
    interface ProductDetailNewViewModelFactory {
        fun create(productId: Int, sellerId: Int?, isTopProduct: Boolean, from: String): ProductDetailNewViewModel
    }

    /**
     * Wishlist entry id of the shown product; wished is derived from whether it is null.
     */
    private var wishId: Int? = null

    private val mutableText = MutableStateFlow("")
    /**
     * Lazy is needed because couponAppliedPriceMutable is declared further down. Property
     * initializers run in declaration order, so reading it eagerly here would see an uninitialized
     * field during construction.
     */
    val couponAppliedPriceText: StateFlow<String?> by lazy { couponAppliedPriceMutable.asStateFlow() }

    /**
     * Empty url with COMMON type until a product is mapped.
     */
    private val detailImage = MutableStateFlow<Pair<String, Item.ImageType>>(Pair("", Item.ImageType.COMMON))
    val detailImageLive: StateFlow<Pair<String, Item.ImageType>> = detailImage.asStateFlow()

    private val contentWebUrl = MutableStateFlow("")

    private val lowStock = MutableStateFlow(false)

    private val groupPurchaseRateExists = MutableStateFlow(false)

    private val groupPurchaseQuantityText = MutableStateFlow("")

    private val groupPurchaseAchievementRate = MutableStateFlow(0)

    private val groupPurchaseAchievementRateText = MutableStateFlow("")

    private val mutableExpanded = MutableStateFlow(false)

    private val mutableTags = MutableStateFlow(listOf<Tag>())
    val tags: StateFlow<List<Tag>> = mutableTags.asStateFlow()

    private val englishName = MutableStateFlow("")

    private val mutableBrand = MutableStateFlow("")

    private val mutablePrice = MutableStateFlow("")

    private val discountPercentText = MutableStateFlow("")

    private val mutableDiscount = MutableStateFlow("")

    private val mutableShipping = MutableStateFlow("")

    private val priceTooltipVisible = MutableStateFlow(false)

    private val ctaButtonVisible = MutableStateFlow(false)

    private val couponAppliedPriceMutable = MutableStateFlow("")

    private val couponButtonText = MutableStateFlow("")

    private val reviewCountExists = MutableStateFlow(false)

    private val mutableRating = MutableStateFlow(0f)

    private val mutableReviewCount = MutableStateFlow(0)

    private val mutableMessage = MutableStateFlow("")

    private val deliveryNoticeVisible = MutableStateFlow(false)

    private val deliveryTypeText = MutableStateFlow("")

    private val bannerMessage = MutableStateFlow("")

    val bannerState: StateFlow<String> = bannerMessage.asStateFlow()


    private val deliveryNoticeSuffix = MutableStateFlow("")

    val dateSuffixText: StateFlow<String> = deliveryNoticeSuffix.asStateFlow()

    private val deliveryGuideText = MutableStateFlow("")

    /**
     * tooltip
     */
    private val shareText = MutableStateFlow("")

    private val deliveryFeeNotice = MutableStateFlow("")

    /**
     * product notice
     */
    private val noticeText = MutableStateFlow("")

    val noticeTextLive: StateFlow<String> = noticeText.asStateFlow()

    private val wishCount = MutableStateFlow(0)

    /**
     * Null until setBottomLayoutState runs, which keeps "not yet known" distinct from false.
     */
    private val wished = MutableStateFlow<Boolean?>(null)

    private val giftTooltipVisible = MutableStateFlow(false)

    /**
     * 재고  status
     */
    private val saleAvailable = MutableStateFlow(true)

    /**
     * deliveryService Shipment, Partner
     */
    private val deliveryServiceAvailable = MutableStateFlow(false)


    private val purchaseButtonEnabled = MutableStateFlow(true)

    /**
     * status at order layout
     */
    private val orderAvailable = MutableStateFlow(true)

    private val wishCountEvent = MutableStateFlow(0)

    private val orderCtaButtonText = MutableStateFlow("")
    internal val ctaText = orderCtaButtonText.asStateFlow()

    private val mutableFloatingButtonVisible = MutableStateFlow(false)

    // true when sellerId exists
    private val mutableSellerLayoutVisible = MutableStateFlow(false)

    // set when sellerId is missing or any delivery notice exists
    private val mutableNoticeLayoutVisible = MutableStateFlow(false)

    private val contentWebUrlPresent = MutableStateFlow(false)

    private suspend fun setBottomLayoutState(product: Item) {
        wishId = product.wishSummary.wishlistId
        wishCount.value = product.wishSummary.count
        // A product is treated as wished exactly when it has a wishlist id.
        wished.value = wishId != null

        // Status 0 is the only value counted as on sale; orderAvailable and purchaseButtonEnabled
        // below use the same test.
        saleAvailable.value = product.status == 0

        deliveryServiceAvailable.value =
            product.serviceType == ServiceType.Partner.id || product.serviceType == ServiceType.Shipment.id

        // The data store is consulted only for sellable products with Partner or Shipment
        // delivery; every other case hides the gift tooltip without reading it.
        giftTooltipVisible.value =
            if (saleAvailable.value && deliveryServiceAvailable.value) {
                dataStoreUseCase.isShowProductDetailGiftTooltip()
            } else {
                false
            }

        // When the tooltip is shown, setProductDetailGiftTooltip is called in the same pass, so
        // the stored flag is updated as soon as the tooltip becomes visible.
        if(giftTooltipVisible.value) {
            dataStoreUseCase.setProductDetailGiftTooltip()
        }

        orderCtaButtonText.value =
            product.getOrderCtaButtonText(product.status, product.serviceType, product.subcategory)

        orderAvailable.value = product.status == 0

        // Holds a drawable resource id despite its name. Shipment products get the shipment icon;
        // otherwise the subcategory "시음권" gets the ticket icon and all others the pickup icon.
        wishCountEvent.value =
            if (ServiceType.getServiceTypeById(product.serviceType) is ServiceType.Shipment) R.drawable.ic_cta_shipment_outline_2 else if (product.subcategory == "시음권") R.drawable.ic_cta_ticket_outline_2 else R.drawable.ic_cta_pickup_outline_2_5

        purchaseButtonEnabled.value = product.status == 0

        mutableFloatingButtonVisible.value = product.showFloatingButton
    }

    /**
     * Fills the delivery and notice section. The trimmed notice is published, and the visibility
     * check below tests the trimmed one.
     */
    private fun setDeliveryNoticeState(product: Item) {
        // Every service type other than Shipment gets the pickup-date label.
        deliveryTypeText.value =
            if (ServiceType.getServiceTypeById(product.serviceType) is ServiceType.Shipment) "배송일" else
                "픽업일"

        bannerMessage.value = product.deliveryNotice

        deliveryNoticeSuffix.value = product.deliveryNoticeSuffix

        // Tests the raw deliveryNotice, so a notice of only spaces still counts as present.
        deliveryNoticeVisible.value = product.deliveryNotice.isNotEmpty()

        // The when is used as an expression without else, so it must cover every ServiceType
        // subtype; adding a subtype breaks compilation until a label is added here.
        deliveryGuideText.value =
            when (ServiceType.getServiceTypeById(product.serviceType)) {
                is ServiceType.Partner -> "파트너 픽업 안내"
                is ServiceType.Store -> "스토어 픽업 안내"
                is ServiceType.CU -> "CU 픽업 안내"
                is ServiceType.Shipment -> "택배배송 안내"
            }

        shareText.value = product.deliveryHelpTooltipText

        deliveryFeeNotice.value = product.deliveryFeeNotice

        noticeText.value = product.notice.trim()

        // Visible if any of the three texts exists. Only the product notice is tested after
        // trimming, so a whitespace-only notice alone keeps the layout hidden.
        mutableNoticeLayoutVisible.value =
            product.deliveryNotice.isNotEmpty() || product.deliveryFeeNotice.isNotEmpty() || noticeText.value.isNotEmpty()
    }

    private suspend fun setProductLayoutState(product: Item) {
        // A null rate is published as 0 with the exists flag false. In the else branch the rate is
        // smart-cast to non-null.
        if (product.groupPurchaseAchievementRate == null) {
            groupPurchaseRateExists.value = false
            groupPurchaseAchievementRate.value = 0
        } else {
            groupPurchaseRateExists.value = true
            groupPurchaseAchievementRate.value = product.groupPurchaseAchievementRate
        }
        groupPurchaseAchievementRateText.value = product.groupPurchaseAchievementRateText
        // The suffix is appended unconditionally, so an empty quantity text yields " 구매".
        groupPurchaseQuantityText.value = product.groupPurchaseQuantityText+" 구매"

        // A non-empty deadline both expands the time-sale section and starts
        // setRemainTimeSaleState; that call is why this function is suspend.
        if (product.timeSaleDeadline.isNotEmpty()) {
            mutableExpanded.value = true
            setRemainTimeSaleState(product)
        } else {
            mutableExpanded.value = false
        }
        mutableText.value = product.topImage
        detailImage.value = product.detailImage
        // Only stock 1 to 10 counts as low. For example 0 gives false, 10 gives true and 11 gives
        // false.
        lowStock.value = product.stock in 1..10
        mutableTags.value = product.tags
        englishName.value = product.enName
        mutableBrand.value = product.name
        mutableShipping.value = product.priceHelpTooltipText
        mutablePrice.value = PriceFormatter.getWon(product.price)
        // For example 15 becomes "15%"; 0 or a negative value gives an empty string.
        discountPercentText.value =
            if (product.discountPercent > 0) product.discountPercent.toString() + "%" else ""
        // A null net price becomes an empty string rather than a formatted zero.
        mutableDiscount.value = product.netPrice?.let { PriceFormatter.getFormatThousands(it) } ?: ""
        priceTooltipVisible.value = product.priceHelpTooltipText.isNotEmpty()
        // With no coupon, nothing in this block runs, so the coupon price, button text and CTA
        // visibility keep their earlier values rather than being reset.
        product.coupon?.let { coupon ->
            couponAppliedPriceMutable.value = product.couponAppliedPriceText
            // An issuable coupon always shows "쿠폰 받기". Otherwise a logged-in user sees "쿠폰 보기" and
            // a logged-out one "쿠폰 받기". isLogIn is the second reason this function is suspend.
            couponButtonText.value = if (product.isIssuableCouponExists) "쿠폰 받기" else if (accountUseCase.isLogIn()) "쿠폰 보기" else "쿠폰 받기"
            ctaButtonVisible.value = true
        }

        reviewCountExists.value = product.reviewCount > 0
        mutableReviewCount.value = product.reviewCount
        mutableRating.value = product.reviewRate
        mutableMessage.value = product.ownerComment

        // A missing sellerId forces the notice layout on; a present one shows the seller layout.
        // Neither flag is set back to false here.
        if (sellerId == null) {
            mutableNoticeLayoutVisible.value = true
        } else {
            mutableSellerLayoutVisible.value = true
        }
        contentWebUrl.value = product.contentWebURL
        // The flag is derived from the same url, so the two values always agree after this call.
        contentWebUrlPresent.value = product.contentWebURL.isNotEmpty()
    }
}
