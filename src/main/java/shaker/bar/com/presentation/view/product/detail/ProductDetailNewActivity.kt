/*
 * Shows the detail page for one product. The activity reads a product id, seller id, top-product
 * flag and entry source from its intent, and builds its view model from them through an injected
 * assisted factory. In onCreate it sets up the map, WebView, toolbar, banner pager and two product
 * lists. It then starts one collector per view-model flow, each built with this activity, and
 * routes every tap to a view-model click method. handleEvent turns one-off view-model events into
 * navigation, sharing, dialing, dialogs or snackbars. The view model must not be read before
 * injection has run inside super.onCreate.
 */
package shaker.bar.com.presentation.view.product.detail

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import androidx.databinding.ViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import adapter.ProductAdapter2
import app.binding.ChannelLauncher as ChannelTalkHelper
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import databinding.ActivityProductDetailNewBinding
import javax.inject.Inject
import app.model.Share as ShareData
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.adapter.holder.ProductHorizontalViewHolder
import app.binding.ShareController as ShareManager
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.support.extension.showSnackBar
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.product.compare.ProductCompareActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.transparent.TransparentCouponActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity.PaymentItem
import widget.ProductDetailView
import widget.TouchInterceptView

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import android.view.View

/**
 * Implements ProductDetailView so the map overlay, which receives this activity, can report
 * touches to onTouch. Members marked internal can be reached by any code in the same module,
 * including the collectors that are built with this activity.
 */
@AndroidEntryPoint
class ProductDetailNewActivity : BaseProductDetailNewActivity<ActivityProductDetailNewBinding>(R.layout.activity_product_detail_new), ProductDetailView {
    /**
     * Filled in during super.onCreate. The viewModels factory lambda reads it, so the view model
     * must first be accessed after that point, which the call order in onCreate keeps.
     */
    @Inject
    lateinit var assistFactory: ProductDetailNewViewModel.ProductDetailNewViewModelFactory

    /**
     * Created lazily on first access. Missing int extras become -1 and a missing "from" becomes an
     * empty string. For example, start(ctx, 42) with no seller gives product 42, seller -1,
     * top-product false and from "".
     */
    internal val viewModel: ProductDetailNewViewModel by viewModels<ProductDetailNewViewModel> {
        ProductDetailNewViewModel.ViewModelFactory(
            assistFactory,
            intent.getIntExtra("product_id", -1),
            intent.getIntExtra("seller_id", -1),
            intent.getBooleanExtra("is_top_product", false),
            intent.getStringExtra("from") ?: "",
        )
    }

    /**
     * Stays null until the getMapAsync callback in initMap assigns it, so any use of it must allow
     * for the map not being ready yet.
     */
    internal var naverMap: NaverMap? = null
    /**
     * A marker stored here before the map is ready is not lost: the initMap callback attaches it
     * to the map and scrolls the camera to it.
     */
    internal var marker: Marker? = null

    @Inject
    lateinit var shareManager: ShareManager


