/*
 * Holds a screen's state as a set of observable flows and sets each to its starting value when the
 * model is built. Each piece of state is a MutableStateFlow paired with a read-only view made by
 * asStateFlow(). Both share one value, so a write through the mutable flow is seen at once by
 * anyone collecting the view. Construction runs in a fixed order: first the property initializers,
 * then init. The init block assigns a second group of flow pairs, sets up a shared event flow, and
 * only then calls initialize().
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import usecase.AddCartUseCase
import usecase.AddRecentlyViewProductUseCase
import usecase.CreateWishUseCase
import usecase.DataStoreUseCase
import usecase.DeleteWishUseCase
import usecase.GetBannersUseCase
import usecase.GetBestReviewUseCase
import usecase.GetCategoryPopularProductsUseCase
import usecase.GetProductUseCase
import usecase.GetRelationProductsUseCase
import usecase.GetSellerPriceCompareUseCase
import usecase.GetSellerUseCase
import usecase.ValidateProductPaymentAvailableUseCase

/**
 * Takes a product id, a seller id that may be null, a flag, a source string and the use cases it
 * works with. sellerId is declared var, so unlike productId it can be reassigned after
 * construction.
 */
class ProductDetailNewViewModel(
    private val productId: Int,
    private var sellerId: Int?,
    private val isTopProduct: Boolean,
    private val from: String,
    private val getProductUseCase: GetProductUseCase,
    private val getSellerUseCase: GetSellerUseCase,
    private val createWishUseCase: CreateWishUseCase,
    private val deleteWishUseCase: DeleteWishUseCase,
    private val getRelationProductsUseCase: GetRelationProductsUseCase,
    private val getCategoryPopularProductsUseCase: GetCategoryPopularProductsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getBestReviewUseCase: GetBestReviewUseCase,
    private val getSellerPriceCompareUseCase: GetSellerPriceCompareUseCase,
    private val validateProductPaymentAvailableUseCase: ValidateProductPaymentAvailableUseCase,
    private val addCartUseCase: AddCartUseCase,
    private val accountUseCase: AccountUseCase,
    private val addRecentlyViewProductUseCase: AddRecentlyViewProductUseCase,
    private val dataStoreUseCase: DataStoreUseCase,
    private val etcUseCase: EtcUseCase
) : BaseViewModel() {

    /**
     * In each pair below, the MutableStateFlow is the one to write to, and the asStateFlow() view
     * is the one to collect. The view cannot be written through but always holds the same current
     * value as its backing flow.
     */
    private val couponAppliedPriceText2 = MutableStateFlow("")
    private val couponAppliedPriceText2State = couponAppliedPriceText2.asStateFlow()
    /**
     * Starts as an empty string paired with Item.ImageType.NORMAL. The pair is replaced as a
     * single value, so a collector never sees a new string alongside the old image type.
     */
    private val detailImage = MutableStateFlow("" to Item.ImageType.NORMAL)
    private val detailImageLive = detailImage.asStateFlow()
    private val contentWebUrl = MutableStateFlow("")
    private val contentURL = contentWebUrl.asStateFlow()
    /**
     * The read-only view of lowStock is named checked, so collectors must read checked. The same
     * holds for other pairs whose view name differs from its backing flow, such as
     * groupPurchaseRateExists and enabled, or mutableSku and sellerDistance.
     */
    private val lowStock = MutableStateFlow(false)
    private val checked = lowStock.asStateFlow()
    private val groupPurchaseRateExists = MutableStateFlow(false)
    private val enabled = groupPurchaseRateExists.asStateFlow()
    private val groupPurchaseQuantityText = MutableStateFlow("")
    private val groupPurchaseCountText = groupPurchaseQuantityText.asStateFlow()
    /**
     * Holds an Int starting at 0, separate from the text flow that follows. The number and its
     * text are two independent flows, so a writer must update both to keep them in step.
     */
    private val groupPurchaseAchievementRate = MutableStateFlow((0))
    private val count = groupPurchaseAchievementRate.asStateFlow()
    private val groupPurchaseAchievementRateText = MutableStateFlow("")
    private val description = groupPurchaseAchievementRateText.asStateFlow()
    private val mutableExpanded = MutableStateFlow(false)
    private val expanded = mutableExpanded.asStateFlow()
    private val mutableCode = MutableStateFlow("")
    private val code = mutableCode.asStateFlow()
    /**
     * Starts as an empty list of Tag. StateFlow compares new values with equals, so writing a list
     * equal to the current one sends nothing new to collectors.
     */
    private val mutableTags = MutableStateFlow(listOf<Tag>())
    private val tags = mutableTags.asStateFlow()
    private val englishName = MutableStateFlow("")
    private val enProductName = englishName.asStateFlow()
    private val mutableBrand = MutableStateFlow("")
    private val brand = mutableBrand.asStateFlow()
    private val mutablePrice = MutableStateFlow("")
    private val price = mutablePrice.asStateFlow()
    private val discountPercentText = MutableStateFlow("")
    private val discountRateText = discountPercentText.asStateFlow()
    private val mutableDiscount = MutableStateFlow("")
    private val discount = mutableDiscount.asStateFlow()
    private val mutableShipping = MutableStateFlow("")
    private val priceTooltipText = mutableShipping.asStateFlow()
    /**
     * loading starts false, while init sets pageLoading to true. The two loading flows are
     * independent and begin in opposite states.
     */
    private val mutableLoading = MutableStateFlow(false)
    private val loading = mutableLoading.asStateFlow()
    private val mutableVisible = MutableStateFlow(false)
    private val showPriceTooltip = mutableVisible.asStateFlow()
    private val ctaButtonVisible = MutableStateFlow(false)
    private val selectedOption = ctaButtonVisible.asStateFlow()
    private val couponAppliedPriceMutable = MutableStateFlow("")
    private val couponAppliedPriceText = couponAppliedPriceMutable.asStateFlow()
    private val couponButtonText = MutableStateFlow("")
    private val couponButtonText2 = couponButtonText.asStateFlow()
    private val mutableRefreshing = MutableStateFlow(false)
    private val refreshing = mutableRefreshing.asStateFlow()
    /**
     * Rating starts at 0f and quantity at 0. Because StateFlow skips a write equal to its current
     * value, setting quantity to 0 on a freshly built model emits nothing.
     */
    private val mutableRating = MutableStateFlow(0f)
    private val rating = mutableRating.asStateFlow()
    private val mutableQuantity = MutableStateFlow((0))
    private val quantity = mutableQuantity.asStateFlow()
    private val mutableMessage = MutableStateFlow("")
    private val message = mutableMessage.asStateFlow()
    private val mutableSoldOut = MutableStateFlow(false)
    private val showSellerEmptyNotice = mutableSoldOut.asStateFlow()
    private val mutableClickable = MutableStateFlow(false)
    private val clickable = mutableClickable.asStateFlow()
    private val mutableSummary = MutableStateFlow("")
    private val sellerName = mutableSummary.asStateFlow()
    /**
     * The only nullable flow in this group. It holds null until a ServiceType is written, so
     * collectors have to handle the null case.
     */
    private val mutableServiceType = MutableStateFlow<ServiceType?>(null)
    private val serviceType = mutableServiceType.asStateFlow()
    private val mutableDeliverable = MutableStateFlow(false)
    private val deliverable = mutableDeliverable.asStateFlow()
    private val mutableFavorite = MutableStateFlow(false)
    private val favorite = mutableFavorite.asStateFlow()
    private val mutableSku = MutableStateFlow("")
    private val sellerDistance = mutableSku.asStateFlow()
    private val mutableTrackingCode = MutableStateFlow("")
    private val sellerAddress = mutableTrackingCode.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in source order, so every flow declared
     * above already exists when this block runs. Each backing flow below is assigned before its
     * view, because asStateFlow() reads the backing flow at the moment it is called.
     */
    init {
        detailVisible = MutableStateFlow(false)
        showSellerPhoneNumberLayout = detailVisible.asStateFlow()
        sellerPhoneNumber = MutableStateFlow("")
        sellerPhoneNumber2 = sellerPhoneNumber.asStateFlow()
        deliveryVisible = MutableStateFlow(false)
        showSellerOperatingTimeLayout = deliveryVisible.asStateFlow()
        sellerHolidayText = MutableStateFlow("")
        sellerOperatingTime = sellerHolidayText.asStateFlow()
        optionVisible = MutableStateFlow(false)
        showSellerNoticeLayout = optionVisible.asStateFlow()
        couponVisible = MutableStateFlow(false)
        showSellerMap = couponVisible.asStateFlow()
        // markerState starts at null rather than at a default value, so anything collecting it
        // must handle null until a value is written.
        sellerMarkerVisible = MutableStateFlow(null)
        markerState = sellerMarkerVisible.asStateFlow()
        isLoading = MutableStateFlow(false)
        isFavorite = isLoading.asStateFlow()
        sellerName2 = MutableStateFlow("")
        sellerNameState = sellerName2.asStateFlow()
        deliveryNoticeVisible = MutableStateFlow(false)
        showDateInfoLayout = deliveryNoticeVisible.asStateFlow()
        deliveryTypeText = MutableStateFlow("")
        categoryName = deliveryTypeText.asStateFlow()
        bannerMessage = MutableStateFlow("")
        bannerState = bannerMessage.asStateFlow()
        deliveryNoticeSuffix = MutableStateFlow("")
        dateSuffixText = deliveryNoticeSuffix.asStateFlow()
        deliveryGuideText = MutableStateFlow("")
        dateInfoToolTipLabel = deliveryGuideText.asStateFlow()
        shareText = MutableStateFlow("")
        dateInfoToolTipText = shareText.asStateFlow()
        showDateInfoTooltip = MutableStateFlow(false)
        showDateInfoTooltip2 = showDateInfoTooltip.asStateFlow()
        deliveryFeeNotice = MutableStateFlow("")
        shipmentFeeInfoText = deliveryFeeNotice.asStateFlow()
        noticeText = MutableStateFlow("")
        infoText = noticeText.asStateFlow()
        showInquiryTooltip = MutableStateFlow(false)
        sellerLayoutVisible = showInquiryTooltip.asStateFlow()
        noticeLayoutVisible = MutableStateFlow("")
        noticeTextSuffix = noticeLayoutVisible.asStateFlow()
        noticeTextLive = MutableStateFlow(false)
        showSellerCompareButton = noticeTextLive.asStateFlow()
        // sellerPriceCompareList, whose view is banners, starts as an empty list. So do
        // relateProducts and categoryProducts below, so those lists hold no items until a new list
        // is written.
        sellerPriceCompareList = MutableStateFlow(emptyList())
        banners = sellerPriceCompareList.asStateFlow()
        showBestReviewEmpty = MutableStateFlow(false)
        showBestReviewLayout = showBestReviewEmpty.asStateFlow()
        bestReviewTitle = MutableStateFlow("")
        bestReviewImage = bestReviewTitle.asStateFlow()
        bestReviewDate = MutableStateFlow("")
        bestReviewContent = bestReviewDate.asStateFlow()
        bestReviewRatingText = MutableStateFlow("")
        bestReviewRatingTextState = bestReviewRatingText.asStateFlow()
        bestReviewAuthor = MutableStateFlow("")
        bestReviewAuthorState = bestReviewAuthor.asStateFlow()
        relateProducts = MutableStateFlow(emptyList())
        relationProductList = relateProducts.asStateFlow()
        categoryPopularProductTitle = MutableStateFlow("")
        categoryPopularProductTitleState = categoryPopularProductTitle.asStateFlow()
        categoryProducts = MutableStateFlow(emptyList())
        categoryProductList = categoryProducts.asStateFlow()
        wishCount = MutableStateFlow(0)
        wishCountState = wishCount.asStateFlow()
        wished = MutableStateFlow(false)
        wishedState = wished.asStateFlow()
        showGiftTooltip = MutableStateFlow(false)
        saleAvailable = showGiftTooltip.asStateFlow()
        enableGift = MutableStateFlow(false)
        deliveryServiceAvailable = enableGift.asStateFlow()
        showGiftButton = MutableStateFlow(false)
        purchaseButtonEnabled = showGiftButton.asStateFlow()
        enableCta = MutableStateFlow(false)
        showCtaIconImage = enableCta.asStateFlow()
        showCtaButton = MutableStateFlow(false)
        ctaButtonShown = showCtaButton.asStateFlow()
        // Unlike the other flows, the CTA icon starts with a drawable resource id rather than an
        // empty or false value, so ctaIconImage holds a usable icon from the start.
        ctaIconRes = MutableStateFlow(R.drawable.ic_cta_pickup_outline_2_5)
        ctaIconImage = ctaIconRes.asStateFlow()
        orderCtaButtonText = MutableStateFlow("")
        ctaText = orderCtaButtonText.asStateFlow()
        orderAvailable = MutableStateFlow(false)
        floatingButtonVisible = orderAvailable.asStateFlow()
        showBottomLayout = MutableStateFlow(false)
        bottomLayoutVisible = showBottomLayout.asStateFlow()
        // pageLoading is the only Boolean in this block that starts true; every other Boolean here
        // starts false. A collector therefore first sees loading as on and every flag in this
        // block, including the dividers, as off until they are updated.
        pageLoading = MutableStateFlow(true)
        pageLoadingState = pageLoading.asStateFlow()
        showRelationDivider = MutableStateFlow(false)
        showNoticeDivider = showRelationDivider.asStateFlow()
        showSellerDateInfoDivider = MutableStateFlow(false)
        showReviewBestReviewDivider = showSellerDateInfoDivider.asStateFlow()
        dateInfoBannerDividerVisible = MutableStateFlow(false)
        showDateInfoBannerDivider = dateInfoBannerDividerVisible.asStateFlow()
        showBestReviewDivider = MutableStateFlow(false)
        showBestReviewContentDivider = showBestReviewDivider.asStateFlow()
        showCategoryDivider = MutableStateFlow(false)
        showContentRelationProductDivider = showCategoryDivider.asStateFlow()
        showRelationProductDivider = MutableStateFlow(false)
        showRelationProductCategoryProductDivider = showRelationProductDivider.asStateFlow()
        relationLoading = MutableStateFlow(false)
        isRelationLoading = relationLoading.asStateFlow()
        showTermsLabel = MutableStateFlow(false)
        termsLabelVisible = showTermsLabel.asStateFlow()
        // events is a MutableSharedFlow with default arguments, so it has no replay and no extra
        // buffer. An event emitted while nothing collects eventFlow is dropped, whereas each state
        // flow above always keeps its last value.
        events = MutableSharedFlow()
        eventFlow = events.asSharedFlow()
        // Called last, after every flow in this block holds its start value. Anything initialize()
        // writes or emits therefore goes to flows that are already assigned.
        initialize()
    }
}
