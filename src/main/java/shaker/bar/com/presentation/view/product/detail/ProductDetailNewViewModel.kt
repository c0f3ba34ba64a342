/*
 * Loads one product for a detail screen and turns its product, seller, delivery, review and
 * related-item data into many read-only state flows for the screen to bind to. Loading starts from
 * init: the repository call depends on isTopProduct, and a successful result goes to a handler
 * that writes the flows through the package-visible underscored fields. Navigation, dialogs and
 * calls go out as ProductDetailListener values on a shared flow that the screen collects. The
 * plain mutable fields item, seller and wishId are shared by the loaders, the analytics builders
 * and the click handlers, so each action works with whatever values are set at the moment it runs.
 * Cart, payment, wish and gift actions check login first and emit Finish when the user is logged
 * out.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics.AnalyticsTracker
import analytics2.FacebookEvents as CartAnalytics
import analytics2.KakaoAdEvents as AnalyticsTracker2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.promo.Banner
import app.util.getFormatThousands
import app.util.getWon
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dm.ErrorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import qk.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.PageType
import shaker.bar.com.presentation.support.constant.ServiceType
import tl.BannerRepository
import tl.ProductRepository
import tl.SellerRepository
import usecase.DataStoreUseCase as CompareSortingStore

/**
 * productId and isTopProduct pick what is loaded. sellerId is nullable and only reaches the
 * repository when the product is not a top product. from is added to every analytics payload and
 * to the seller-compare and payment events.
 */
