/*
 * Hosts a payment web page in a WebView and passes data between that page and the app. `start`
 * packs the checkout arguments into intent extras. `onCreate` configures the WebView, and
 * `loadWebPage` then fetches headers from `WebViewViewModel`, registers `JsBridge` as "android"
 * and loads a URL built from those extras. The page calls back through `JsBridge`: `getData` posts
 * the item payload back via `window.postMessage`, `paySuccess` hands the result to
 * `PaymentWebViewModel` and sends a purchase event, and `openContacts` starts a contact picker
 * whose result is posted the same way. The `shouldGoBack` flag, set by the page, decides whether
 * back presses move through history or ask to cancel, and load errors go to Crashlytics and
 * Sentry.
 */
package shaker.bar.com.presentation.view.webview

import analytics2.FacebookEvents
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.ChannelLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.math.BigDecimal
import java.net.URISyntaxException
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import timber.log.Timber
import app.util.getSSAID
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showCsDialog
import app.util.showDialog
import app.util.showShortToast

@AndroidEntryPoint
class PaymentWebViewActivity : PaymentWebViewActivityBase(R.layout.activity_payment_webview) {
    companion object {
        /**
         * 결제 웹뷰 화면을 띄웁니다.
         *
         * @param activity 현재 액티비티
         * @param items 결제 항목 리스트
         * @param serviceType 서비스 타입
         * @param isBenepia 베네피아 여부
         * @param isCart 장바구니 결제 여부
         * @param isGift 선물하기 여부
         * @param ecoBagQuantity 에코백 수량
         * @param itemEntryPath  상품 접근 경로
         * @param affiliateUserId affiliate user id
         * @param pickupReservedDate 픽업 예약 날짜
         */
        fun start(
            activity: Activity,
            items: ArrayList<PaymentItem> = arrayListOf(),
            serviceType: Int,
            isBenepia: Boolean = false,
            isCart: Boolean = false,
            isGift: Boolean = false,
            ecoBagQuantity: Int = 0,
            itemEntryPath: String = "",
            affiliateUserId: String = "",
            pickupReservedDate: String = "",
        ) {
            // These extra keys must match the ones read by `buildPaymentJson`, `buildWebUrl`,
            // `paymentItems` and `getServiceTypeName`; the eco bag key is upper case, unlike the
            // others. With the default empty list, `buildPaymentJson` later returns an empty
            // string.
            val intent = Intent(activity, PaymentWebViewActivity::class.java)
                .putParcelableArrayListExtra("arg_items", items)
                .putExtra("arg_service_type", serviceType)
                .putExtra("arg_is_benepia", isBenepia)
                .putExtra("arg_is_cart", isCart)
                .putExtra("arg_is_gift", isGift)
                .putExtra("ARG_ECO_BAG_QUANTITY", ecoBagQuantity)
                .putExtra("arg_item_entry_path", itemEntryPath)
                .putExtra("arg_affiliate_user_id", affiliateUserId)
                .putExtra("arg_pickup_reserved_date", pickupReservedDate)

            activity.startActivity(intent)
        }
    }

    override fun getPageType2(): String = "결제 페이지"

