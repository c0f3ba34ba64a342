/*
 * Shows one product's detail page: a WebView renders the page from a URL, while the view model
 * loads item and seller data that drive the order button, the wish toggle, analytics and sharing.
 * onCreate wires the binding and WebView, subscribes to the view-model flows, loads the intent's
 * web URL, then fetches the item in the way chosen by the "TYPE" extra that the companion start
 * methods put. The gift and order buttons branch on the item's service type, either opening the
 * compare screen or an order dialog whose callbacks ask the view model to add to cart or check
 * payment. The view model answers through successAddToCart and paymentAvailable, which become a
 * cart dialog or the payment screen. Injection runs through BaseProductDetailActivity, which casts
 * a component to ProductDetailActivityInjector.
 */
package shaker.bar.com.presentation.view.product.detail

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import androidx.databinding.ViewDataBinding
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.binding.ChannelLauncher as ChannelHelper
import app.binding.FeatureFlags as FeatureFlagManager
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import app.util.getIosFallBackLink
import io.hackle.android.Hackle
import io.hackle.android.app
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ok.ActivityProductDetailBinding
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.getSSAID
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.support.extension.showShortToast
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.product.compare.ProductCompareActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import app.prefs.AppPreferences as SharedPrefManager
import analytics.AnalyticsTracker
import analytics2.FacebookEvents as CartAnalytics
import analytics2.KakaoAdEvents as ContentViewTracker

@AndroidEntryPoint
class ProductDetailActivity : BaseProductDetailActivity<ActivityProductDetailBinding>(R.layout.activity_product_detail) {
    /**
     * Filled by field injection; as a lateinit property, reading it before injection has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * viewModels() creates the view model lazily, scoped to this activity, so it and its state
     * survive configuration changes.
     */
    internal val viewModel: ProductDetailViewModel by viewModels()

    override fun getPageType2(): String {
        return "상품 페이지"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews must run first: it installs the WebView client and sets viewModel.from before
        // loadWebUrl, the click handlers and the analytics calls read them.
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()
        setViewClickListeners()
        loadWebUrl()
        fetchProductByIntent()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, but logViewEvent returns early while the item id is still -1, so a
        // resume before the fetch completes logs nothing; the seller collector logs once data
        // arrives.
        logViewEvent()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        // A missing ARG_FROM becomes an empty string; this value feeds analytics and is passed on
        // as the entry path to the compare and payment screens.
        viewModel.from = intent.getStringExtra("ARG_FROM").orEmpty()
        // The lifecycle owner lets observable values used by the layout expressions update the
        // views; vm exposes the view model to those expressions.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        binding.toolbar.run {
            // The secondary toolbar button becomes "home" and the primary one becomes "share";
            // their actions are attached in setViewClickListeners.
            btnAssistantAction.setImageResource(R.drawable.ic_home_outline)
            btnAssistantAction.visibility = View.VISIBLE
            btnAction.setImageResource(R.drawable.ic_share_outline)
            btnAction.visibility = View.VISIBLE
        }