class ProductDetailNewViewModel @AssistedInject constructor(
    @Assisted("productId") val productId: Int,
    @Assisted("sellerId") var sellerId: Int?,
    @Assisted val isTopProduct: Boolean,
    @Assisted val from: String,
    private val productRepository: ProductRepository,
    private val sellerRepository: SellerRepository,
    private val bannerRepository: BannerRepository,
    private val productUseCase: ProductUseCase,
    private val cartUseCase: CartUseCase,
    private val paymentUseCase: PaymentUseCase,
    val accountUseCase: AccountUseCase,
    private val etcUseCase: EtcUseCase,
    private val dataStoreUseCase: CompareSortingStore,
) : BaseViewModel() {

    @AssistedFactory
    interface ProductDetailNewViewModelFactory {
        fun create(
            @Assisted("productId") productId: Int,
            @Assisted("sellerId") sellerId: Int?,
            isTopProduct: Boolean,
            from: String,
        ): ProductDetailNewViewModel
    }

    /**
     * Adapts the assisted factory to ViewModelProvider. It takes sellerId as a non-null Int, so
     * callers pass -1 for "no seller", and create turns that into null.
     */
    class ViewModelFactory(
        private val assistFactory: ProductDetailNewViewModelFactory,
        private val productId: Int,
        private val sellerId: Int,
        private val isTopProduct: Boolean,
        private val from: String,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype. For example, asking for
            // ViewModel::class.java still builds this class.
            if (modelClass.isAssignableFrom(ProductDetailNewViewModel::class.java)) {
                // A seller id of -1 means no seller was given
                @Suppress("UNCHECKED_CAST")
                return assistFactory.create(productId, if (sellerId == -1) null else sellerId, isTopProduct, from) as T
            }
            // Any modelClass that is not this class or one of its supertypes ends here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Read by analytics, share, order and payment code. clickShare and the payment check return
     * early while it is null.
     */
    var item: Item? = null
    /**
     * Drives order routing, cart, payment and seller analytics. Actions that need a seller do
     * nothing while it is null.
     */
    var seller: Seller? = null
    /**
     * Set from the product's wish summary in setBottomLayoutState. clickWish removes the wish when
     * this is non-null and adds one when it is null.
     */
    var wishId: Int? = null

    // product
    internal val _thumbnailTopImage = MutableStateFlow("")
    /**
     * Every pair below follows one pattern. The underscored MutableStateFlow is internal so helper
     * classes in the package can write it, and the public property is its read-only view. The
     * starting values are what the screen shows until a loader writes the field.
     */
    val thumbnailTopImage = _thumbnailTopImage.asStateFlow()
    /**
     * Pairs the detail image URL with its Item.DetailImageType. It starts as an empty URL with
     * NORMAL.
     */
    internal val _productDetailImageUrl = MutableStateFlow("" to Item.DetailImageType.NORMAL)
    val productDetailImageUrl: StateFlow<Pair<String, Item.DetailImageType>> = _productDetailImageUrl.asStateFlow()
    internal val _contentURL = MutableStateFlow("")
    val contentURL = _contentURL.asStateFlow()
    internal val _isShowRemainStock = MutableStateFlow(false)
    val isShowRemainStock = _isShowRemainStock.asStateFlow()
    internal val _isShowGroupPurchase = MutableStateFlow(false)
    val isShowGroupPurchase = _isShowGroupPurchase.asStateFlow()
    internal val _groupPurchaseCountText = MutableStateFlow("")
    val groupPurchaseCountText = _groupPurchaseCountText.asStateFlow()
    /**
     * Stays 0 when the product has no achievement rate, because setProductLayoutState writes the
     * rate or 0.
     */
    internal val _groupPurchaseAchieveRate = MutableStateFlow(0)
    val groupPurchaseAchieveRate = _groupPurchaseAchieveRate.asStateFlow()
    internal val _groupPurchaseAchieveRateText = MutableStateFlow("")
    val groupPurchaseAchieveRateText = _groupPurchaseAchieveRateText.asStateFlow()
    internal val _isShowTimeSale = MutableStateFlow(false)
    val isShowTimeSale = _isShowTimeSale.asStateFlow()
    internal val _remainTimeText = MutableStateFlow("")
    val remainTimeText = _remainTimeText.asStateFlow()
    internal val _tagList = MutableStateFlow(listOf<Tag>())
    val tagList = _tagList.asStateFlow()
    internal val _enProductName = MutableStateFlow("")
    val enProductName = _enProductName.asStateFlow()
    internal val _krProductName = MutableStateFlow("")
    val krProductName = _krProductName.asStateFlow()
    internal val _priceText = MutableStateFlow("")
    val priceText = _priceText.asStateFlow()
    internal val _discountRateText = MutableStateFlow("")
    val discountRateText = _discountRateText.asStateFlow()
    internal val _originalPriceText = MutableStateFlow("")
    val originalPriceText = _originalPriceText.asStateFlow()
    internal val _priceTooltipText = MutableStateFlow("")
    val priceTooltipText = _priceTooltipText.asStateFlow()
    internal val _isShowPriceTooltipButton = MutableStateFlow(false)
    val isShowPriceTooltipButton = _isShowPriceTooltipButton.asStateFlow()
    internal val _isShowPriceTooltip = MutableStateFlow(false)
    val isShowPriceTooltip = _isShowPriceTooltip.asStateFlow()
    internal val _isShowCouponLayout = MutableStateFlow(false)
    val isShowCouponLayout = _isShowCouponLayout.asStateFlow()
    internal val _couponAppliedPriceText = MutableStateFlow("")
    val couponAppliedPriceText = _couponAppliedPriceText.asStateFlow()
    internal val _couponButtonText = MutableStateFlow("")
    val couponButtonText = _couponButtonText.asStateFlow()
    internal val _isShowProductReview = MutableStateFlow(false)
    val isShowProductReview = _isShowProductReview.asStateFlow()
    internal val _reviewCount = MutableStateFlow(0)
    val reviewCount = _reviewCount.asStateFlow()
    internal val _reviewScore = MutableStateFlow(0f)
    val reviewScore = _reviewScore.asStateFlow()

    // seller
    internal val _sellerComment = MutableStateFlow("")
    val sellerComment = _sellerComment.asStateFlow()
    internal val _isShowSellerEmptyNotice = MutableStateFlow(false)
    val isShowSellerEmptyNotice = _isShowSellerEmptyNotice.asStateFlow()
    internal val _isShowSellerTitleLayout = MutableStateFlow(false)
    val isShowSellerTitleLayout = _isShowSellerTitleLayout.asStateFlow()
    internal val _sellerName = MutableStateFlow("")
    val sellerName = _sellerName.asStateFlow()
    internal val _serviceType = MutableStateFlow<ServiceType?>(null)
    val serviceType = _serviceType.asStateFlow()
    internal val _isExpandedSeller = MutableStateFlow(false)
    val isExpandedSeller = _isExpandedSeller.asStateFlow()
    internal val _isShowDistanceAddressLayout = MutableStateFlow(false)
    val isShowDistanceAddressLayout = _isShowDistanceAddressLayout.asStateFlow()
    internal val _sellerDistance = MutableStateFlow("")
    val sellerDistance = _sellerDistance.asStateFlow()
    internal val _sellerAddress = MutableStateFlow("")
    val sellerAddress = _sellerAddress.asStateFlow()
    internal val _isShowSellerPhoneNumberLayout = MutableStateFlow(false)
    val isShowSellerPhoneNumberLayout = _isShowSellerPhoneNumberLayout.asStateFlow()
    internal val _sellerPhoneNumber = MutableStateFlow("")
    val sellerPhoneNumber = _sellerPhoneNumber.asStateFlow()
    internal val _isShowSellerOperatingTimeLayout = MutableStateFlow(false)
    val isShowSellerOperatingTimeLayout = _isShowSellerOperatingTimeLayout.asStateFlow()
    internal val _sellerOperatingTime = MutableStateFlow("")
    val sellerOperatingTime = _sellerOperatingTime.asStateFlow()
    internal val _isShowSellerNoticeLayout = MutableStateFlow(false)
    val isShowSellerNoticeLayout = _isShowSellerNoticeLayout.asStateFlow()
    internal val _sellerNotice = MutableStateFlow("")
    val sellerNotice = _sellerNotice.asStateFlow()
    internal val _isShowSellerMap = MutableStateFlow(false)
    val isShowSellerMap = _isShowSellerMap.asStateFlow()
    /**
     * Null means there is no marker to draw.
     */
    internal val _markerState = MutableStateFlow<Triple<Double, Double, Int>?>(null)
    val markerState = _markerState.asStateFlow()
    internal val _isShowSellerPageButton = MutableStateFlow(false)
    val isShowSellerPageButton = _isShowSellerPageButton.asStateFlow()

    // delivery date and notice
    internal val _isShowDateInfoLayout = MutableStateFlow(false)
    val isShowDateInfoLayout = _isShowDateInfoLayout.asStateFlow()
    internal val _dateLabelText = MutableStateFlow("")
    val dateLabelText = _dateLabelText.asStateFlow()
    internal val _dateText = MutableStateFlow("")
    val dateText = _dateText.asStateFlow()
    internal val _dateSuffixText = MutableStateFlow("")
    val dateSuffixText = _dateSuffixText.asStateFlow()
    internal val _dateInfoToolTipLabel = MutableStateFlow("")
    val dateInfoToolTipLabel = _dateInfoToolTipLabel.asStateFlow()
    internal val _dateInfoToolTipText = MutableStateFlow("")
    val dateInfoToolTipText = _dateInfoToolTipText.asStateFlow()
    internal val _isShowDateInfoTooltip = MutableStateFlow(false)
    val isShowDateInfoTooltip = _isShowDateInfoTooltip.asStateFlow()
    internal val _shipmentFeeInfoText = MutableStateFlow("")
    val shipmentFeeInfoText = _shipmentFeeInfoText.asStateFlow()
    internal val _infoText = MutableStateFlow("")
    val infoText = _infoText.asStateFlow()
    internal val _isShowSellerCompareButton = MutableStateFlow(false)
    val isShowSellerCompareButton = _isShowSellerCompareButton.asStateFlow()
    internal val _sellerCompareText = MutableStateFlow("")
    val sellerCompareText = _sellerCompareText.asStateFlow()
    internal val _isShowSellerPriceCompareTooltip = MutableStateFlow(false)
    val isShowSellerPriceCompareTooltip = _isShowSellerPriceCompareTooltip.asStateFlow()

    // banners, best review, related and category products
    internal val _banners = MutableStateFlow(listOf<Banner>())
    val banners = _banners.asStateFlow()
    internal val _isShowBestReviewLayout = MutableStateFlow(false)
    val isShowBestReviewLayout = _isShowBestReviewLayout.asStateFlow()
    internal val _bestReviewImage = MutableStateFlow("")
    val bestReviewImage = _bestReviewImage.asStateFlow()
    internal val _bestReviewContent = MutableStateFlow("")
    val bestReviewContent = _bestReviewContent.asStateFlow()
    internal val _bestReviewAuthor = MutableStateFlow("")
    val bestReviewAuthor = _bestReviewAuthor.asStateFlow()
    internal val _relationProductTitle = MutableStateFlow("")
    val relationProductTitle = _relationProductTitle.asStateFlow()
    internal val _relateProducts = MutableStateFlow(listOf<Item>())
    val relateProducts = _relateProducts.asStateFlow()
    internal val _categoryPopularProductTitle = MutableStateFlow("")
    val categoryPopularProductTitle = _categoryPopularProductTitle.asStateFlow()
    internal val _categoryProducts = MutableStateFlow(listOf<Item>())
    val categoryProducts = _categoryProducts.asStateFlow()

    // bottom order bar
    internal val _wishCount = MutableStateFlow(0)
    val wishCount = _wishCount.asStateFlow()
    internal val _isWished = MutableStateFlow(false)
    val isWished = _isWished.asStateFlow()
    internal val _isShowGiftTooltip = MutableStateFlow(false)
    val isShowGiftTooltip = _isShowGiftTooltip.asStateFlow()
    internal val _isEnableGift = MutableStateFlow(false)
    val isEnableGift = _isEnableGift.asStateFlow()
    internal val _isShowGiftButton = MutableStateFlow(false)
    val isShowGiftButton = _isShowGiftButton.asStateFlow()
    internal val _isEnableCta = MutableStateFlow(false)
    val isEnableCta = _isEnableCta.asStateFlow()
    internal val _ctaText = MutableStateFlow("")
    val ctaText = _ctaText.asStateFlow()
    internal val _isShowCtaIconImage = MutableStateFlow(false)
    val isShowCtaIconImage = _isShowCtaIconImage.asStateFlow()
    /**
     * This pickup icon is also the fallback that setBottomLayoutState picks when neither the
     * shipment rule nor the ticket rule matches.
     */
    internal val _ctaIconImage = MutableStateFlow(R.drawable.ic_cta_pickup_outline_2_5)
    val ctaIconImage = _ctaIconImage.asStateFlow()
    internal val _isShowBottomLayout = MutableStateFlow(false)
    val isShowBottomLayout = _isShowBottomLayout.asStateFlow()
    internal val _isShowInquiryButton = MutableStateFlow(false)
    val isShowInquiryButton = _isShowInquiryButton.asStateFlow()
    /**
     * It has no public read-only view, so only code in the package can read it.
     */
    internal val _isNonPurchaseUser = MutableStateFlow(false)

    // dividers
    internal val _isShowProductSellerDivider = MutableStateFlow(false)
    val isShowProductSellerDivider = _isShowProductSellerDivider.asStateFlow()
    internal val _isShowSellerDateInfoDivider = MutableStateFlow(false)
    val isShowSellerDateInfoDivider = _isShowSellerDateInfoDivider.asStateFlow()
    internal val _isShowDateInfoBannerDivider = MutableStateFlow(false)
    val isShowDateInfoBannerDivider = _isShowDateInfoBannerDivider.asStateFlow()
    internal val _isShowReviewBestReviewDivider = MutableStateFlow(false)
    val isShowReviewBestReviewDivider = _isShowReviewBestReviewDivider.asStateFlow()
    internal val _isShowBestReviewContentDivider = MutableStateFlow(false)
    val isShowBestReviewContentDivider = _isShowBestReviewContentDivider.asStateFlow()
    internal val _isShowContentRelationProductDivider = MutableStateFlow(false)
    val isShowContentRelationProductDivider = _isShowContentRelationProductDivider.asStateFlow()
    internal val _isShowRelationProductCategoryProductDivider = MutableStateFlow(false)
    val isShowRelationProductCategoryProductDivider = _isShowRelationProductCategoryProductDivider.asStateFlow()
    internal val _isShowTermsLabel = MutableStateFlow(false)
    val isShowTermsLabel = _isShowTermsLabel.asStateFlow()

    // The page begins in its loading state.
    internal val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost.
     */
    internal val events = MutableSharedFlow<ProductDetailListener>()
    /**
     * Exposed as a plain Flow so collectors can read events but cannot emit them.
     */
    val eventFlow: Flow<ProductDetailListener> = events

    init {
        // Loading begins as soon as the view model is created, so the factory has to supply the
        // ids and flags before anything else happens.
        getProductDetail()
    }

    private fun getProductDetail() {
        viewModelScope.launch {
            // Top products are fetched by productId alone. Other products also pass sellerId,
            // which may be null.
            val flow = if (isTopProduct) productRepository.fetchItemIsTopProduct(productId)
            else productRepository.fetchItem(productId, sellerId)
            // ProductDetailLoadingCollector is invoked with the flow collector before the upstream
            // flow starts producing values.
            flow.onStart { ProductDetailLoadingCollector(this@ProductDetailNewViewModel)(this) }
                .collect {
                    // Success data goes to the item handler along with viewModelScope, so the
                    // handler can start child work. ApiError goes to emitApiFailure, and every
                    // other Resource state is ignored.
                    when (it) {
                        is Resource.Success -> ProductDetailItemHandler(this@ProductDetailNewViewModel, viewModelScope)(it.data)
                        is Resource.ApiError -> emitApiFailure(it)
                        else -> Unit
                    }
                }
            // Runs only after the flow finishes, so the flag stays set for the whole request.
            _isLoading.value = false
            // sendViewEvent runs after the flow completes, so the view event carries item and
            // seller as they stand at that point. If the flow never completes, neither this event
            // nor the loading reset happens.
            sendViewEvent()
        }
    }

    /**
     * Suspends until the seller flow completes. The parameter shadows the sellerId property, so
     * the caller chooses which seller to load. The product id goes along with it, and the third
     * argument is null.
     */
    internal suspend fun fetchSellerDetail(sellerId: Int) {
        sellerRepository.fetchSeller(sellerId, productId, null).collect {
            when (it) {
                is Resource.Success -> applySeller(it.data)
                is Resource.ApiError -> emitSellerApiFailure(it)
                else -> Unit
            }
        }
    }

    /**
     * Suspends until the price-compare flow completes. Success goes to applySellerPriceCompare and
     * ApiError to its own failure emitter.
     */
    internal suspend fun fetchSellerPriceCompare() {
        productRepository.getSellerPriceCompare(productId).collect {
            when (it) {
                is Resource.Success -> applySellerPriceCompare(it.data)
                is Resource.ApiError -> emitSellerPriceCompareApiFailure(it)
                else -> Unit
            }
        }
    }

    /**
     * The first four calls each launch their own coroutine and return at once, so those loads run
     * concurrently and can finish in any order. Only addRecentlyItem is awaited, so this function
     * returns once the recent item has been saved.
     */
    internal suspend fun loadDetail(product: Item) {
        getRelationProducts()
        getCategoryPopularProducts(product)
        getBanners(product)
        getBestReview()
        addRecentlyItem(product)
    }

    private fun getRelationProducts() {
        viewModelScope.launch {
            // The argument is null, so this request does not use productId.
            productRepository.fetchRelatedSectionDetail(null).collect {
                when (it) {
                    is Resource.Success -> emitRelationProducts(it.data)
                    is Resource.ApiError -> emitRelationApiFailure(it)
                    else -> Unit
                }
            }
        }
    }

    private fun getCategoryPopularProducts(item: Item) {
        viewModelScope.launch {
            productRepository.getCategoryPopularItems(productId).collect {
                when (it) {
                    is Resource.Success -> {
                        CategoryPopularProductsCollector(this@ProductDetailNewViewModel, item)(it.data)
                        // Set after the collector runs. The divider shows only when the category
                        // results list is non-empty.
                        _isShowRelationProductCategoryProductDivider.value = it.data.results.isNotEmpty()
                    }
                    is Resource.ApiError -> CategoryPopularProductsErrorCollector(this@ProductDetailNewViewModel)(it)
                    else -> Unit
                }
            }
        }
    }

    private fun getBanners(item: Item) {
        viewModelScope.launch {
            // The page type key depends on the product's service type. For example, a Shipment
            // product requests PRODUCT_DETAIL_SHIPMENT banners.
            bannerRepository.fetchBanners(resolvePageType(item).value).collect {
                when (it) {
                    is Resource.Success -> {
                        emitBanners(it.data)
                        // The divider above the banners follows the banner list: an empty list
                        // hides it.
                        _isShowDateInfoBannerDivider.value = it.data.isNotEmpty()
                    }
                    is Resource.ApiError -> emitBannersFailure(it)
                    else -> Unit
                }
            }
        }
    }

    private fun getBestReview() {
        viewModelScope.launch {
            productRepository.getBestReview(productId).collect {
                when (it) {
                    is Resource.Success -> BestReviewCollector(this@ProductDetailNewViewModel)(it.data)
                    is Resource.ApiError -> BestReviewErrorCollector(this@ProductDetailNewViewModel)(it)
                    else -> Unit
                }
            }
        }
    }

    private suspend fun addRecentlyItem(product: Item) {
        productUseCase.addRecentlyItem(product)
    }

    /**
     * Maps the numeric serviceType to a page type. Any other id falls back to PRODUCT_DETAIL.
     */
    private fun resolvePageType(product: Item): PageType {
        // The branches hold ids read at run time rather than constants, so they are checked in
        // order and the first match wins.
        return when (product.serviceType) {
            ServiceType.Partner.id -> PageType.PRODUCT_DETAIL_PARTNER
            ServiceType.Store.id -> PageType.PRODUCT_DETAIL_STORE
            ServiceType.CU.id -> PageType.PRODUCT_DETAIL_CU
            ServiceType.Shipment.id -> PageType.PRODUCT_DETAIL_SHIPMENT
            else -> PageType.PRODUCT_DETAIL
        }
    }

    internal suspend fun setProductLayoutState(product: Item) {
        // The section visibility follows whether the rate is null. For example, a null rate hides
        // the section and sets the bar value to 0, while a rate of 0 shows the section with an
        // empty bar.
        _isShowGroupPurchase.value = product.groupPurchaseAchievementRate != null
        _groupPurchaseAchieveRate.value = product.groupPurchaseAchievementRate ?: 0
        _groupPurchaseAchieveRateText.value = product.groupPurchaseAchievementRateText
        // A fixed suffix is appended to the server-provided quantity text.
        _groupPurchaseCountText.value = product.groupPurchaseQuantityText + " 구매"

        // A non-empty deadline shows the time sale. The countdown runs in its own coroutine, so
        // this function does not wait for it.
        if (product.timeSaleDeadline.isNotEmpty()) {
            _isShowTimeSale.value = true
            viewModelScope.launch { setRemainTimeSaleState(product) }
        } else {
            _isShowTimeSale.value = false
        }
        _thumbnailTopImage.value = product.topImage
        _productDetailImageUrl.value = product.detailImage
        // Only stock from 1 to 10 shows the remaining-stock badge. For example, 10 shows it, while
        // 0 and 11 hide it.
        _isShowRemainStock.value = product.stock in 1..10
        _tagList.value = product.tags
        _enProductName.value = product.enName
        _krProductName.value = product.name
        _priceTooltipText.value = product.priceHelpText
        _priceText.value = getWon(product.price)
        // For example, 15 becomes "15%". Zero or a negative value gives an empty string.
        _discountRateText.value = if (product.discountPercent > 0) product.discountPercent.toString() + "%" else ""
        // A null net price shows no original price.
        _originalPriceText.value = product.netPrice?.let { getFormatThousands(it) } ?: ""
        _isShowPriceTooltipButton.value = product.priceHelpText.isNotEmpty()
        // With no coupon, the coupon fields keep their previous values.
        product.itemCoupon?.let {
            _couponAppliedPriceText.value = product.couponAppliedPrice?.let { price -> getWon(price) } ?: ""
            // An issuable coupon always shows "쿠폰 받기". Without one, a logged-in user sees "쿠폰 보기"
            // and a logged-out user again sees "쿠폰 받기".
            _couponButtonText.value = if (product.isIssuableCouponExists) "쿠폰 받기" else if (accountUseCase.isLogIn()) "쿠폰 보기" else "쿠폰 받기"
            _isShowCouponLayout.value = true
        }
        // Reviews show only when the count is above 0. The count and score are written either way.
        _isShowProductReview.value = product.reviewCount > 0
        _reviewCount.value = product.reviewCount
        _reviewScore.value = product.reviewRate
        _sellerComment.value = product.ownerComment

        // Only ever switches a layout on.
        if (sellerId == null) {
            // setDeliveryNoticeState recomputes this same flag from the product's notices, so the
            // value that remains depends on which of the two functions runs last.
            _isShowSellerNoticeLayout.value = true
        } else {
            _isShowSellerTitleLayout.value = true
        }
        _contentURL.value = product.contentWebURL
        _isShowTermsLabel.value = true
    }

    /**
     * Fills the delivery and notice section.
     */
    internal fun setDeliveryNoticeState(product: Item) {
        // The service type is resolved once and used for both the date label and the tooltip
        // label.
        val type = ServiceType.getServiceTypeById(product.serviceType)
        // Only Shipment gets the delivery-date label. Every other type, including an id that maps
        // to no type, gets the pickup label.
        _dateLabelText.value = if (type is ServiceType.Shipment) "배송일" else "픽업일"
        _dateText.value = product.deliveryNotice
        _dateSuffixText.value = product.deliveryNoticeSuffix
        // Both the date layout and the divider above it depend only on deliveryNotice being
        // non-empty.
        _isShowDateInfoLayout.value = product.deliveryNotice.isNotEmpty()
        _isShowSellerDateInfoDivider.value = product.deliveryNotice.isNotEmpty()
        // Types not listed here, such as an id that maps to no type, give an empty tooltip label.
        _dateInfoToolTipLabel.value = when (type) {
            is ServiceType.Partner -> "파트너 픽업 안내"
            is ServiceType.Store -> "스토어 픽업 안내"
            is ServiceType.CU -> "CU 픽업 안내"
            is ServiceType.Shipment -> "택배배송 안내"
            else -> ""
        }
        _dateInfoToolTipText.value = product.deliveryHelpText
        _shipmentFeeInfoText.value = product.deliveryFeeNotice
        _infoText.value = product.notice.trim()
        // This overwrites the flag set in setProductLayoutState. For example, when all three texts
        // are empty the layout is hidden even if sellerId is null, as long as this function runs
        // last.
        _isShowSellerNoticeLayout.value =
            product.deliveryNotice.isNotEmpty() || product.deliveryFeeNotice.isNotEmpty() || product.notice.isNotEmpty()
    }

    internal suspend fun setBottomLayoutState(product: Item) {
        wishId = product.wishSummary.wishlistId
        _wishCount.value = product.wishSummary.count
        // The wished state is derived from the id rather than stored on its own, so it stays in
        // step with what clickWish checks.
        _isWished.value = wishId != null
        // Status 0 enables the gift button, the CTA and the CTA icon. Any other status disables
        // all three.
        val saleAvailable = product.status == 0
        val deliveryServiceAvailable =
            product.serviceType == ServiceType.Partner.id || product.serviceType == ServiceType.Shipment.id
        _isEnableGift.value = saleAvailable
        _isShowGiftButton.value = deliveryServiceAvailable
        // The data store is consulted only when the product is both on sale and Partner or
        // Shipment. Otherwise the tooltip stays hidden without reading the store.
        _isShowGiftTooltip.value =
            if (saleAvailable && deliveryServiceAvailable) dataStoreUseCase.isShowProductDetailGiftTooltip() else false
        // The store is written only when the tooltip is visible.
        if (_isShowGiftTooltip.value) {
            dataStoreUseCase.setProductDetailGiftTooltip()
        }
        _ctaText.value = product.getOrderCtaButtonText(product.status, product.serviceType, product.subcategory)
        _isShowCtaIconImage.value = product.status == 0
        // Shipment is checked first. For example, a Shipment product whose subcategory is "시음권"
        // still gets the shipment icon, and only non-shipment "시음권" products get the ticket icon.
        _ctaIconImage.value =
            if (ServiceType.getServiceTypeById(product.serviceType) is ServiceType.Shipment) R.drawable.ic_cta_shipment_outline_2
            else if (product.subcategory == "시음권") R.drawable.ic_cta_ticket_outline_2 else R.drawable.ic_cta_pickup_outline_2_5
        _isEnableCta.value = product.status == 0
        // The inquiry button shows only when the product has a URL. clickInquiry sends an empty
        // URL if item is null.
        _isShowInquiryButton.value = product.channelTalkUrl.isNotEmpty()
        // Set last, so the bottom bar appears only after all of its fields have been written.
        _isShowBottomLayout.value = true
    }

    internal fun postCartEventBus() {
        viewModelScope.launch { this.postCartEventBus() }
    }

    internal fun postWishEvent() {
        // Returns at once, and the post runs in viewModelScope.
        viewModelScope.launch { postWishEventBus() }
    }

    private fun sendBrazeOrderLogging() {
        viewModelScope.launch {
            // Reads seller rather than sellerId. With no seller loaded, -1 is sent.
            etcUseCase.saveBrazeOrderLogging(productId, seller?.id ?: -1).collect()
        }
    }

    /**
     * Item fields are added only once item is set, and seller fields only once seller is set.
     */
    private fun buildAnalyticsParams(): ArrayList<Pair<String, Any>> {
        // A fresh list is built on each call, so callers can add or remove entries without
        // affecting other events.
        val params = ArrayList<Pair<String, Any>>()
        item?.let {
            params.add(Pair("item_id", it.id))
            params.add(Pair("item_name", it.name))
            params.add(Pair("item_ctgy_title", it.category))
            params.add(Pair("item_subctgy_title", it.subcategory))
            params.add(Pair("service_type", ServiceType.getServiceTypeById(it.serviceType).name))
        }
        seller?.let {
            params.add(Pair("seller_id", it.id))
            params.add(Pair("seller_name", it.name))
        }
        // from is always appended after the item and seller fields. For example, with only item
        // set the order is five item entries, then from.
        params.add(Pair("from", from))
        return params
    }

    /**
     * The extra properties are appended after the base ones. This is a list, not a map, so a
     * duplicate key such as a second "item_id" is sent twice rather than replaced.
     */
    fun trackClickEvent(eventName: String, addProperties: ArrayList<Pair<String, Any>> = arrayListOf()) {
        val params = buildAnalyticsParams()
        params.addAll(addProperties)
        AnalyticsTracker.clickEvent(eventName, params)
    }

    fun sendViewEvent() {
        // Unlike buildAnalyticsParams, every key is always present here, with -1 or "" when item
        // or seller is null. This payload also adds item_supplier_name, which click events do not
        // carry.
        val properties = arrayListOf<Pair<String, Any>>(
            "item_id" to (item?.id ?: -1),
            "item_name" to (item?.name ?: ""),
            "item_ctgy_title" to (item?.category ?: ""),
            "item_subctgy_title" to (item?.subcategory ?: ""),
            "item_supplier_name" to (item?.supplierName ?: ""),
            "service_type" to ServiceType.getServiceTypeById(item?.serviceType ?: -1).name,
            "seller_id" to (seller?.id ?: -1),
            "seller_name" to (seller?.name ?: ""),
            "from" to from
        )
        item?.let {
            // The two ad events are sent only when item is set, while the item_view event below is
            // always sent.
            AnalyticsTracker2.sendViewContentEvent(it.id)
            CartAnalytics.sendViewContentEvent(it.id, it.category, it.subcategory)
        }
        AnalyticsTracker.viewEvent("item_view", properties)
    }

    // Maps an API error code to its failure type, with the same table as the use cases.
    fun toFailure(code: Int, message: String): ErrorInfo =
        when (code) {
            -1, 1 -> ErrorInfo.ServerError(message)
            // Codes not listed, such as 0 or 3, become DefaultError. Both -1 and 1 become
            // ServerError.
            2 -> ErrorInfo.UnknownError(message)
            4 -> ErrorInfo.AuthError(message)
            5 -> ErrorInfo.PermissionError(message)
            6 -> ErrorInfo.CartConflictError(message)
            7 -> ErrorInfo.QuantityError(message)
            8 -> ErrorInfo.SoldOutError(message)
            9 -> ErrorInfo.PaymentError(message)
            100 -> ErrorInfo.MaintenanceError(message)
            101 -> ErrorInfo.NoticeError(message)
            else -> ErrorInfo.DefaultError(message)
        }

    /**
     * Only forwards to toFailure, with the same mapping.
     */
    internal fun createErrorInfo(code: Int, message: String) = toFailure(code, message)

    internal fun errorEvent() = mutableError

    fun addCart(quantity: Int) {
        viewModelScope.launch {
            // Tracking runs before the login check, so taps by logged-out users are still logged.
            // The amount is quantity times the unit price, for example 3 × 12000 = 36000.
            trackClickEvent("item_order_cart_click", arrayListOf(Pair("quantity", quantity), Pair("amount", quantity * item!!.price)))
            if (!accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            // The seller is copied to a local value, so the success callback uses the same seller
            // that was sent to saveCart.
            val seller = seller ?: return@launch
            cartUseCase.saveCart(productId, seller.id, quantity)
                .onStart { _isLoading.value = true }
                .onSuccess { emitAddCart(seller) }
                .onFailure()
                .collect()
            // Runs after the cart flow completes, which ends the loading state that onStart turned
            // on.
            _isLoading.value = false
        }
    }

    /**
     * Checks whether the current product can be paid for at this quantity and delivery choice.
     */
    fun validateProductPaymentAvailable(quantity: Int, withDelivery: Boolean) {
        viewModelScope.launch {
            // The same amount formula as addCart, under the event name for the instant-order tap.
            trackClickEvent("item_order_baro_click", arrayListOf("quantity" to quantity, "amount" to quantity * item!!.price))
            if (!accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            val item = item ?: return@launch
            val seller = seller ?: return@launch
            // withDelivery is passed as isGift, and the product's serviceType goes along with it.
            // Unlike addCart, this path never toggles the loading state.
            paymentUseCase.checkPaymentsPayAvailable(productId, seller.id, quantity, serviceType = item.serviceType, isGift = withDelivery)
                .onSuccess { emitMovePaymentPage(quantity, withDelivery) }
                .onFailure()
                .collect()
        }
    }

    fun clickBack() {
        // With no replay and no buffer, emit waits until every current collector has taken the
        // event, and the event is dropped if there is no collector.
        viewModelScope.launch { events.emit(ProductDetailListener.Dismiss) }
    }

    fun clickHome() {
        viewModelScope.launch { events.emit(ProductDetailListener.Refresh) }
    }

    fun clickShare() {
        viewModelScope.launch {
            val item = item ?: return@launch
            // sellerId may be null, for example when the factory received -1.
            events.emit(ProductDetailListener.OnShare(item, sellerId))
        }
    }

    fun clickInquiry() {
        viewModelScope.launch { events.emit(ProductDetailListener.MoveChannelTalkPage(item?.channelTalkUrl ?: "")) }
    }

    fun clickReviewPage() {
        viewModelScope.launch {
            trackClickEvent("item_review_click")
            events.emit(ProductDetailListener.MoveReviewPage(productId))
        }
    }

    fun clickCouponDownload() {
        viewModelScope.launch { events.emit(ProductDetailListener.ShowCouponDialog(productId)) }
    }

    fun clickPriceInfoTooltip() {
        // Toggles the tooltip, while clickClosePriceInfoTooltip always forces it to false.
        _isShowPriceTooltip.value = !_isShowPriceTooltip.value
    }

    fun clickClosePriceInfoTooltip() {
        _isShowPriceTooltip.value = false
    }

    fun clickDateInfoTooltip() {
        _isShowDateInfoTooltip.value = !_isShowDateInfoTooltip.value
    }

    fun clickCloseDateInfoTooltip() {
        _isShowDateInfoTooltip.value = false
    }

    fun clickCloseSellerCompareTooltip() {
        _isShowSellerPriceCompareTooltip.value = false
    }

    fun clickSellerExpandToggle() {
        // The seller section expands and collapses. For example, tapping a collapsed Store seller
        // shows all four field groups, collapsing always hides them, and a Shipment seller becomes
        // expanded with the fields still hidden.
        val expanded = !_isExpandedSeller.value
        // For Shipment the address, phone, time, notice and map fields stay hidden.
        val showFields = expanded && _serviceType.value !is ServiceType.Shipment
        _isShowDistanceAddressLayout.value = showFields
        _isShowSellerPhoneNumberLayout.value = showFields
        _isShowSellerOperatingTimeLayout.value = showFields
        _isShowSellerMap.value = showFields
        _isExpandedSeller.value = expanded
    }

    fun clickSellerPage() {
        viewModelScope.launch {
            // Does nothing until a seller is loaded.
            val seller = seller ?: return@launch
            events.emit(ProductDetailListener.MoveSellerPage(seller.id))
        }
    }

    fun clickSellerPhoneNumber() {
        // Uses the phone number currently in state, which is "" if no seller has been applied.
        viewModelScope.launch { events.emit(ProductDetailListener.OnCall(_sellerPhoneNumber.value)) }
    }

    fun clickSellerComparePage() {
        viewModelScope.launch {
            trackClickEvent("item_seller_click")
            // Sends viewType 1 with isGift false. clickOrder sends viewType 0 to the same event.
            seller?.let { events.emit(ProductDetailListener.MoveSellerComparePage(productId, it.id, 1, false, from)) }
        }
    }

    /**
     * Related products report section 0 and category products report section 1.
     */
    fun clickRelationProduct(product: Item) = clickRecommendProduct(product, 0)

    fun clickCategoryProduct(product: Item) = clickRecommendProduct(product, 1)

    private fun clickRecommendProduct(product: Item, sectionId: Int) {
        viewModelScope.launch {
            // Seller fields are removed from the base list. For example, seller_id and seller_name
            // are dropped, while item fields and from remain.
            val params = buildAnalyticsParams().apply { removeAll { it.first.startsWith("seller_") } }
            params.add(Pair("item_section_id", sectionId))
            params.add(Pair("click_item_id", product.id))
            params.add(Pair("click_item_name", product.name))
            AnalyticsTracker.clickEvent("item_recomm_section_click", params)
            // The clicked product's own sellerId is passed on and may be null.
            events.emit(ProductDetailListener.MoveProductDetailPage(product.id, product.sellerId))
        }
    }

    /**
     * 찜하기
     */
    fun clickWish() {
        viewModelScope.launch {
            if (!accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            // wishId is copied to a local value so that the removal uses one consistent id. A
            // non-null id removes that wish, and a null id adds the product.
            val id = wishId
            if (id != null) {
                accountUseCase.removeWishList(id).onSuccess { emitDeleteWish() }.onFailure().collect()
            } else {
                accountUseCase.addWishList(productId).onSuccess { emitCreateWish(it) }.onFailure().collect()
            }
        }
    }

    /**
     * Gift is the only order path that requires login.
     */
    fun clickGift() = clickOrder("item_gift_click", true)

    fun clickCta() {
        // Braze logging runs only for the CTA. It is launched separately and does not hold up the
        // order flow.
        sendBrazeOrderLogging()
        clickOrder("item_order_click", false)
    }

    private fun clickOrder(eventName: String, isGift: Boolean) {
        viewModelScope.launch {
            trackClickEvent(eventName)
            // For example, a logged-out user who taps the CTA still proceeds to routing, while the
            // same user tapping gift gets Finish.
            if (isGift && !accountUseCase.isLogIn()) {
                events.emit(ProductDetailListener.Finish)
                return@launch
            }
            // Shipment sellers pick options in the bottom sheet, others go to the seller comparison.
            seller?.let {
                // Routing follows the seller's serviceType, not the item's. A Shipment seller
                // opens the option sheet, and any other seller opens the compare page with
                // viewType 0.
                if (it.serviceType == ServiceType.Shipment.id) {
                    events.emit(ProductDetailListener.ShowBottomSheetDialog(item!!, it, isGift))
                } else {
                    events.emit(ProductDetailListener.MoveSellerComparePage(productId, it.id, 0, isGift, from))
                }
            }
        }
    }

    /**
     * One-shot screen effects delivered through events. Object cases carry no data, while the
     * data-class cases carry the ids, product, seller or text the screen needs to act.
     */
    sealed class ProductDetailListener {
        object Finish : ProductDetailListener()
        object Dismiss : ProductDetailListener()
        data class MoveSellerPage(val sellerId: Int) : ProductDetailListener()
        data class MoveReviewPage(val productId: Int) : ProductDetailListener()
        data class ShowCartDialog(val serviceTypeId: Int) : ProductDetailListener()
        object Refresh : ProductDetailListener()
        data class ShowBottomSheetDialog(val product: Item, val seller: Seller, val isGift: Boolean) : ProductDetailListener()
        data class MovePaymentPage(
            val product: Item,
            val seller: Seller,
            val quantity: Int,
            val isGift: Boolean,
            val from: String
        ) : ProductDetailListener()
        data class OnCall(val number: String) : ProductDetailListener()
        data class OnShare(val product: Item, val sellerId: Int?) : ProductDetailListener()
        /**
         * viewType is 0 when sent from an order tap and 1 when sent from the seller-compare tap.
         */
        data class MoveSellerComparePage(
            val productId: Int,
            val sellerId: Int,
            val viewType: Int,
            val isGift: Boolean,
            val from: String
        ) : ProductDetailListener()
        data class MoveProductDetailPage(val productId: Int, val sellerId: Int?) : ProductDetailListener()
        data class ShowCouponDialog(val productId: Int) : ProductDetailListener()
        data class MoveChannelTalkPage(val url: String) : ProductDetailListener()
        data class ShowWishSnackBar(val emoji: String, val message: String) : ProductDetailListener()
    }
}