    private val viewModel by viewModels<WebViewViewModel>()
    private val paymentViewModel by viewModels<PaymentWebViewModel>()

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * `registerForActivityResult` requires; the callback runs `handleContactResult` when the
     * picker returns.
     */
    private val pickContactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleContactResult(result)
        }

    // 결제 페이로드 생성
    // SINGLE: 단건 결제 아이템 정보
    // MULTIPLE: 다중 결제 아이템 정보
    private fun buildPaymentJson(): String {
        // `encodeDefaults` keeps fields equal to their defaults in the output, so `type` (0) and
        // an empty `pickup_reserved_date` are still sent to the page.
        val json = Json {
            encodeDefaults = true
        }
        val isCart = intent.getBooleanExtra("arg_is_cart", false)
        val ecoBagQuantity = intent.getIntExtra("ARG_ECO_BAG_QUANTITY", 0)
        val pickupReservedDate = intent.getStringExtra("arg_pickup_reserved_date") ?: ""

        // With no items the payload is empty, so `postPaymentItems` injects `window.postMessage()`
        // with no argument.
        if (paymentItems.isEmpty()) {
            return ""
        }

        // A cart checkout sends every item id as `cart_ids`; for example, ids 11 and 12 with one
        // eco bag encode as
        // {"type":0,"eco_bag_quantity":1,"cart_ids":[11,12],"pickup_reserved_date":""}. Otherwise
        // only the first item is sent and any further items are ignored.
        return if (isCart) {
            json.encodeToString(
                MultiplePaymentItem(
                    eco_bag_quantity = ecoBagQuantity,
                    cart_ids = paymentItems.map { it.itemId },
                    pickup_reserved_date = pickupReservedDate,
                )
            )
        } else {
            json.encodeToString(
                SinglePaymentItem(
                    item_id = paymentItems[0].itemId,
                    seller_id = paymentItems[0].storeId,
                    quantity = paymentItems[0].quantity,
                    pickup_reserved_date = pickupReservedDate,
                )
            )
        }
    }

    /**
     * The getter reads the intent on every access, so each use unparcels a new list. The typed
     * overload is used from API 33 on, and a missing extra yields an empty list.
     */
    private val paymentItems: List<PaymentItem>
        get() = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("arg_items", PaymentItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("arg_items")
        } ?: arrayListOf()
    /**
     * Written by `JsBridge.shouldGoBack` on the bridge thread and read by `handleBackPress` on the
     * main thread.
     */
    private var shouldGoBack = false


    /**
     * Builds the page URL from the root resource plus query parameters taken from the extras. For
     * example, a Store checkout whose first store name contains the Japan marker, with entry path
     * "home", ends with
     * "?platform=android&version_id=8.56.0&service_type=1&is_japan=true&item_entry_path=home".
     */
    private suspend fun buildWebUrl(): String {
        val rootUrl = getString(R.string.payment_web_url)
        val query = buildString {
            append(rootUrl)
            append("?platform=android")
            append("&version_id=8.56.0")

            val serviceType: Int = intent.getIntExtra("arg_service_type", -1)
            val isGift: Boolean = intent.getBooleanExtra("arg_is_gift", false)
            val isBenepia: Boolean = intent.getBooleanExtra("arg_is_benepia", false)
            val itemEntryPath: String = intent.getStringExtra("arg_item_entry_path") ?: ""
            val affiliateUserId = intent.getStringExtra("arg_affiliate_user_id") ?: ""

            // Each known service id maps to a numeric `service_type`; an id that matches no
            // branch, including the default -1, adds no `service_type` at all. `gift` is added
            // only for Partner, Shipment and GlobalShipment, and `benepia` only for Partner.
            if (serviceType == ServiceType.Partner.id) {
                append("&service_type=0")
                if (isGift) append("&gift=true")
                if (isBenepia) append("&benepia=true")
            } else if (serviceType == ServiceType.Store.id) {
                append("&service_type=1")
                // 첫 번째 상품의 매장명으로 일본 매장 여부를 판단
                if (paymentItems.getOrNull(0)?.storeName?.contains("일본") == true && serviceType == ServiceType.Store.id) {
                    append("&is_japan=true")
                }
            } else if (serviceType == ServiceType.CU.id) {
                append("&service_type=2")
            } else if (serviceType == ServiceType.Shipment.id) {
                append("&service_type=3")
                if (isGift) append("&gift=true")
            } else if (serviceType == ServiceType.TelvaTroShop.id) {
                append("&service_type=5")
            } else if (serviceType == ServiceType.GlobalShipment.id) {
                append("&service_type=6")
                if (isGift) append("&gift=true")
            } else if (serviceType == ServiceType.CuBar.id) {
                append("&service_type=7")
            }

            // Empty strings, which are the `start` defaults, leave these two parameters out of the
            // URL.
            if (itemEntryPath.isNotEmpty()) {
                append("&item_entry_path=$itemEntryPath")
            }

            if (affiliateUserId.isNotEmpty()) {
                append("&affiliate_user_id=$affiliateUserId")
            }
        }
        Timber.d("query: $query")

        return query
    }

    // 서비스 타입 이름
    private fun getServiceTypeName(): String {
        // A missing extra is passed on as -1.
        val serviceType: Int = intent.getIntExtra("arg_service_type", -1)

        return ServiceType.getServiceTypeNameById(serviceType)
    }


    /**
     * 웹페이지를 로드
     */
    private fun loadWebPage() {
        // Runs in `lifecycleScope`, so the work is cancelled if the activity is destroyed. Headers
        // are generated first, then the bridge is attached and the URL loaded with them. The
        // `reload` dialogs call this again, which repeats the whole sequence.
        lifecycleScope.launch {
            viewModel.generateHeaders(
                appVersion = "8.56.0",
                udid = getSSAID(this@PaymentWebViewActivity),
            ).also { headers ->
                binding.webView.addJavascriptInterface(JsBridge(), "android")
                binding.webView.loadUrl(
                    buildWebUrl(),
                    headers
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setView() {
        // The callback is always enabled, so the system back gesture never closes the screen
        // directly; it takes the same path as the toolbar button.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        binding.webView.apply {
            webViewClient = createWebViewClient()
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.textZoom = 100
            // Remote debugging of WebView contents is enabled only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (this@PaymentWebViewActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }
    }

    /**
     * Only hosts are compared, so any path on the payment host counts as the main page. On that
     * host, unless the page has set `shouldGoBack`, the cancel dialog appears even when history
     * exists. Elsewhere, for example on a card issuer's page with history, the WebView goes back,
     * and with no history the cancel dialog appears.
     */
    private fun handleBackPress() {
        val mainUrl = getString(R.string.payment_web_url).toUri().host
        val isMainPage = mainUrl == (binding.webView.url ?: "").toUri().host
        val canGoBack = binding.webView.canGoBack()

        if (isMainPage && !shouldGoBack) {
            showCancelDialog()
        } else if (canGoBack) {
            binding.webView.goBack()
        } else {
            showCancelDialog()
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            // intent 스킴 실행, 앱이 없으면 마켓 상세로 이동
            private fun startSchemeIntent(url: String): Boolean {
                // An `intent:` URL that can't be parsed returns false, so the WebView handles it
                // itself.
                val intent: Intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return false
                }
                // Adding BROWSABLE and clearing the component and selector makes the intent
                // resolve by its action and data only, to activities that accept browsable links,
                // rather than to a component named in the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                return try {
                    startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the intent, the store page for the package named in it is
                    // opened instead. Without a package, or without a store app, this returns
                    // false.
                    val packageName: String? = intent.getPackage()
                    if (packageName.isNullOrBlank()) {
                        false
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                    "market://details?id=$packageName".toUri()
                                ))
                            true
                        } catch (e: ActivityNotFoundException) {
                            false
                        }
                    }
                }
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Below API 24 this overload is the one the WebView calls, so it routes URLs
                // through `handleUrl`. On newer versions the request overload does that, and this
                // one defers to the base class.
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    handleUrl(url)
                else super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null or empty URL returns false, which lets the WebView go on loading.
                val url = request?.url?.toString()
                return if (url.isNullOrEmpty()) false
                else handleUrl(url)
            }

            // http(s)/javascript 가 아닌 URL은 외부 앱으로 연다
            private fun handleUrl(url: String): Boolean {
                // http(s) and `javascript:` URLs stay in the WebView (false). `intent:` URLs go to
                // `startSchemeIntent`, and any other scheme, such as a payment app's own scheme,
                // is sent as ACTION_VIEW. If that fails, false is returned and the WebView tries
                // the URL itself.
                if (URLUtil.isNetworkUrl(url) ||
                    URLUtil.isJavaScriptUrl(url)
                ) return false

                val uri = try {
                    url.toUri()
                } catch (e: Exception) {
                    return false
                }

                return when (uri.scheme) {
                    "intent" -> startSchemeIntent(url)
                    else -> try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The progress bar is visible from page start until `onPageFinished` hides it.
                binding.progress.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.isVisible = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // This overload is called for failed subresources as well as the main page, so
                // each failed request is logged and reported separately.
                super.onReceivedError(view, request, error)
                logWebError(error)
                reportLoadFailure(request, error)
            }
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getData() {
            val handler = Handler(Looper.getMainLooper())
            // `loadUrl` must be called on the main thread, so `postPaymentItems` is posted rather
            // than called directly.
            handler.post(::postPaymentItems)
        }

        @JavascriptInterface
        fun paySuccess(jsonString: String) {
            Timber.d("paySuccess: $jsonString")
            // Parsing runs on the bridge thread, and malformed JSON throws there. The `jsonObject`
            // accessor inside the posted block throws if the top-level element isn't an object.
            val jsonObject = Json.parseToJsonElement(jsonString)
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                paymentViewModel.validatePaySuccessData(
                    intent.getIntExtra("arg_service_type", -1),
                    jsonObject.jsonObject
                )
                // The purchase amount comes from the intent's items, not from the page's result.
                sendPurchaseEvent()
            }
        }

        @JavascriptInterface
        fun shouldGoBack(goBack: Boolean) {
            // A plain field written from the bridge thread; `handleBackPress` reads whatever value
            // was last set.
            shouldGoBack = goBack
        }

        @JavascriptInterface
        fun viewEventDataFromWeb(jsonString: String) {
            Timber.d("viewEventDataFromWeb: $jsonString")
            // Called directly on the bridge thread, without posting to the main looper; the two
            // event relays below work the same way.
            viewModel.setViewEventProperties(jsonString)
        }

        @JavascriptInterface
        fun payFail() {
        }

        @JavascriptInterface
        fun openCustomerService() {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                ChannelLauncher.open(binding.root.context)
            }
        }

        @JavascriptInterface
        fun sendJalsanoEventFromWeb(jsonString: String) {
            Timber.d("sendJalsanoEventFromWeb: $jsonString")
            viewModel.sendJalsanoEventFromWeb(jsonString)
        }

        @JavascriptInterface
        fun sendMixpanelEventFromWeb(jsonString: String) {
            Timber.d("sendMixpanelEventFromWeb: $jsonString")
            viewModel.sendMixpanelEventFromWeb(jsonString)
        }

        @JavascriptInterface
        fun openContacts() {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                openContactPicker()
            }
        }

        @JavascriptInterface
        fun reload(message: String = "") {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (message.isEmpty())
                    this@PaymentWebViewActivity.showCsDialog(
                        "알 수 없는 오류가 발생하였습니다.",
                        ::loadWebPage
                    )
                else
                    this@PaymentWebViewActivity.showConfirmDialog(
                        message,
                        action = ::loadWebPage
                    )
            }
        }
    }

    /**
     * The contact payload defaults to `type` 1, while both payment payloads default to 0. Both
     * kinds go through `window.postMessage`, so the page can tell them apart by this field.
     */
    @Serializable
    data class Contact(
        val type: Int = 1,
        val name: String = "",
        val contact: String = "",
    )

    /**
     * 여러 상품을 함께 결제하는 페이로드를 정의
     */
    @Serializable
    data class MultiplePaymentItem(
        val type: Int = 0,
        val eco_bag_quantity: Int = 0,
        val cart_ids: List<Int> = emptyList(),
        val pickup_reserved_date: String = "",
    )

    /**
     * 단일 상품 결제 페이로드
     */
    @Serializable
    data class SinglePaymentItem(
        val type: Int = 0,
        val item_id: Int = -1,
        val seller_id: Int = -1,
        val quantity: Int = -1,
        val pickup_reserved_date: String = "",
    )

    /**
     * 결제 아이템 정보
     */
    @Serializable
    data class PaymentItem(
        val itemId: Int = -1,
        val itemName: String = "",
        val storeId: Int = -1,
        val storeName: String = "",
        val amount: Int = 0,
        val quantity: Int = 0,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in `createFromParcel`: int, string, int, string,
         * int, int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(itemId)
            parcel.writeString(itemName)
            parcel.writeInt(storeId)
            parcel.writeString(storeName)
            parcel.writeInt(amount)
            parcel.writeInt(quantity)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentItem> = object : Parcelable.Creator<PaymentItem> {
                // `readString()!!` relies on `writeToParcel` always writing the two non-null
                // string fields.
                override fun createFromParcel(parcel: Parcel): PaymentItem = PaymentItem(
                    itemId = parcel.readInt(),
                    itemName = parcel.readString()!!,
                    storeId = parcel.readInt(),
                    storeName = parcel.readString()!!,
                    amount = parcel.readInt(),
                    quantity = parcel.readInt()
                )

                override fun newArray(size: Int): Array<PaymentItem?> = arrayOfNulls(size)
            }
        }
    }

    private fun postPaymentItems() {
        // The JSON is inserted into the script as an object literal argument, not as a quoted
        // string.
        binding.webView.loadUrl("javascript:window.postMessage(${buildPaymentJson()})")
    }

    private fun sendContactToWeb(name: String, contact: String) {
        // `encodeDefaults` makes sure `type` 1 is included in the contact JSON.
        val json = Json {
            encodeDefaults = true
        }

        val jsonString = json.encodeToString(
            Contact(
                name = name,
                contact = contact,
            )
        )

        binding.webView.loadUrl("javascript:window.postMessage($jsonString)")
    }

    private fun setupBackButton() {
        // The toolbar back button uses the same decision as the system back callback.
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            handleBackPress()
        }
    }

    private fun observeViewEvents() {
        // Collection runs only while the activity is resumed, and `payment_view` is sent only when
        // the loaded flag emits true.
        repeatOnResumed {
            viewModel.isViewEventPropertiesLoaded().collect {
                if (it) viewModel.sendViewEvent("payment_view")
            }
        }
    }

    private fun openContactPicker() {
        // Picking from the phone content URI returns a URI for a single phone-number row, which
        // `handleContactResult` queries.
        pickContactLauncher.launch(
            Intent(Intent.ACTION_PICK).apply {
                data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            }
        )
    }

    private fun handleContactResult(result: ActivityResult) {
        // A cancelled pick has no result data, so nothing happens and no toast is shown. A result
        // without a URI queries `Uri.EMPTY`.
        result.data?.let { data ->
            val uri = data.data ?: Uri.EMPTY
            contentResolver.query(
                uri,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                ),
                null,
                null,
                null,
            ).also { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    val name: String = cursor.getString(0) ?: ""
                    // Hyphens are removed from the number, for example "12-34-56" becomes
                    // "123456".
                    val contact: String = (cursor.getString(1) ?: "").replace(Regex("-"), "")
                    // The cursor is closed on both branches, and a missing or empty cursor shows a
                    // failure toast.
                    cursor.close()

                    sendContactToWeb(name, contact)
                } else {
                    cursor?.close()
                    this@PaymentWebViewActivity.showShortToast("연락처 정보를 가져오는데 실패했습니다.")
                }
            }
        }
    }

    private fun showCancelDialog() {
        // Confirming finishes the activity and leaves the checkout; the negative button only
        // closes the dialog.
        this@PaymentWebViewActivity.showDialog(
            title = "주문을 취소하시겠습니까?",
            negativeButton = "취소",
            positiveButton = "확인",
            positiveFunction = { finish() },
        )
    }

    private fun reportLoadFailure(
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // The whole report is wrapped in a try block so a failure while reporting never escapes
        // into the WebViewClient callback.
        try {
            val baseHost: String? =
                getString(R.string.payment_web_url).toUri().host
            // With a null request this converts the string "null", whose host is null. The tag
            // then matches only if the base URL has no host either.
            val requestHost: String? = request?.url.toString().toUri().host
            val isBaseDomain: Boolean = requestHost == baseHost

            Sentry.captureEvent(SentryEvent().apply {
                message = Message().apply {
                    message = "PaymentWebView Load Fail"
                }
                level = SentryLevel.INFO
                transaction = "${error?.errorCode} : ${error?.description}"
                setTag("is_evsano_domain", isBaseDomain.toString())
            }) { scope ->
                scope.setContexts(
                    "Custom", mutableMapOf(
                        "url" to request?.url.toString(),
                        "service_type" to getServiceTypeName(),
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logWebError(error: WebResourceError?) {
        // A null error is logged under a fixed key; otherwise the key is "code:description", such
        // as "-2:net::ERR_NAME_NOT_RESOLVED".
        val key = when (error) {
            null -> "error_is_null"
            else -> "${error.errorCode}:${error.description}"
        }

        FirebaseCrashlytics.getInstance().log(key)
        // A new `Throwable` is recorded as a non-fatal, so the key logged just before is sent
        // along with it.
        FirebaseCrashlytics.getInstance().recordException(Throwable())
    }

    private fun sendPurchaseEvent() {
        // Line totals are summed as Int and then wrapped; for example, 2 × 15000 + 1 × 3000 gives
        // 33000, and the currency for `Locale.KOREA` is KRW.
        val amount = BigDecimal(paymentItems.sumOf { it.quantity * it.amount })
        val currency = Currency.getInstance(Locale.KOREA)
        FacebookEvents.sendPurchaseEvent(amount, currency)
    }

    /**
     * `setView` installs the WebView client and settings before `loadWebPage` starts its
     * asynchronous load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()
        setupBackButton()
        observeViewEvents()
        loadWebPage()

        // Sent on every `onCreate`, so a recreated activity sends it again.
        FacebookEvents.sendInitiatedCheckoutEvent()
    }
}