        binding.webView.run {
            // Wide viewport plus overview mode fits the page width to the screen; textZoom 100
            // keeps page text at 100% regardless of the system font-size setting.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.textZoom = 100
            webChromeClient = WebChromeClient()
            // Without this client, the progress indicator would not follow page loads and
            // custom-scheme, tel: and mailto: links would not be routed to other apps.
            webViewClient = createWebViewClient()
            // History and cache, including disk files, are dropped on every creation, so the page
            // is fetched fresh rather than served from cache.
            clearHistory()
            clearCache(true)
        }
    }

    private fun setViewClickListeners() {
        with(binding) {
            toolbar.btnBack.setOnSingleClickListener {
                finish()
            }

            toolbar.btnAssistantAction.setOnSingleClickListener {
                MainActivity.returnToMain(this@ProductDetailActivity, MainActivity.ARG_TAB_HOME)
            }

            toolbar.btnAction.setOnSingleClickListener {
                shareProduct()
            }

            btnWish.setOnSingleClickListener {
                toggleWish()
            }

            btnGift.setOnSingleClickListener {
                // isGift is set before the branch because the order dialog and, later, goToPayment
                // read it to decide whether the purchase is a gift.
                viewModel.isGift = true
                logClickEvent("item_gift_click")
                val serviceTypeId = viewModel.item.value.serviceType

                // Partner items go to the compare screen with the extra true argument, Shipment
                // items open the order dialog, and a gift tap on any other service type does
                // nothing.
                if (serviceTypeId == ServiceType.Partner.id) {
                    ProductCompareActivity.start(
                        root.context, viewModel.item.value.id, viewModel.seller.value.id, 0, true, viewModel.from
                    )
                } else if (serviceTypeId == ServiceType.Shipment.id) {
                    showOrderDialog()
                }
            }

            btnOrder.setOnSingleClickListener {
                // Unlike the gift button, every type other than Shipment, Partner included, goes
                // to the compare screen, without the true argument.
                viewModel.isGift = false
                postOrderLogging()
                logClickEvent("item_order_click")
                val serviceTypeId = viewModel.item.value.serviceType

                if (serviceTypeId == ServiceType.Shipment.id) {
                    showOrderDialog()
                } else {
                    ProductCompareActivity.start(
                        root.context, viewModel.item.value.id, viewModel.seller.value.id, 0, from = viewModel.from
                    )
                }
            }

            btnInquiry.setOnSingleClickListener {
                // The stored webViewLoadURL is handed to the channel, so it reflects the last URL
                // that passed validation in loadWebUrl.
                ChannelHelper.open(this@ProductDetailActivity, "유입경로/상품상세", viewModel.webViewLoadURL)
                AnalyticsTracker.clickEvent(
                    "contact_button_click", listOf(Pair("from", "상품상세"))
                )
            }
        }
    }

    private fun observeViewModel() {
        // Each collector gets its own repeatOnCreated block because collectLatest suspends for as
        // long as its flow lives, so a second collect placed after it in the same block would
        // never start.
        repeatOnCreated {
            viewModel.error.collectLatest { handleErrorInfo(it) }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest { viewModel.setVisibleProgress(it) }
        }

        repeatOnCreated {
            viewModel.item.collectLatest { updateOrderButton(it) }
        }

        repeatOnCreated {
            viewModel.seller.collectLatest { logViewEvent() }
        }

        repeatOnCreated {
            // Reloads with the stored URL, not the intent extra; loadWebUrl rebuilds its headers
            // at call time, so a token obtained after login is sent on the reload.
            viewModel.isWebViewReLoad.collectLatest { loadWebUrl(viewModel.webViewLoadURL) }
        }

        repeatOnCreated {
            // Adding plays the wish animation forward from 0 to 1, and removing plays it back from
            // 1 to 0.
            viewModel.isAddedWishlist.collectLatest { startDibAnimation(0f, 1f) }
        }

        repeatOnCreated {
            viewModel.isRemovedWishlist.collectLatest { startDibAnimation(1f, 0f) }
        }

        repeatOnCreated {
            viewModel.successAddToCart.collectLatest { showCartDialog() }
        }

        repeatOnCreated {
            // paymentAvailable carries the quantity, which goToPayment puts into the single
            // payment item.
            viewModel.paymentAvailable.collectLatest { goToPayment(it) }
        }
    }

    private fun toggleWish() {
        if (viewModel.isLogin.not()) {
            showLoginDialog()
            return
        }

        // A null wishlistId means the item is not wished yet, so the tap saves it; any id means
        // the tap removes it.
        val isNotHasWish = viewModel.wishSummary.value.wishlistId == null
        if (isNotHasWish) {
            viewModel.saveWishList()
        } else {
            viewModel.removeWishList()
        }

        logClickEvent("item_wish_click")
    }

    internal fun showCartDialog() {
        // The positive button opens the cart for the current item's service type, which is looked
        // up with getServiceTypeById.
        showDialog("장바구니에 상품이 담겼습니다.", negativeButton = "닫기", positiveButton = "장바구니 가기", positiveFunction = {
            val serviceTypeId = viewModel.item.value.serviceType
            Log.e("Test", "serviceTypeId : $serviceTypeId")
            CartActivity.start(this@ProductDetailActivity, ServiceType.getServiceTypeById(serviceTypeId))
        })
    }

    private fun showOrderDialog() {
        // Each dialog callback checks login again before acting, so neither the cart path nor the
        // payment path runs for a user who is not logged in at tap time.
        if (viewModel.isLogin.not()) {
            showLoginDialog()
            return
        }

        ProductOrderDialog(
            viewModel.item.value, viewModel.seller.value, viewModel.isGift, object : ProductOrderDialog.OrderListener {
                override fun onAddToCart(quantity: Int) {
                    if (viewModel.isLogin.not()) {
                        showLoginDialog()
                        return
                    }

                    logClickEvent("item_order_cart_click")
                    // saveCart reads the quantity from the view model, so the dialog's value has
                    // to be stored before the call.
                    viewModel.quantity = quantity
                    viewModel.saveCart()
                }

                override fun onPayment(quantity: Int) {
                    if (viewModel.isLogin.not()) {
                        showLoginDialog()
                        return
                    }

                    logClickEvent("item_order_baro_click")

                    // Payment is not opened here: the availability result comes back through
                    // paymentAvailable, and its collector then calls goToPayment.
                    viewModel.fetchPaymentsPayAvailable(quantity, viewModel.isGift)

                }
            }).show(supportFragmentManager, "ProductOrderDialog")
    }

    /**
     * The default argument reads ARG_WEB_URL at each call, so callers that pass nothing get the
     * intent's URL, while the reload collector passes the stored one.
     */
    internal fun loadWebUrl(webUrl: String? = intent.getStringExtra("ARG_WEB_URL")) {
        val udid = getSSAID()
        val additionalHttpHeaders: MutableMap<String, String> = mutableMapOf(
            Pair("udid", udid), Pair("hackle-device-id", Hackle.app.deviceId), Pair("ANDROID", "8.16.1")
        )
        // With a token, an Authorization header of the form "Token <token>" and the user id are
        // sent; without one, a fixed braze-uuid header is sent instead.
        if (viewModel.token.isNotEmpty()) {
            additionalHttpHeaders["Authorization"] = "Token ${viewModel.token}"
            additionalHttpHeaders["braze-user-id"] = viewModel.userId.toString()
        } else {
            additionalHttpHeaders["braze-uuid"] = "android_id"
        }

        // This is a static WebView switch and applies to every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false)

        // A null, blank or non-matching URL returns without loading, and webViewLoadURL then keeps
        // whatever value it held before.
        if (webUrl.isNullOrBlank() || Patterns.WEB_URL.matcher(webUrl).matches().not()) {
            return
        }

        // Stored so that a reload and the inquiry button reuse the last accepted URL.
        viewModel.webViewLoadURL = webUrl

        binding.webView.loadUrl(webUrl, additionalHttpHeaders)
    }

    @Suppress("DEPRECATION")
    private fun createWebViewClient() = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // Returning false for a missing or empty URL lets the WebView handle it itself; any
            // other URL is routed through handleUri.
            return if (request?.url == null || request.url.toString().isEmpty()) {
                false
            } else handleUri(request.url.toString())
        }

        // Returns true only for the three schemes checked, handing them to another app so the
        // WebView does not load them; http and https links return false and load in place.
        private fun handleUri(uri: String): Boolean {
            if (uri.startsWith("sampleshop://")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                return true
            }

            if (uri.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in; the call is not
                // placed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
                return true
            }

            if (uri.startsWith("mailto:")) {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(uri)))
                return true
            }

            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The page-load callbacks and the isLoading collector both drive setVisibleProgress,
            // so the indicator shows whichever of the two set it last.
            viewModel.setVisibleProgress(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            viewModel.setVisibleProgress(true)
        }
    }

    // The "TYPE" extra tells which start method opened the screen and how the item is fetched
    private fun fetchProductByIntent() {
        // A missing "TYPE" extra reads as 0, and a value outside 0 to 4 fetches nothing.
        when (intent.getIntExtra("TYPE", 0)) {
            0 -> {
                val webURL = intent.getStringExtra("ARG_WEB_URL")
                val itemId = intent.getIntExtra("ARG_ITEM_ID", -1)
                val sellerId = viewModel.extractSellerIdFromWebUrl(webURL)
                // With case 0, a seller id of 0 or less, for example one that could not be
                // extracted from the URL, is flagged as absent through isNullSellerId.
                viewModel.fetchItem(itemId, sellerId, isNullSellerId = sellerId <= 0)
            }

            1 -> {
                val itemId = intent.getIntExtra("ARG_ITEM_ID", -1)
                viewModel.fetchItem(itemId, null, isNullSellerId = true)
            }

            2 -> {
                val itemId = intent.getIntExtra("ARG_ITEM_ID", -1)
                // startWithSeller puts a nullable Int, so a null seller stores a null extra and
                // getIntExtra returns the -1 default; case 2 passes isNullSellerId = true whatever
                // the id is.
                val sellerId = intent.getIntExtra("ARG_SELLER_ID", -1)
                viewModel.fetchItem(itemId, sellerId, isNullSellerId = true)
            }
            3 -> {
                val itemId = intent.getIntExtra("ARG_ITEM_ID", -1)
                val sellerId = intent.getIntExtra("ARG_SELLER_ID", -1)
                val serviceType = intent.getIntExtra("ARG_SERVICE_TYPE", -1)
                viewModel.fetchItemIsLegacy(itemId, sellerId, serviceType)
            }

            4 -> {
                val itemId = intent.getIntExtra("ARG_ITEM_ID", -1)
                viewModel.fetchItemIsTopProduct(itemId)
            }
        }
    }

    /**
     * The animation interpolates viewDibAnimation.progress from start to end over 800 ms; when
     * start equals end, it just snaps to that value.
     */
    internal fun startDibAnimation(start: Float, end: Float) {
        val animator = ValueAnimator.ofFloat(start, end)
        animator.addUpdateListener { animation ->
            binding.viewDibAnimation.progress = animation.animatedValue as Float
        }
        animator.duration = 800
        animator.start()
    }

    internal fun updateOrderButton(item: Item) {
        // An id of -1 marks an item that has not been loaded, so the button is left unchanged
        // until real data arrives.
        if (item.id == -1) return

        // Only the exact subcategory "시음권" gets the ticket label and icon; any other item gets the
        // view model's button name and a shipment or pickup icon by service type.
        if (item.subcategory == "시음권") {
            binding.tvOrder.text = "티켓 주문하기"
            binding.imgOrder.setImageResource(R.drawable.ic_cta_ticket_outline_2)
        } else {
            binding.tvOrder.text = viewModel.getPaymentButtonName()
            binding.imgOrder.setImageResource(
                if (item.serviceType == ServiceType.Shipment.id) R.drawable.ic_cta_shipment_outline_2 else R.drawable.ic_cta_pickup_outline_2_5
            )
        }

        val wishlistId = item.wishSummary.wishlistId
        // Both ends are equal, so the wish view jumps without motion to 1 when the item has a
        // wishlist id and to 0 when it has none, matching the server state.
        startDibAnimation(if (wishlistId == null) 0f else 1f, if (wishlistId == null) 0f else 1f)
    }

    internal fun goToPayment(quantity: Int) {

        // The payment list always holds exactly one entry, built from the current item and seller
        // with the quantity that paymentAvailable delivered.
        val items = ArrayList<PaymentWebViewActivity.PaymentItem>().apply {
            add(
                PaymentWebViewActivity.PaymentItem(
                    viewModel.item.value.id,
                    viewModel.item.value.name,
                    viewModel.seller.value.id,
                    viewModel.seller.value.name,
                    viewModel.item.value.price,
                    quantity
                )
            )
        }

        val serviceTypeId = viewModel.item.value.serviceType
        // A null global benepia value counts as false.
        val benepia: Boolean = App.globalModel.benepia ?: false

        PaymentWebViewActivity.start(
            this@ProductDetailActivity,
            items,
            serviceTypeId,
            benepia,
            false,
            viewModel.isGift,
            itemEntryPath = viewModel.from
        )
    }

    private fun postOrderLogging() {
        viewModel.postBrazeOrderLogging(viewModel.item.value.id, viewModel.seller.value.id)
    }

    private fun shareProduct() {

        // The referral text is included only when rewardPoint is above 0 and the user is logged
        // in; for example, rewardPoint 3000 adds a "3000원" discount line and the viral code, while
        // 0 leaves referrer= empty in the deep link.
        val isReferrerCodeInvalid = (viewModel.rewardPoint > 0) && viewModel.isLogin
        val referrerCode = viewModel.rewardPoint
        val addedVirarCode = if (isReferrerCodeInvalid) {
            viewModel.viralCode
        } else {
            ""
        }

        val itemId = viewModel.item.value.id

        val itemName = viewModel.item.value.name

        val imageUrl: String = viewModel.item.value.thumbnailImage

        val deepLink = Uri.parse("https://link.sampleshop.example/item/?itemId=${itemId}&sellerId=${viewModel.seller.value.id}&referrer=${addedVirarCode}")

        val androidFirebaseDynamicLinkParams =
            DynamicLink.AndroidParameters.Builder("shaker.bar.com").build()
        val iosFirebaseDynamicLinkParams =
            DynamicLink.IosParameters.Builder("example.sampleshop.app").setFallbackUrl(
                deepLink.getIosFallBackLink()
            ).setAppStoreId("YOUR_APP_STORE_ID").build()
        val socialMetaTags =
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle("${itemName}, 샘플샵에서 주문해보세요!").setImageUrl(Uri.parse(imageUrl)).build()

        val link = FirebaseDynamicLinks.getInstance().createDynamicLink().setDomainUriPrefix("https://links.sampleshop.example").setLink(deepLink)
            .setAndroidParameters(androidFirebaseDynamicLinkParams).setIosParameters(iosFirebaseDynamicLinkParams)
            .setSocialMetaTagParameters(socialMetaTags).buildDynamicLink()

        // The long link is built locally, and an ofl (other-platform fallback link) parameter is
        // appended before shortening, so non-mobile visitors are sent to the web site.
        val dynamicLinkUri = Uri.parse(link.uri.toString() + "&ofl=https://sampleshop.example")

        val message = StringBuilder()

        message.append(itemName + ",\n")

        message.append("샘플샵에서 주문해보세요! \n\n")

        if (isReferrerCodeInvalid) {
            message.append("지금 친구 초대로 가입하면\n")
            message.append("맛있는 술 ${referrerCode}원 할인\n\n")
            message.append("친구 초대 코드 : $addedVirarCode" + "\n\n")
            message.append("* 가입 단계에서 초대 코드를 입력해야 혜택이 적용됩니다.\n\n")
        }

        // Shortening is asynchronous; the activity-scoped listener is dropped when the activity
        // stops, and the message gets the short link and opens the share chooser only on success.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLinkUri).buildShortDynamicLink()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    message.append("${task.result.shortLink}")

                    val sharedIntent = Intent()
                    sharedIntent.action = Intent.ACTION_SEND
                    sharedIntent.type = "text/plain"
                    sharedIntent.putExtra(Intent.EXTRA_TEXT, message.toString())
                    startActivity(Intent.createChooser(sharedIntent, null))
                } else {
                    showShortToast("공유대상을 불러오지 못하였습니다.")
                }
            }
    }

    /**
     * Values are read at call time; amount is quantity × price, for example a quantity of 2 at a
     * price of 15000 gives 30000.
     */
    private fun logClickEvent(eventName: String) {
        val serviceType = ServiceType.getServiceTypeById(viewModel.item.value.serviceType)
        val data = mutableListOf(
            Pair("item_id", viewModel.item.value.id),
            Pair("item_name", viewModel.item.value.name),
            Pair("item_ctgy_title", viewModel.item.value.category),
            Pair("item_subctgy_title", viewModel.item.value.subcategory),
            Pair("seller_id", viewModel.seller.value.id),
            Pair("seller_name", viewModel.seller.value.name),
            Pair("service_type", serviceType.name),
            Pair("from", viewModel.from),
            Pair("quantity", viewModel.quantity),
            Pair("amount", viewModel.quantity * viewModel.item.value.price)
        )

        if (eventName == "item_wish_click") {
            // is_wish is true when wishlistId is null at the moment of logging.
            data.add(Pair("is_wish", viewModel.wishSummary.value.wishlistId == null))
        }

        AnalyticsTracker.clickEvent(eventName, data)
    }

    /**
     * This also fires on every seller emission and every resume once the item is loaded, so one
     * screen visit can log more than one view.
     */
    internal fun logViewEvent() {
        if (viewModel.item.value.id == -1) return

        val serviceType = ServiceType.getServiceTypeById(viewModel.item.value.serviceType)
        AnalyticsTracker.viewEvent(
            "item_view", listOf(
                Pair("item_id", viewModel.item.value.id),
                Pair("item_name", viewModel.item.value.name),
                Pair("item_ctgy_title", viewModel.item.value.category),
                Pair("item_subctgy_title", viewModel.item.value.subcategory),
                Pair("seller_id", viewModel.seller.value.id),
                Pair("seller_name", viewModel.seller.value.name),
                Pair("service_type", serviceType.name),
                Pair("item_supplier_name", viewModel.item.value.supplierName),
                Pair("from", viewModel.from)
            )
        )

        // After the main view event, the same item is reported to two more trackers' view-content
        // events, the second with its category and subcategory.
        ContentViewTracker.sendViewContentEvent(viewModel.item.value.id)
        CartAnalytics.sendViewContentEvent(
            viewModel.item.value.id, viewModel.item.value.category, viewModel.item.value.subcategory
        )
    }

    @Suppress("unused")
    companion object {
        /**
         * With feature flag 2 active, this activity opens with TYPE 2; otherwise
         * ProductDetailNewActivity opens, given false where startIsTopProduct passes true.
         */
        fun startWithSeller(context: Context, itemId: Int, sellerId: Int? = null, from: String = "") {
            if (FeatureFlagManager.isActive(2)) {
                val intent = Intent(context, ProductDetailActivity::class.java)
                intent.putExtra("TYPE", 2)
                intent.putExtra("ARG_ITEM_ID", itemId)
                intent.putExtra("ARG_SELLER_ID", sellerId)
                intent.putExtra("ARG_FROM", from)
                context.startActivity(intent)
            } else {
                ProductDetailNewActivity.start(context, itemId, sellerId, false, from)
            }
        }

        fun startWithURL(context: Context, itemId: Int, webURL: String, from: String = "") {
            // Only the parsed seller id is forwarded, not the URL itself; for example,
            // "...?seller_id=12" gives 12, and a missing or non-numeric seller_id gives -1, which
            // becomes null.
            val sellerId = parseSellerId(webURL)
            startWithSeller(context, itemId, if (sellerId == -1) null else sellerId, from)
        }

        fun startWithItem(context: Context, itemId: Int, from: String = "") {
            startWithSeller(context, itemId, null, from)
        }

        fun startIsTopProduct(context: Context, itemId: Int, from: String = "") {
            // Same flag as in startWithSeller, tested in the opposite order: inactive opens
            // ProductDetailNewActivity with true, and active opens this screen with TYPE 4.
            if (FeatureFlagManager.isActive(2).not()) {
                ProductDetailNewActivity.start(context, itemId, null, true, from)
            } else {
                val intent = Intent(context, ProductDetailActivity::class.java)
                intent.putExtra("TYPE", 4)
                intent.putExtra("ARG_ITEM_ID", itemId)
                intent.putExtra("ARG_FROM", from)
                context.startActivity(intent)
            }
        }

        fun startIsLegacy(context: Context, productId: Int, storeId: Int, serviceType: Int) {
            // This path never consults the feature flag and puts no ARG_FROM, so setupViews sets
            // from to an empty string.
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("TYPE", 3)
            intent.putExtra("ARG_ITEM_ID", productId)
            intent.putExtra("ARG_SELLER_ID", storeId)
            intent.putExtra("ARG_SERVICE_TYPE", serviceType)
            context.startActivity(intent)

        }

        private fun parseSellerId(webUrl: String?): Int {
            if (webUrl.isNullOrBlank() || Patterns.WEB_URL.matcher(webUrl).matches().not()) {
                return -1
            }

            // Returns -1 for an invalid URL, a missing seller_id or a value that toIntOrNull
            // cannot parse.
            return Uri.parse(webUrl).getQueryParameter("seller_id")?.toIntOrNull() ?: -1
        }
    }
}

/** Stands where Hilt's generated base for ProductDetailActivity would. */
abstract class BaseProductDetailActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * The cast fails with ClassCastException if the component does not implement
     * ProductDetailActivityInjector, or if this is any subclass other than ProductDetailActivity.
     */
    override fun inject(component: Any) =
        (component as ProductDetailActivityInjector).injectProductDetailActivity(this as ProductDetailActivity)
}

/**
 * Installing the entry point in ActivityComponent makes the activity-level component implement
 * this interface, which inject() in BaseProductDetailActivity relies on.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ProductDetailActivityInjector {
    fun injectProductDetailActivity(activity: ProductDetailActivity)
}
