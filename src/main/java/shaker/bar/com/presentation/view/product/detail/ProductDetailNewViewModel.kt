package shaker.bar.com.presentation.view.product.detail

import banner.Banner
import flow.ApiResponse
import flow.EventFlow
import flow.MutableValueFlow
import flow.ValueFlow
import kotlin.Pair
import kotlin.Triple
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import usecase.AddCartUseCase
import usecase.AddRecentlyItemUseCase
import usecase.BannersUseCase
import usecase.BestReviewUseCase
import usecase.CartUseCase
import usecase.CartUseCase2
import usecase.DataStoreUseCase as CompareSortingStore
import usecase.DeleteWishUseCase
import usecase.GetSellerPriceCompareUseCase
import usecase.PaymentAvailableUseCase
import usecase.ProductDetailUseCase
import usecase.ReviewUseCase
import usecase.SellerUseCase

/**
 * Every dependency comes in through the constructor, so the view model builds none of them and
 * tests can pass in their own.
 */
class ProductDetailNewViewModel(
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val cartUseCase: CartUseCase,
    private val deleteWishUseCase: DeleteWishUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase2: CartUseCase2,
    private val bannersUseCase: BannersUseCase,
    private val bestReviewUseCase: BestReviewUseCase,
    private val getSellerPriceCompareUseCase: GetSellerPriceCompareUseCase,
    private val paymentAvailableUseCase: PaymentAvailableUseCase,
    private val addCartUseCase: AddCartUseCase,
    val accountUseCase: AccountUseCase,
    private val addRecentlyItemUseCase: AddRecentlyItemUseCase,
    private val dataStoreUseCase: CompareSortingStore,
    private val etcUseCase: EtcUseCase,
) : BaseViewModel() {

    /**
     * Fixed for the life of the view model. Showing a different product needs a new instance.
     */
    val productId: Int
    /**
     * item, seller and wishId are public vars that start as null. Every reader must handle null
     * until they are assigned.
     */
    var item: Item? = null
    var seller: Seller? = null
    private var sellerId: Int? = null
    var wishId: Int? = null
    val from: String // 상세로 진입하는 경로 fcm or 기타

    // 거래처에 따른 관리 상품 - true 일 경우 관리 상품
    private val isManagedProduct: Boolean

    private val mutableText: MutableValueFlow<String>
    val couponAppliedPriceText2: ValueFlow<String>
    private val mutableDetailImage: MutableValueFlow<Pair<String, Item.ImageType>>
    val detailImageLive: ValueFlow<Pair<String, Item.ImageType>>

    // 웹뷰에 부여 할 URL
    val contentWebUrl: MutableValueFlow<String>
    private val contentURL: ValueFlow<String>
    val lowStock: MutableValueFlow<Boolean>

    private val checked: ValueFlow<Boolean> // 품절 여부 (true or false)
    val groupPurchaseRateExists: MutableValueFlow<Boolean>
    private val enabled: ValueFlow<Boolean>
    val groupPurchaseQuantityText: MutableValueFlow<String>
    private val groupPurchaseCountText: ValueFlow<String>
    val groupPurchaseAchievementRate: MutableValueFlow<Int>
    private val count: ValueFlow<Int>
    val groupPurchaseAchievementRateText: MutableValueFlow<String>
    private val description: ValueFlow<String>
    private val mutableExpanded: MutableValueFlow<Boolean>
    private val expanded: ValueFlow<Boolean>
    /**
     * This and the other public MutableValueFlow fields can be written from outside the class. A
     * change to their values can come from the screen as well as from here.
     */
    val mutableCode: MutableValueFlow<String>
    private val code: ValueFlow<String>
    /**
     * The list is nullable, so observers must treat null and an empty tag list as two different
     * states.
     */
    private val mutableTags: MutableValueFlow<List<Tag>?>
    private val tags: ValueFlow<List<Tag>?>
    private val englishName: MutableValueFlow<String>
    private val enProductName: ValueFlow<String>
    private val mutableBrand: MutableValueFlow<String>
    private val brand: ValueFlow<String>
    private val mutablePrice: MutableValueFlow<String>
    private val price: ValueFlow<String>
    private val discountPercentText: MutableValueFlow<String>
    private val discountRateText: ValueFlow<String>
    private val mutableDiscount: MutableValueFlow<String>
    private val discount: ValueFlow<String>
    private val mutableShipping: MutableValueFlow<String>
    private val priceTooltipText: ValueFlow<String>
    private val mutableShowPriceTooltip: MutableValueFlow<Boolean>
    private val showPriceTooltipState: ValueFlow<Boolean>
    private val mutableLoading: MutableValueFlow<Boolean>
    private val loading: ValueFlow<Boolean>
    private val mutableVisible: MutableValueFlow<Boolean>
    private val showPriceTooltip: ValueFlow<Boolean>
    private val ctaButtonVisible: MutableValueFlow<String>
    private val selectedOption: ValueFlow<String>
    private val couponAppliedPriceMutable: MutableValueFlow<String>
    private val couponAppliedPriceText: ValueFlow<String>
    private val couponButtonText: MutableValueFlow<Boolean>
    private val couponButtonText2: ValueFlow<Boolean>
    private val mutableRating: MutableValueFlow<Float>
    private val rating: ValueFlow<Float>
    private val mutableQuantity: MutableValueFlow<Int>
    private val quantity: ValueFlow<Int>
    private val mutableMessage: MutableValueFlow<String>
    private val message: ValueFlow<String>
    private val mutableSoldOut: MutableValueFlow<Boolean>
    private val showSellerEmptyNotice: ValueFlow<Boolean>
    val mutableClickable: MutableValueFlow<Boolean>
    private val clickable: ValueFlow<Boolean>
    val mutableSummary: MutableValueFlow<String>
    private val sellerName: ValueFlow<String>
    val mutableServiceType: MutableValueFlow<ServiceType>
    private val serviceType: ValueFlow<ServiceType>
    val mutableDeliverable: MutableValueFlow<Boolean>
    private val deliverable: ValueFlow<Boolean>
    val mutableFavorite: MutableValueFlow<Boolean>
    private val favorite: ValueFlow<Boolean>
    val mutableSku: MutableValueFlow<String>
    private val sellerDistance: ValueFlow<String>
    val mutableTrackingCode: MutableValueFlow<String>
    private val sellerAddress: ValueFlow<String>
    private val detailVisible: MutableValueFlow<Boolean>
    private val showSellerPhoneNumberLayout: ValueFlow<Boolean>
    private val sellerPhoneNumber: MutableValueFlow<String>
    private val sellerPhoneNumber2: ValueFlow<String>
    private val deliveryVisible: MutableValueFlow<Boolean>
    private val showSellerOperatingTimeLayout: ValueFlow<Boolean>
    val mutableSellerOperatingTime: MutableValueFlow<String>
    private val sellerOperatingTime: ValueFlow<String>
    private val optionVisible: MutableValueFlow<Boolean>
    private val showSellerNoticeLayout: ValueFlow<Boolean>
    private val couponVisible: MutableValueFlow<Boolean>
    private val showSellerMap: ValueFlow<Boolean>
    /**
     * Triple has no field names, so every writer and reader must use the same positional order:
     * Double, Double, then Int.
     */
    val mutableSellerMapDetail: MutableValueFlow<Triple<Double, Double, Int>>
    private val sellerMapDetail: ValueFlow<Triple<Double, Double, Int>>
    val isLoading: MutableValueFlow<Boolean>
    private val isFavorite: ValueFlow<Boolean>
    val sellerName2: MutableValueFlow<String>
    private val sellerNameState: ValueFlow<String>
    val deliveryServiceAvailable: MutableValueFlow<Boolean>
    private val showGiftButton: ValueFlow<Boolean>
    private val dateSuffixText: MutableValueFlow<String>
    private val ctaText: ValueFlow<String>
    private val deliveryGuideText: MutableValueFlow<String>
    private val floatingButtonVisible: ValueFlow<String>
    private val dateInfoToolTipLabel: MutableValueFlow<String> // 배송안내 텍스트
    private val showBottomLayout: ValueFlow<String>
    private val shareText: MutableValueFlow<String>
    private val isLoading2: ValueFlow<String>
    private val dateInfoToolTipText: MutableValueFlow<String>
    private val showInquiryButton: ValueFlow<String>
    private val showDateInfoTooltip: MutableValueFlow<Boolean>
    private val isLoading3: ValueFlow<Boolean>
    private val deliveryFeeNotice: MutableValueFlow<String>
    private val sellerLayoutVisible: ValueFlow<String>
    private val noticeText: MutableValueFlow<String>
    private val infoText: ValueFlow<String>
    private val showSellerDateInfoDivider: MutableValueFlow<Boolean>
    private val noticeLayoutVisible: ValueFlow<Boolean>
    val markerTitle: MutableValueFlow<String>
    private val markerTitleState: ValueFlow<String>
    private val showSellerCompareButton: MutableValueFlow<Boolean> // 상단 배너 > 마감 체크
    private val showDateInfoBannerDivider: ValueFlow<Boolean>
    /**
     * Carries a list of Banner values rather than a flag, so observers get the whole list on each
     * update.
     */
    private val showSellerCompareTooltip: MutableValueFlow<List<Banner>>
    private val showSellerPriceCompareTooltip: ValueFlow<List<Banner>>
    private val bannerList: MutableValueFlow<Boolean>
    private val banners: ValueFlow<Boolean>
    private val relationTitle: MutableValueFlow<String>
    private val bestReviewImage: ValueFlow<String>
    private val mutableBestReviewImage: MutableValueFlow<String>
    private val bestReviewContent: ValueFlow<String>
    private val mutableBestReviewContent: MutableValueFlow<String>
    private val bestReviewAuthor: ValueFlow<String>
    private val mutableBestReviewAuthor: MutableValueFlow<String>
    private val relationProductTitle: ValueFlow<String>
    private val mutableRelateProducts: MutableValueFlow<List<Item>>
    private val relateProducts: ValueFlow<List<Item>>
    private val mutableRelationProductTitle: MutableValueFlow<String>
    private val categoryPopularProductTitle: ValueFlow<String>
    private val mutableCategoryProducts: MutableValueFlow<List<Item>>
    private val categoryProducts: ValueFlow<List<Item>>
    private val mutableWishCount: MutableValueFlow<Int>
    private val wishCount2: ValueFlow<Int>
    private val mutableWished: MutableValueFlow<Boolean>
    private val wished2: ValueFlow<Boolean>
    private val giftTooltipVisible: MutableValueFlow<Boolean>
    private val showGiftTooltip: ValueFlow<Boolean>
    private val saleAvailableState: MutableValueFlow<Boolean>
    private val enableGiftState: ValueFlow<Boolean>
    private val deliveryServiceState: MutableValueFlow<Boolean>
    private val showGiftButtonState: ValueFlow<Boolean>
    private val purchaseButtonState: MutableValueFlow<Boolean>
    private val enableCtaState: ValueFlow<Boolean>
    private val orderAvailableState: MutableValueFlow<Boolean>
    private val showCtaIconState: ValueFlow<Boolean>
    private val markerSize: MutableValueFlow<Int>
    private val markerSizeState: ValueFlow<Int>
    private val markerColor: MutableValueFlow<String>
    private val markerColorState: ValueFlow<String>
    private val wishCountEventState: MutableValueFlow<Boolean>
    private val ctaIconState: ValueFlow<Boolean>
    private val orderCtaState: MutableValueFlow<Boolean>
    private val ctaTextState: ValueFlow<Boolean>
    private val floatingVisibleState: MutableValueFlow<Boolean>
    private val showBottomState: ValueFlow<Boolean>
    private val isLoading2State: MutableValueFlow<Boolean>
    private val showInquiryState: ValueFlow<Boolean>
    private val isLoading3State: MutableValueFlow<Boolean>
    private val loading2State: ValueFlow<Boolean>
    private val sellerLayoutState: MutableValueFlow<Boolean>
    private val showProductSellerState: ValueFlow<Boolean>
    private val showSellerDateState: MutableValueFlow<Boolean>
    private val noticeLayoutState: ValueFlow<Boolean>
    private val showDateBannerState: MutableValueFlow<Boolean>
    private val showReviewState: ValueFlow<Boolean>
    private val reviewVisibleState: MutableValueFlow<Boolean>
    private val contentWebUrlPresentState: ValueFlow<Boolean>
    private val showContentRelationState: MutableValueFlow<Boolean>
    private val showRelationCategoryState: ValueFlow<Boolean>
    private val isRelationLoadingState: MutableValueFlow<Boolean>
    private val showTermsLabelState: ValueFlow<Boolean>


    /**
     * Public stream of one-off ProductDetailListener events for the screen. Only the EventFlow
     * type is exposed here, not the ApiResponse wrapper below.
     */
    val events: EventFlow<ProductDetailListener>

    /**
     * Kept private and typed as ApiResponse rather than EventFlow, so code outside the class
     * cannot reach this wrapper.
     */
    private val eventFlow: ApiResponse<ProductDetailListener>

}