    /**
     * Lazy because it reads binding.viewPagerBanner, which is only usable after the layout is
     * inflated. It is first touched in setupViews.
     */
    internal val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(binding.viewPagerBanner, createBannerListener(), BannerAdapter.BannerDefaults.ProductPausedBanner)
    }

    /**
     * Lazy also because of field order. contentWebViewClient is declared further down, so an eager
     * adapter would capture that property before its initializer ran, while it is still null.
     */
    internal val relationProductAdapter: ProductAdapter2 by lazy {
        ProductAdapter2(
            contentWebViewClient,
            ProductHorizontalViewHolder.ViewType.CompactType
        )
    }

    /**
     * Lazy for the same reason: categoryProductListener is declared below and would still be null
     * here if this were built eagerly.
     */
    internal val categoryProductAdapter: ProductAdapter2 by lazy {
        ProductAdapter2(
            categoryProductListener,
            ProductHorizontalViewHolder.ViewType.CompactType
        )
    }

    /**
     * Only forwards a tapped related-product item to the view model, which decides what happens
     * next.
     */
    private val contentWebViewClient =
        object : ProductHorizontalViewHolder.ItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.clickRelationProduct(item)
            }
        }

    /**
     * Only forwards a tapped category-product item to the view model; it is kept separate from the
     * related-product listener so the two lists report through different methods.
     */
    private val categoryProductListener =
        object : ProductHorizontalViewHolder.ItemClickListener {
            override fun onItemClick(item: Item) {
                viewModel.clickCategoryProduct(item)
            }
        }




    /**
     * Runs one action per event type. Only this activity's UI and navigation are touched here; any
     * state change stays in the view model.
     */
    internal fun handleEvent(event: ProductDetailNewViewModel.ProductDetailListener) {
        when (event) {
            ProductDetailNewViewModel.ProductDetailListener.Dismiss -> {
                finish()
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveChannelTalkPage -> {
                // Opens the support chat at the event's url with a fixed entry-path label, then
                // records a contact click tagged with this screen as its source.
                ChannelTalkHelper.open(this@ProductDetailNewActivity, "유입경로/상품상세", event.url)

                AnalyticsTracker.clickEvent("contact_button_click", listOf("from" to "상품상세"))
            }

            ProductDetailNewViewModel.ProductDetailListener.Refresh -> {
                // Refresh does not reload this page. It returns to the main activity on its home
                // tab.
                MainActivity.returnToMain(this, MainActivity.ARG_TAB_HOME)
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveProductDetailPage -> {
                // Opens another detail page on top of this one, with the top-product flag off and
                // an empty source, so that page reads those defaults from its intent.
                start(this, event.productId, event.sellerId, false, "")
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveReviewPage -> {
                // Opens the review list for the product with an empty entry path.
                ReviewListActivity.startItemReviewActivity(this, event.productId, itemEntryPath = "")
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveSellerComparePage -> {
                // Every field is passed through from the event unchanged; this screen adds nothing
                // of its own.
                ProductCompareActivity.start(
                    this,
                    event.productId,
                    event.sellerId,
                    event.viewType,
                    event.isGift,
                    event.from
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.MoveSellerPage -> {
                SellerActivity.start(this, event.sellerId)
            }

            is ProductDetailNewViewModel.ProductDetailListener.OnCall -> {
                // ACTION_DIAL only opens the dialer with the number filled in. No call permission
                // is needed, and the user places the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.number}")))
            }

            is ProductDetailNewViewModel.ProductDetailListener.OnShare -> {
                // The seller id is added only when the event carries one. Product 7 with seller 3
                // gives item_id=7&seller_id=3; product 7 with no seller gives only item_id=7.
                val deepLink = if (event.sellerId != null) {
                    "https://link.bottlemarket.example/item/?item_id=${event.product.id}&seller_id=${event.sellerId}"
                } else {
                    "https://link.bottlemarket.example/item/?item_id=${event.product.id}"
                }

                // The share title has a line break after the product name, while the social meta
                // title is the same text on one line. The product thumbnail is used as the preview
                // image.
                shareManager.onShare(
                    this,
                    this.lifecycleScope,
                    ShareData(
                        appLink = deepLink,
                        title = "${event.product.name},\n 바틀마켓에서 주문해보세요!",
                        socialMetaTitle = "${event.product.name}, 바틀마켓에서 주문해보세요!",
                        socialMetaImageUrl = event.product.thumbnailImage
                    )
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowBottomSheetDialog -> {
                // The quantity is chosen inside the dialog and handed back. Adding to the cart and
                // paying both go back to the view model, and paying also carries the gift flag
                // from this event.
                ProductOrderDialog(
                    event.product,
                    event.seller,
                    event.isGift,
                    object : ProductOrderDialog.OrderListener {
                        override fun onAddToCart(quantity: Int) {
                            viewModel.addCart(quantity)
                        }

                        override fun onPayment(quantity: Int) {
                            viewModel.validateProductPaymentAvailable(quantity, event.isGift)
                        }
                    },
                ).show(supportFragmentManager, "ProductOrderDialog")
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowWishSnackBar -> {
                // Shows the wish result as a snackbar anchored to the root view, using the emoji
                // and message from the event.
                binding.root.showSnackBar(
                    emoji = event.emoji,
                    message = event.message,
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.MovePaymentPage -> {
                // The payment screen takes a list of items. Here it always holds exactly one
                // entry, built from the event's product, seller and quantity.
                val items = arrayListOf<PaymentItem>()
                items.add(
                    PaymentItem(
                        itemId = event.product.id,
                        itemName = event.product.name,
                        storeId = event.seller.id,
                        storeName = event.seller.name,
                        amount = event.product.price,
                        quantity = event.quantity
                    )
                )

                // A null benepia value on the global model counts as false. The fifth positional
                // argument is always false from this screen.
                PaymentWebViewActivity.start(
                    this@ProductDetailNewActivity,
                    items,
                    event.product.serviceType,
                    App.globalModel.benepia ?: false,
                    false,
                    isGift = event.isGift,
                    itemEntryPath = event.from
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowCartDialog -> {
                // Only the positive button does anything extra: it opens the cart for the service
                // type looked up from the event's id. The negative button just closes the dialog.
                this@ProductDetailNewActivity.showDialog(
                    "장바구니에 상품이 담겼습니다.",
                    negativeButton = "닫기",
                    positiveButton = "장바구니 가기",
                    positiveFunction = {
                        CartActivity.start(
                            this@ProductDetailNewActivity,
                            ServiceType.getServiceTypeById(event.serviceTypeId)
                        )
                    }
                )
            }

            is ProductDetailNewViewModel.ProductDetailListener.ShowCouponDialog -> {
                // Opens the product-coupon list for this product, starting from page 1.
                TransparentCouponActivity.startCouponListDialog(
                    this,
                    CouponType.PRODUCT,
                    itemId = event.productId,
                    requestPage = 1
                )
            }

            // Despite its name, Finish does not close the activity. It shows the login dialog.
            ProductDetailNewViewModel.ProductDetailListener.Finish -> {
                this@ProductDetailNewActivity.showLoginDialog()
            }
        }
    }

    /**
     * Reuses a map fragment already in the container, such as one restored by the fragment manager
     * after recreation, and only adds a new one when none is found, so two maps never stack. It
     * then lays a touch overlay over the map area and sets up the map once it is ready.
     */
    private fun initMap() {
        val fm = supportFragmentManager
        val mapFragment = fm.findFragmentById(R.id.map) as com.naver.maps.map.MapFragment?
            ?: com.naver.maps.map.MapFragment.newInstance().also {
                // commit() schedules the add instead of running it at once. The instance is kept
                // in mapFragment, so getMapAsync below is called on it either way.
                fm.beginTransaction().add(R.id.map, it).commit()
            }

        // A transparent overlay sized to match its parent. It is added only if layoutMap is a
        // ViewGroup; otherwise nothing is attached. Passing this activity as its last argument
        // lets it report touches to onTouch.
        TouchInterceptView(this, null, 0, this).apply {
            this.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    android.R.color.transparent
                )
            )

            (binding.layoutMap as? ViewGroup)?.addView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }

        // Runs once the map is ready. It stores the map in the field so other code can use it,
        // then sets bounds, zoom, controls, camera and any pending marker.
        mapFragment.getMapAsync { naverMap ->
            this.naverMap = naverMap
            naverMap.apply {
                // Keep the map within the bounds of South Korea
                setExtent(
                    LatLngBounds(
                        LatLng(32.973047, 125.830151),
                        LatLng(38.732872, 130.936641)
                    )
                )
                // Together with the extent above, a minimum zoom of 6.5 stops the user from
                // zooming out past the allowed region.
                minZoom = 6.5

                // Zoom buttons and compass are both turned off, so the user moves the map only
                // with gestures.
                uiSettings.isZoomControlEnabled = false

                uiSettings.isCompassEnabled = false

                // Starts centred on App.baseLocation and keeps the map's current zoom level, so
                // only the position changes.
                cameraPosition = CameraPosition(
                    LatLng(
                        App.baseLocation.latitude,
                        App.baseLocation.longitude
                    ),
                    cameraPosition.zoom
                )
                // Handles a marker that was set before the map existed: it is attached to this map
                // and the camera scrolls to it, replacing the base-location centre set just above.
                if (this@ProductDetailNewActivity.marker != null) {
                    marker!!.map = this
                    this@ProductDetailNewActivity.naverMap!!.moveCamera(
                        CameraUpdate.scrollTo(
                            LatLng(
                                marker!!.position.latitude,
                                marker!!.position.longitude
                            )
                        )
                    )
                }
            }
        }
    }

    class AssetLoadBridge {
        @JavascriptInterface
        fun completeAssetLoad() {
            Log.d("Test", "completeAssetLoad")
        }
    }

    /**
     * Returns an empty page type.
     */
    override fun getPageType2(): String = ""

    /**
     * Order matters here. The lifecycle owner is set first so binding expressions follow this
     * lifecycle. Views and adapters are set up before the collectors start, so the first values
     * they receive find the adapters attached. Click listeners come last.
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding.lifecycleOwner = this
        setupViews()
        setViewModelObserver()
        setupClickListeners()
    }

    /**
     * Asks the nested scroll view and its ancestors not to intercept the current gesture, so a
     * drag over the map pans the map instead of scrolling the page. Android clears this request
     * when the gesture ends, so it has to be made again for each touch.
     */
    override fun onTouch() {
        binding.nsv.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Starts the map, sets the toolbar icons, WebView settings, text decorations and adapters. It
     * must run before setViewModelObserver so incoming values find these views ready.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        // Map 초기화
        initMap()

        // Both toolbar buttons are shown with a home icon and a share icon. Their taps are wired
        // in setupClickListeners.
        with(binding.toolbar) {
            btnAssistantAction.setImageResource(R.drawable.ic_home_outline)
            btnAssistantAction.visibility = View.VISIBLE
            btnAction.setImageResource(R.drawable.ic_share_outline)
            btnAction.visibility = View.VISIBLE
        }

        // WebView 초기화
        val webView = binding.webView
        // A wide viewport with overview mode lays the page out at its own viewport width and
        // scales it to fit the screen. DOM storage is turned on for pages that use localStorage.
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
        }

        // WebView TextZoom 설정 (100%)
        webView.settings.textZoom = 100

        // The bridge object becomes visible to JavaScript only on the next page load, so it has to
        // be added before the content URL is loaded.
        webView.addJavascriptInterface(
            AssetLoadBridge(),  // JavaScript에서 사용할 브릿지 객체
            "android"          // JavaScript에서 접근할 때 사용할 변수명 (window.android)
        )

        // TextView Paint Flags 설정
        binding.tvReviewCount.paintFlags =
            binding.tvReviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // OR-ing keeps the view's existing paint flags, such as anti-aliasing, while adding the
        // strike-through.
        binding.tvProductOriginalPrice.paintFlags =
            binding.tvProductOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 판매자 전화번호도 밑줄 설정
        binding.tvSellerPhone.paintFlags =
            binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // ViewPager2 설정
        binding.viewPagerBanner.adapter = bannerAdapter

        // RecyclerView 설정
        binding.rvRelationProduct.adapter = relationProductAdapter
        // Each list gets its own adapter, so a tap reaches the view model through the matching
        // listener.
        binding.rvCategoryProduct.adapter = categoryProductAdapter
    }

    /**
     * Every view here only calls a view-model click method. Results come back through the
     * collected flows or the event flow.
     */
    private fun setupClickListeners() {
        with(binding) {
            // Toolbar 클릭 이벤트 위임
            toolbar.btnBack.setOnSingleClickListener {
                viewModel.clickBack()
            }
            toolbar.btnAssistantAction.setOnSingleClickListener {
                viewModel.clickHome()
            }
            toolbar.btnAction.setOnSingleClickListener {
                viewModel.clickShare()
            }

            // The review button, the best-review block and the review count all open the same
            // review page.
            btnReview.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }
            layoutBestReview.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }

            // 리뷰 카운트 클릭
            tvReviewCount.setOnSingleClickListener {
                viewModel.clickReviewPage()
            }

            btnCouponDownload.setOnSingleClickListener {
                viewModel.clickCouponDownload()
            }

            // 가격 정보 툴팁 클릭
            btnPriceTooltip.setOnClickListener {
                viewModel.clickPriceInfoTooltip()
            }
            btnClosePriceInfoTooltip.setOnSingleClickListener {
                viewModel.clickClosePriceInfoTooltip()
            }

            // 판매자 섹션 토글
            tvSellerLabel.setOnClickListener {
                // The seller label, title row and distance row all flip the same expanded state in
                // the view model.
                viewModel.clickSellerExpandToggle()
            }
            layoutSellerTitle.setOnClickListener {
                viewModel.clickSellerExpandToggle()
            }
            layoutDistanceAddress.setOnClickListener {
                viewModel.clickSellerExpandToggle()
            }

            // 판매자 전화번호 클릭
            tvSellerPhone.setOnSingleClickListener {
                // Forwards the tap to the view model, which decides whether to emit an OnCall
                // event with the number.
                viewModel.clickSellerPhoneNumber()
            }

            btnSeller.setOnSingleClickListener {
                viewModel.clickSellerPage()
            }

            // 날짜 정보 툴팁
            btnDateInfoTooltip.setOnClickListener {
                viewModel.clickDateInfoTooltip()
            }
            btnCloseDateInfoTooltip.setOnSingleClickListener {
                viewModel.clickCloseDateInfoTooltip()
            }

            btnSellerPriceCompare.setOnSingleClickListener {
                // Opens the seller comparison through the view model, which sends back a
                // MoveSellerComparePage event.
                viewModel.clickSellerComparePage()
            }
            btnCloseSellerCompareTooltip.setOnSingleClickListener {
                viewModel.clickCloseSellerCompareTooltip()
            }
            btnCloseSellerCompareTooltip.setOnSingleClickListener {
                viewModel.clickCloseSellerCompareTooltip()
            }

            // 하단 버튼 클릭 이벤트 위임
            btnWish.setOnSingleClickListener {
                viewModel.clickWish()
            }
            btnGift.setOnSingleClickListener {
                viewModel.clickGift()
            }
            btnCta.setOnSingleClickListener {
                // The main call-to-action button. Its label, icon and enabled state come from the
                // ctaText, ctaIconImage and isEnableCta flows.
                viewModel.clickCta()
            }
            btnInquiry.setOnSingleClickListener {
                viewModel.clickInquiry()
            }
        }
    }

    // Collects each view-model flow while the activity is created; the loading state only while resumed.
    private fun setViewModelObserver(): Unit = with(viewModel) {
        // Every collector gets this activity, which gives it access to the binding, adapters, map
        // fields and helpers such as animateDibProgress and handleEvent.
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
        // Marker updates can arrive before the map is ready. In that case the initMap callback
        // attaches whatever marker the marker field already holds.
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
        // The collected lists are meant for relationProductAdapter and categoryProductAdapter,
        // which setupViews has already attached to their RecyclerViews.
        repeatOnCreated { relateProducts.collect(RelationProductListCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { categoryPopularProductTitle.collect(CategoryProductTitleCollector(this@ProductDetailNewActivity)) }
        repeatOnCreated { categoryProducts.collect(CategoryProductListCollector(this@ProductDetailNewActivity)) }

        repeatOnCreated { wishCount.collect(WishCountCollector(this@ProductDetailNewActivity)) }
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

        repeatOnResumed { isLoading.collect(LoadingProgressVisibilityObserver(this@ProductDetailNewActivity)) }
        // Carries the one-off events, such as navigation, share and dialog requests, that
        // handleEvent knows how to run.
        repeatOnCreated { eventFlow.collect(ViewEffectObserver(this@ProductDetailNewActivity)) }

    }

    /**
     * Animates the wish animation's progress from start to end over 800 ms, writing each frame's
     * value. For example, 0f to 1f plays it forward and 1f to 0f plays it back. The animator is
     * not kept, so a later call starts a separate one.
     */
    internal fun animateDibProgress(start: Float, end: Float) {
        val animator = ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { animation ->
                binding.viewDibAnimation.progress = animation.animatedValue as Float
            }
            duration = 800
        }
        animator.start()
    }

    /**
     * Banner taps open their deep link with ACTION_VIEW. Page changes are ignored.
     */
    private fun createBannerListener(): BannerAdapter.BannerItemListener {
        return object : BannerAdapter.BannerItemListener {
            override fun onItemClick(deepLink: String) {
                // An empty deep link means the banner has no target, so the tap does nothing.
                if (deepLink.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                }
            }

            override fun onPageSelected(position: Int) = Unit
        }
    }

    /**
     * Builds the intent with exactly the extra keys that the viewModels factory reads. The key
     * strings in both places must stay the same.
     */
    companion object ProductDetailStarter {
        fun start(
            context: Context,
            productId: Int,
            sellerId: Int? = null,
            isTopProduct: Boolean = false,
            from: String = ""
        ) {
            val intent = Intent(context, ProductDetailNewActivity::class.java).apply {
                putExtra("product_id", productId)
                // The seller extra is written only when a seller is given. When it is left out,
                // the view model reads -1 for it.
                sellerId?.let {
                    putExtra("seller_id", it)
                }
                putExtra("is_top_product", isTopProduct)
                putExtra("from", from)
            }
            context.startActivity(intent)
        }
    }
}

/** Stands where Hilt's generated base for ProductDetailNewActivity would. */
abstract class BaseProductDetailNewActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * Casts the given component to the entry point below and injects this activity. It fails with
     * a ClassCastException if the component is not that entry point or the instance is not a
     * ProductDetailNewActivity.
     */
    override fun inject(component: Any) =
        (component as ProductDetailNewActivityInjector).injectProductDetailNewActivity(this as ProductDetailNewActivity)
}

/**
 * Installed in the activity component so that component exposes the injection method that inject
 * calls.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ProductDetailNewActivityInjector {
    fun injectProductDetailNewActivity(activity: ProductDetailNewActivity)
}
