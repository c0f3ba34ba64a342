package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.presentation.base.BaseBindingActivity
import android.util.Log
import android.webkit.JavascriptInterface
import binding.ActivityProductDetailNewBinding
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.koin.android.ext.android.inject
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import view.ProductDetailView

class ProductDetailNewActivity : BaseBindingActivity<ActivityProductDetailNewBinding>(), ProductDetailView {

    /**
     * Koin's inject() is lazy: the listener is resolved on first access, not when the activity is
     * constructed.
     */
    private val categoryProductListener: ContentScrollListener by inject()
    /**
     * naverMap and marker are lateinit, so any code that reads them must run after they are
     * assigned. Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var naverMap: NaverMap
    lateinit var marker: Marker

    /**
     * This client is also resolved lazily, on first access, so nothing is fetched from Koin until
     * the web view needs it.
     */
    private val contentWebViewClient: ContentWebViewClient by inject()

    // JavaScript bridge that is told when the web content has finished loading its assets.
    class AssetLoadBridge {
        // Only methods with this annotation can be called from page JavaScript on API 17 and
        // later. WebView runs them on a background thread, not the main thread, so any view work
        // added here must be posted to the UI thread.
        @JavascriptInterface
        fun completeAssetLoad() {
            // This callback only logs. Nothing in the activity reacts to the asset load finishing.
            Log.d("Test", "completeAssetLoad")
        }
    }

    // Collects each view-model flow while the activity is created; the loading state only while resumed.
    private fun setViewModelObserver(): Unit = with(viewModel) {
        // Each flow gets its own block because collect suspends until its flow completes, so a
        // second collect in the same block would not start until the first flow ended. Inside
        // with(viewModel) a plain this is the view model, so every observer is handed the activity
        // through this@ProductDetailNewActivity.
        repeatOnCreated { error.collect(ProductDetailErrorObserver(this@ProductDetailNewActivity)) }

        repeatOnCreated { thumbnailTopImage.collect(ThumbnailObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { productDetailImageUrl.collect(ProductDetailImageObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { contentURL.collect(WebUrlObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowRemainStock.collect(RemainStockLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowGroupPurchase.collect(GroupPurchaseRateVisibilityCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { groupPurchaseCountText.collect(GroupPurchaseCountCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { groupPurchaseAchieveRateText.collect(GroupPurchaseAchievementRateTextObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { groupPurchaseAchieveRate.collect(GroupPurchaseProgressObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowTimeSale.collect(TimeSaleVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { remainTimeText.collect(RemainTimeObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { tagList.collect(ProductTagsObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { enProductName.collect(EnProductNameObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { krProductName.collect(KrProductNameObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { priceText.collect(ProductPriceObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { discountRateText.collect(DiscountRateObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { priceTooltipText.collect(PriceInfoObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { originalPriceText.collect(OriginalPriceObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowPriceTooltipButton.collect(PriceTooltipObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowPriceTooltip.collect(PriceInfoTooltipObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowCouponLayout.collect(CouponLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { couponAppliedPriceText.collect(CouponAppliedPriceObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { couponButtonText.collect(CouponDownloadObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowProductReview.collect(ProductReviewVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { reviewCount.collect(ReviewCountObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { reviewScore.collect(ReviewRatingObserver(this@ProductDetailNewActivity)) }

        repeatOnCreated { sellerComment.collect(SellerCommentObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerEmptyNotice.collect(SellerEmptyNoticeObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerTitleLayout.collect(SellerTitleObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerName.collect(SellerNameObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { serviceType.collect(ServiceTypeObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isExpandedSeller.collect(SellerExpandObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowDistanceAddressLayout.collect(DistanceAddressObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerDistance.collect(SellerDistanceObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerAddress.collect(SellerAddressObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerPhoneNumberLayout.collect(SellerPhoneLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerPhoneNumber.collect(SellerPhoneObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerOperatingTimeLayout.collect(SellerOperatingTimeLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerOperatingTime.collect(SellerOperatingTimeObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerNoticeLayout.collect(SellerNoticeLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerNotice.collect(SellerNoticeTextObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerMap.collect(MapLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { markerState.collect(MapMarkerObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerPageButton.collect(SellerButtonObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowDateInfoLayout.collect(DateInfoLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { dateLabelText.collect(DateLabelObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { dateText.collect(DateTextObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { dateSuffixText.collect(DateSuffixObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { dateInfoToolTipLabel.collect(DateInfoTooltipLabelObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { dateInfoToolTipText.collect(DateInfoTooltipTextObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowDateInfoTooltip.collect(DateInfoTooltipLayoutObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { shipmentFeeInfoText.collect(ShipmentFeeObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { infoText.collect(InfoObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerCompareButton.collect(SellerPriceCompareButtonObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { sellerCompareText.collect(SellerPriceCompareTextObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerPriceCompareTooltip.collect(SellerCompareTooltipLayoutObserver(this@ProductDetailNewActivity)) }

        repeatOnCreated { banners.collect(BannerListCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowBestReviewLayout.collect(BestReviewVisibilityCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { bestReviewImage.collect(BestReviewImageCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { bestReviewContent.collect(BestReviewContentCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { bestReviewAuthor.collect(BestReviewAuthorCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { relationProductTitle.collect(RelationProductTitleCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { relateProducts.collect(RelationProductListCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { categoryPopularProductTitle.collect(CategoryProductTitleCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { categoryProducts.collect(CategoryProductListCollector(this@ProductDetailNewActivity)) }

        repeatOnCreated { wishCount.collect(WishCountCollector(this@ProductDetailNewActivity)) }
        // The gift tooltip fade is driven by isWished, not by isShowGiftTooltip, which sets the
        // tooltip's visibility separately.
        repeatOnCreated { isWished.collect(GiftTooltipFadeCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowGiftTooltip.collect(GiftTooltipVisibilityCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isEnableGift.collect(GiftButtonEnabledCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowGiftButton.collect(GiftButtonVisibilityCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isEnableCta.collect(CtaButtonEnabledCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { ctaText.collect(CtaTextCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowCtaIconImage.collect(CtaImageVisibilityCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { ctaIconImage.collect(CtaImageLoadCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowBottomLayout.collect(GroupBottomVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowInquiryButton.collect(InquiryButtonVisibilityObserver(this@ProductDetailNewActivity)) }


        repeatOnCreated { isShowProductSellerDivider.collect(ProductSellerDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowSellerDateInfoDivider.collect(SellerDateInfoDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowDateInfoBannerDivider.collect(DateInfoBannerDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowReviewBestReviewDivider.collect(BestReviewDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowBestReviewContentDivider.collect(BestReviewContentDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowContentRelationProductDivider.collect(ContentRelationProductDividerVisibilityObserver(this@ProductDetailNewActivity)) }
        repeatOnCreated { isShowRelationProductCategoryProductDivider.collect(RelationProductCategoryDividerVisibilityObserver(this@ProductDetailNewActivity)) }

        repeatOnCreated { isShowTermsLabel.collect(TermsLabelVisibilityObserver(this@ProductDetailNewActivity)) }

        // Unlike every other flow here, loading visibility is collected under the resumed state,
        // so its changes are not collected while the activity is paused.
        repeatOnResumed { isLoading.collect(LoadingProgressVisibilityObserver(this@ProductDetailNewActivity)) }
        // Effects from eventFlow are collected under the created state like the other flows, not
        // the resumed state used for isLoading.
        repeatOnCreated { eventFlow.collect(ViewEffectObserver(this@ProductDetailNewActivity)) }

    }
}
