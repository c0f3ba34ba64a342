/*
 * Shows one product's detail page in a WebView with a native toolbar and bottom bar for wish,
 * gift, order, restock and inquiry, and routes their clicks to assistViewModel. onCreate sets up
 * the views and the JavaScript bridge, wires the clicks, subscribes to the view models' flows, and
 * loads the page URL last. View-model events come back through handleEvent, which turns each one
 * into navigation, a dialog, a bottom sheet, a snackbar or a toast. The page calls native code
 * through JsBridge, and CustomWebViewClient intercepts some link schemes. Launch parameters travel
 * as intent extras, and the lazy view-model factory reads them.
 */
package shaker.bar.com.presentation.view.webview.product

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import app.binding.ChannelLauncher
import app.binding.ShareController
import app.model.Share as ShareContent
import app.ui.binding.ProductBottomBarBinding
import app.util.compatColor
import app.util.compatDrawable
import app.util.getSSAID
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showLoginDialog
import app.util.showSnackBar
import app.util.startShowAnimation
import app.util.vibrateTick
import app.wish.RenleRia

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.net.URISyntaxException

import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.CallDialog
import shaker.bar.com.presentation.dialog.ConfirmItemDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.product.detail.ProductOrderDialogFragment
import shaker.bar.com.presentation.view.restock.RestockListActivity
import shaker.bar.com.presentation.view.seller.select.SellerSelectActivity
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel

import timber.log.Timber

import wishlist.folder.ui.FolderListDialog
import wishlist.folder.ui.FolderNameDialog

class ProductDetailWebViewActivity : ProductDetailBaseActivity<ProductBottomBarBinding>(R.layout.activity_product_detail_webview) {
    override fun getPageType2() = "상품 페이지"

    /**
     * The viewModels factory lambda below reads this field, so it must be injected before
     * assistViewModel is first touched; that first touch happens in onCreate after super.onCreate.
     */
    @Inject
    lateinit var assistFactory: ProductDetailWebViewViewModel.AssistFactory

    @Inject
    lateinit var shareManager: ShareController

    /**
     * The web-side view model builds the request headers, holds view-event properties and receives
     * the analytics JSON that JsBridge forwards from the page.
     */
    internal val webViewModel: WebViewViewModel by viewModels()

    /**
     * The factory lambda runs once, on first access, and reads the launch extras. A missing item
     * or seller id becomes -1, a missing entry path becomes "" and a missing service-type list
     * becomes empty. For example, start(ctx, 12) puts no seller extra, so sellerId reaches the
     * factory as -1.
     */
    private val assistViewModel: ProductDetailWebViewViewModel by viewModels {
        val itemEntryPath = intent.getStringExtra(ARG_ITEM_ENTRY_PATH).orEmpty()
        val serviceTypeIds = intent.getIntegerArrayListExtra(ARG_SERVICE_TYPE_IDS) ?: ArrayList()

        ProductDetailWebViewViewModel.ViewModelFactory(
            assistFactory = assistFactory,
            isTopProduct = intent.getBooleanExtra(ARG_IS_TOP_PRODUCT, false),
            productId = intent.getIntExtra(ARG_ITEM_ID, -1),
            sellerId = intent.getIntExtra(ARG_SELLER_ID, -1),
            itemEntryPath = itemEntryPath,
            serviceTypeIds = serviceTypeIds,
            isRecommendProduct = intent.getBooleanExtra(ARG_IS_RECOMMEND_PRODUCT, false)
        )
    }

    /**
     * These hold the open folder sheets so that later events can dismiss them, add a folder or
     * show a toast inside them. They are null until a sheet is shown and are cleared again in
     * onDestroy.
     */
    private var folderSelectSheet: FolderListDialog? = null
    private var folderEditSheet: FolderNameDialog? = null

    /* ==========================
     * Init
     * ========================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()
        bindClickListeners()
        observeFlows()

        // The page loads last, so the client, settings, JS bridge and flow collectors are already
        // in place before the first request goes out.
        loadWebUrl()
    }

    override fun onDestroy() {
        // Dropping the sheet references keeps the dialogs from outliving this activity instance;
        // the safe calls in handleEvent then do nothing.
        folderSelectSheet = null
        folderEditSheet = null

        super.onDestroy()
    }

    /* ==========================
     * Bind
     * ========================== */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setView() {
        binding.apply {
            // The secondary toolbar button becomes a share button, and its click goes to
            // clickShare; the primary action button below becomes a home button.
            toolbar.btnAssistantAction.apply {
                setImageDrawable(compatDrawable(R.drawable.ic_share))
                setImageTintList(ColorStateList.valueOf(compatColor(R.color.toolbar_icon)))
                visibility = View.VISIBLE
            }

            toolbar.btnAction.apply {
                setImageDrawable(compatDrawable(R.drawable.ic_home_2))
                setImageTintList(ColorStateList.valueOf(compatColor(R.color.toolbar_icon)))
                visibility = View.VISIBLE
            }

            // JavaScript and DOM storage are turned on because the page calls back through the
            // "android" bridge object. Wide viewport with overview mode fits the page to the
            // screen width, and a textZoom of 100 keeps the system font scale from resizing the
            // web text.
            webView.apply {
                setWebViewClient(CustomWebViewClient())
                webChromeClient = WebChromeClient()

                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    builtInZoomControls = false
                    textZoom = 100
                }

                // Javascript bridge 등록
                addJavascriptInterface(JsBridge(), "android")
            }
        }
    }

    /* ==========================
     * Observe
     * ========================== */
    private fun observeFlows() {
        // The view-event collector and the item collector use the resumed variant, while every
        // other flow here uses the created variant. That means those two follow a different
        // lifecycle state from the UI-state collectors.
        repeatOnResumed {
            webViewModel.isViewEventPropertiesLoaded().collect(ItemViewEventCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.error.collect(ErrorEventCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnResumed {
            // collectLatest cancels an unfinished handling when a newer item arrives, and each
            // item gets a fresh ProductViewAnalyticsCollector.
            assistViewModel.item.collectLatest { item -> ProductViewAnalyticsCollector()(item) }
        }

        repeatOnCreated {
            assistViewModel.wishCount.collect(WishCountCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isWished.collect(WishStateCollector())
        }

        repeatOnCreated {
            assistViewModel.isEnableGift.collect(GiftEnabledCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isShowGiftButton.collect(GiftVisibilityCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isEnableCta.collect(CtaEnabledCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isShowRequestStock.collect(CtaRestockVisibilityCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.ctaText.collect(CtaTextCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isShowCtaIconImage.collect(CtaImageVisibilityCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.ctaIconImage.collect(CtaImageLoadCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isShowBottomLayout.collect(BottomLayoutVisibilityCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            assistViewModel.isShowProgressDialog.collect(ProgressDialogCollector())
        }

        repeatOnCreated {
            assistViewModel.eventFlow.collect(RenleRiaEventCollector(this@ProductDetailWebViewActivity))
        }

        repeatOnCreated {
            // The restock button is selected exactly when a restock value exists (non-null), and
            // that state is set before the status collector runs for the same value.
            assistViewModel.restock.collectLatest { restock ->
                binding.btnRestock.isSelected = restock != null
                RestockStatusCollector(this@ProductDetailWebViewActivity)(restock)
            }
        }
    }

    /* ==========================
     * UI Bindings
     * ========================== */
    private fun bindClickListeners() {
        binding.apply {
            toolbar.btnBack.setOnSingleClickListener { assistViewModel.clickBack() }
            toolbar.btnAssistantAction.setOnSingleClickListener { assistViewModel.clickShare() }
            toolbar.btnAction.setOnSingleClickListener { assistViewModel.clickHome() }

            // The vibration fires right away on click. The heart animation does not start here; it
            // comes later, when the isWished flow emits into WishStateCollector.
            btnWish.setOnSingleClickListener {
                assistViewModel.clickWish()
                root.context.vibrateTick()
            }
            // Here and on the CTA below, the click analytics call goes out before the action
            // itself.
            btnGift.setOnSingleClickListener {
                assistViewModel.sendItemGiftClick()
                assistViewModel.clickGift()
            }
            btnCta.setOnSingleClickListener {
                assistViewModel.sendItemOrderClickEvent()
                assistViewModel.clickCta()
            }
            // The system notification setting is read at click time, not cached, so a change the
            // user made in settings counts on the next tap.
            btnRestock.setOnSingleClickListener { assistViewModel.clickRestockButton(isNotificationEnabled()) }
            btnInquiry.setOnSingleClickListener { assistViewModel.clickInquiry() }
        }
    }

    /* ==========================
     * Helpers
     * ========================== */
    private fun showCallDialog(callNumber: String) {
        CallDialog.newInstance(PhoneCallListener(callNumber, this)).apply {
            show(supportFragmentManager, "call")
        }
    }

    /**
     * The order sheet's loading callbacks drive the activity's progress dialog. After an item is
     * added to the cart, the user can open the cart for the service type looked up from the
     * reported id.
     */
    private fun showProductOrderDialog(event: ProductDetailWebViewViewModel.ProductDetailEvent.ShowBottomSheetDialog) {
        ProductOrderDialogFragment.instance(event.item, event.seller, event.isGift, event.itemEntryPath).apply {
            listener = object : ProductOrderDialogFragment.Listener {
                override fun onLoading(isLoading: Boolean) {
                    if (isLoading) this@ProductDetailWebViewActivity.showDialog() else this@ProductDetailWebViewActivity.dismissDialog()
                }

                override fun showCartAddCompleteDialog(serviceTypeId: Int) {
                    this@ProductDetailWebViewActivity.showDialog(
                        title = "장바구니에 상품이 담겼습니다.",
                        negativeButton = "닫기",
                        positiveButton = "장바구니 가기",
                        positiveFunction = {
                            CartActivity.start(
                                this@ProductDetailWebViewActivity.binding.root.context,
                                ServiceType.getServiceTypeById(serviceTypeId)
                            )
                        },
                    )
                }
            }

            show(supportFragmentManager, "ProductOrderDialog")
        }
    }

    /**
     * Each call replaces the stored edit sheet. Both the close event and the confirm dialog's
     * positive action dismiss whichever sheet was shown last.
     */
    private fun showRenleRiaEditSheet(thumbnailURL: String, onCreateFolderClick: (String) -> Unit) {
        folderEditSheet = FolderNameDialog.newInstance(
            thumbnailURL = thumbnailURL,
            fromScreen = "folderSelect",
            onDialogListener = FolderActionListener(
                createFolder = onCreateFolderClick,
                activity = this
            )
        ).apply {
            show(supportFragmentManager, "renleRiaEditBottomSheetDialog")
        }
    }

    /**
     * Confirming dismisses the folder edit sheet; cancelling only closes this dialog and leaves
     * the sheet open.
     */
    internal fun showConfirmDialog(content: String, confirmText: String) {
        binding.root.context.showDialog(
            title = content,
            negativeButton = "취소",
            positiveButton = confirmText,
            positiveFunction = { folderEditSheet?.dismiss() }
        )
    }

    /**
     * Choosing "add new folder" asks the view model to open the edit sheet, and a folder tap hands
     * the chosen, possibly null, folder to moveRenleRia.
     */
    private fun showRenleRiaSelectSheet(folders: ArrayList<RenleRia>) {
        folderSelectSheet = FolderListDialog.newInstance(
            showAddNewFolder = true,
            folders = folders,
            onClickListener = object : FolderListDialog.FolderSelectListener{
                override fun onAddNewFolderClick() { assistViewModel.showWishEditFolderBottomSheet()
                }
                override fun onFolderClick(renleRia: RenleRia?) { assistViewModel.moveRenleRia(renleRia) }

            }
        ).apply {
            show(supportFragmentManager, "renleRiaSelectBottomSheetDialog")
        }
    }

    /**
     * The animation always starts from 0 and takes 800 ms. With end 1f the progress sweeps from 0
     * to 1; with end 0f it stays at 0, which shows the un-wished state.
     */
    internal fun playDibAnimation(end: Float) {
        ValueAnimator.ofFloat(0f, end).apply {
            addUpdateListener { animation -> binding.viewDibAnimation.progress = animation.animatedValue as Float }
            duration = 800L
            start()
        }
    }

    /**
     * This reads the app-level notification switch through NotificationManagerCompat; it does not
     * look at individual channels.
     */
    private fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun openLinkPage(url: String) {
        ChannelLauncher.open(this, "유입경로/상품상세", url)
    }

    /**
     * The activity reopens for the same item id with no seller, an empty entry path and the
     * recommend flag off, then finishes itself. Because start() also sets the top-product flag to
     * false and passes no service types, a top-product launch comes back as a normal one.
     */
    internal fun relaunchForItem() {
        start(
            context = binding.root.context,
            itemId = intent.getIntExtra(ARG_ITEM_ID, -1),
            sellerId = null,
            itemEntryPath = "",
            isRecommendProduct = false
        )

        finish()
    }

    private fun openSellerSelect(event: ProductDetailWebViewViewModel.ProductDetailEvent.MoveSellerSelectPage) {
        SellerSelectActivity.start(
            context = this,
            itemId = event.itemId,
            sellerId = event.sellerId,
            isGift = event.isGift,
            itemEntryPath = event.itemEntryPath
        )
    }

    /**
     * The headers are built inside a lifecycleScope coroutine, and the device id comes from
     * getSSAID. OnRefresh calls this again, so a refresh reloads the page with newly built
     * headers.
     */
    private fun loadWebUrl() {
        lifecycleScope.launch {
            val baseURL = getString(R.string.web_base_url)
            val headers = webViewModel.generateHeaders(
                appVersion = "8.56.0",
                udid = getSSAID()
            )

            binding.webView.loadUrl(assistViewModel.getQueryURL(baseURL), headers)
        }
    }

    /**
     * The seller id is added only when present. For example, item 12 with seller 3 gives the query
     * "item_id=12&seller_id=3", and a null seller gives "item_id=12".
     */
    private fun shareItem(itemId: Int, itemName: String, itemThumbnailImage: String, sellerId: Int?) {
        val url = if (sellerId != null) {
            "https://link.shopapp.example/item/?item_id=${itemId}&seller_id=${sellerId}"
        } else {
            "https://link.shopapp.example/item/?item_id=${itemId}"
        }

        shareManager.onShare(
            activity = this,
            lifecycleScope = lifecycleScope,
            data = ShareContent(
                appLink = url,
                shareMessage = "$itemName\n샵앱에서 주문해보세요!",
                socialMetaTitle = "$itemName, 샵앱에서 주문해보세요!",
                socialMetaImageUrl = itemThumbnailImage
            )
        )
    }

    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself. A null or empty URL falls
         * back to default loading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url?.toString()
            return if (!uri.isNullOrEmpty()) handleUri(uri) else false
        }

        /**
         * The progress bar stays visible from page start until onPageFinished hides it.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progress.visibility = View.GONE
        }

        private fun handleUri(url: String): Boolean {
            return when {
                // 앱 스킴 처리 (앱 내 딥링크 등)
                url.startsWith("shopapp://") -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    runCatching { startActivity(intent) }
                    true
                }

                // 전화 걸기 (다이얼러 열기)
                url.startsWith("tel:") -> {
                    runCatching {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    }
                    true
                }

                // Intent scheme 처리 (예: intent://...)
                url.startsWith("intent://") -> {
                    return startSchemeIntent(url)
                }

                else -> false
            }
        }

        /**
         * A malformed intent URI returns false, and the WebView then handles the URL itself.
         * Clearing component and selector and adding the BROWSABLE category makes the intent
         * resolve through ordinary browsable intent filters rather than a named target.
         */
        private fun startSchemeIntent(url: String): Boolean {
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (_: URISyntaxException) {
                return false
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null

            return try {
                startActivity(intent)
                true

            } catch (_: ActivityNotFoundException) {
                val pkg = intent.`package`
                if (pkg.isNullOrBlank()) {
                    false
                } else {
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))) }
                    true
                }
            }
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun nativePropertyFromApp() {
            // evaluateJavascript must run on the main thread, so the call is posted to the main
            // looper before the coroutine builds and sends the user info.
            Handler(Looper.getMainLooper()).post {
                lifecycleScope.launch {
                    val userInfo = buildUserInfoJson()
                    binding.webView.evaluateJavascript("window.nativePropertyFromApp($userInfo)", null)
                }
            }
        }

        /**
         * Both values go into the JSON as strings, so the selected-all-location flag reaches the
         * page as "true" or "false" and not as a JSON boolean.
         */
        suspend fun buildUserInfoJson(): String {
            val userAddress = assistViewModel.getUserAddress()
            val isUserSelectedAllLocation = assistViewModel.isUserSelectedAllLocation()

            return """
                {
                    "user_address": "$userAddress",
                    "is_user_selected_all_location": "$isUserSelectedAllLocation"
                }
                """
        }

        @JavascriptInterface
        fun openContactModalFromWeb(phone: String) { showCallDialog(phone) }

        @JavascriptInterface
        fun sendMixpanelEventFromWeb(jsonString: String) {
            // The raw JSON is logged and forwarded unchanged; this method does no parsing.
            Timber.d("sendMixpanelEventFromWeb: $jsonString")
            webViewModel.sendMixpanelEventFromWeb(jsonString)
        }

        @JavascriptInterface
        fun sendJalsanoEventFromWeb(jsonString: String) {
            Timber.d("sendJalsanoEventFromWeb: $jsonString")
            webViewModel.sendJalsanoEventFromWeb(jsonString)
        }

        @JavascriptInterface
        fun viewEventDataFromWeb(jsonString: String) {
            Timber.d("viewEventDataFromWeb: $jsonString")
            // The page's view-event JSON goes to webViewModel, and observeFlows collects that view
            // model's isViewEventPropertiesLoaded under the resumed variant.
            webViewModel.setViewEventProperties(jsonString)
        }
    }

    /**
     * true shows the activity's progress dialog and false dismisses it.
     */
    inner class ProgressDialogCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) showDialog() else dismissDialog()
        }
    }

    /**
     * Maps the wish state to the animation's end point: wished plays to 1f and unwished to 0f.
     */
    inner class WishStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            playDibAnimation(if (value) 1f else 0f)
        }
    }

    /**
     * Turns each view-model event into one UI action. OnRefresh reloads the page with new headers,
     * and the create-wish snackbar's button opens folder selection through
     * RenleRiaSheetFunctionReference. The sheet-related events at the end use safe calls, so they
     * do nothing when no sheet has been shown or after onDestroy has cleared the references.
     */
    internal fun handleEvent(event: ProductDetailWebViewViewModel.ProductDetailEvent) = when (event) {
        is ProductDetailWebViewViewModel.ProductDetailEvent.MoveBack -> finish()
        is ProductDetailWebViewViewModel.ProductDetailEvent.MoveHome -> MainActivity.returnToMain(this@ProductDetailWebViewActivity, MainActivity.ARG_TAB_HOME)
        is ProductDetailWebViewViewModel.ProductDetailEvent.OnRefresh -> loadWebUrl()
        is ProductDetailWebViewViewModel.ProductDetailEvent.OnShare -> shareItem(event.item.id, event.item.name, event.item.thumbnailImage, event.sellerId)
        is ProductDetailWebViewViewModel.ProductDetailEvent.MoveChannelTalkPage -> openLinkPage(event.url)

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowLoginDialog -> showLoginDialog()

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowCreateWishSnackBar -> binding.root.showSnackBar(
            emoji = event.emoji,
            message = event.message,
            description = event.description,
            buttonText = "폴더 선택",
            action = RenleRiaSheetFunctionReference(assistViewModel)
        )

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowDeleteWishSnackBar -> binding.root.showSnackBar(
            emoji = event.emoji,
            message = event.message
        )

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowBottomSheetDialog -> showProductOrderDialog(event)
        is ProductDetailWebViewViewModel.ProductDetailEvent.MoveSellerSelectPage -> openSellerSelect(event)
        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowRestockRequestDialog -> {
            // Confirming posts the restock request, and cancelling does nothing.
            val dialog = ConfirmItemDialog.newInstance(event.item, event.seller, object: ConfirmItemDialog.ConfirmListener {
                override fun request() { assistViewModel.postRestock() }
                override fun cancel() {}
            })

            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved; the dialog may then be missing after a restore.
            supportFragmentManager.beginTransaction().add(dialog, "requestRestockDialog").commitAllowingStateLoss()
        }

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowRestockRequestSuccessDialog -> {
            // The positive button opens the restock request list; closing just dismisses the
            // dialog.
            showDialog(
                title = "재입고 알림 신청 완료",
                description = "<b>[마이페이지 → 재입고 알림 신청내역]</b> 에서 재입고 알림 신청내역을 확인하실 수 있습니다.",
                negativeButton = "닫기",
                positiveButton = "신청내역 보러가기",
                positiveFunction = {RestockListActivity.start(this@ProductDetailWebViewActivity)}
            )
        }

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowPushPermissionDialog -> {
            showDialog(
                title = "앱 알림을 허용해주세요",
                description = "재입고 알림을 받기 위해<br/><b>앱 알림과 혜택/이벤트 알림</b>을 허용해주세요.",
                negativeButton = "닫기",
                positiveButton = "알림 설정하기",
                positiveFunction = {NotiSettingActivity.start(this@ProductDetailWebViewActivity)}
            )
        }

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowRestockReleaseDialog -> {
            // Only the positive button calls patchRestock; closing leaves the restock alert as it
            // was.
            showDialog(
                title = "알림을 해제할까요?",
                description = "알림을 해제하면 상품이 재입고 되어도<br>푸시알림을 받을 수 없어요.",
                negativeButton = "닫기",
                positiveButton = "해제하기",
                positiveFunction = { assistViewModel.patchRestock() }
            )
        }

        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowRenleRiaSelectBottomSheetDialog -> showRenleRiaSelectSheet(event.folders)
        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowRenleRiaEditBottomSheetDialog -> showRenleRiaEditSheet(event.thumbnailURL, event.createFolderClick)
        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowToastMessage -> {
            // The text is set before the show animation starts, so the toast never appears with
            // the previous message.
            binding.tvToastMessage.text = event.message
            binding.tvToastMessage.startShowAnimation()
        }

        is ProductDetailWebViewViewModel.ProductDetailEvent.CloseRenleRiaEditBottomSheetDialog -> folderEditSheet?.dismiss()
        is ProductDetailWebViewViewModel.ProductDetailEvent.CloseRenleRiaSelectBottomSheetDialog -> folderSelectSheet?.dismiss()
        is ProductDetailWebViewViewModel.ProductDetailEvent.AddNewRenleRia -> folderSelectSheet?.addNewRenleRia(event.renleRia)
        is ProductDetailWebViewViewModel.ProductDetailEvent.ShowFolderSelectBottomSheetToastMessage -> folderSelectSheet?.showToastMessage(event.message)
    }

    /**
     * The extra keys are private, so callers must launch this screen through start or
     * startTopProduct.
     */
    companion object {
        private const val ARG_IS_TOP_PRODUCT = "ARG_IS_TOP_PRODUCT"
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"
        private const val ARG_ITEM_ENTRY_PATH = "ARG_ITEM_ENTRY_PATH"
        private const val ARG_SERVICE_TYPE_IDS = "ARG_SERVICE_TYPE_IDS"
        private const val ARG_IS_RECOMMEND_PRODUCT = "ARG_IS_RECOMMEND_PRODUCT"

        /**
         * The seller extra is written only when sellerId is non-null, so the factory reads -1 when
         * it is absent. No service types are put here, so the factory gets an empty list.
         */
        fun start(context: Context, itemId: Int, sellerId: Int? = null, itemEntryPath: String = "", isRecommendProduct: Boolean = false) {
            val intent = Intent(context, ProductDetailWebViewActivity::class.java).apply {
                putExtra(ARG_IS_TOP_PRODUCT, false)
                putExtra(ARG_ITEM_ID, itemId)
                sellerId?.let { putExtra(ARG_SELLER_ID, it) }
                putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
                putExtra(ARG_IS_RECOMMEND_PRODUCT, isRecommendProduct)
            }

            context.startActivity(intent)
        }

        /**
         * Top-product launches set the flag to true and pass service-type ids but never a seller
         * or recommend flag, so those reach the factory as -1 and false.
         */
        fun startTopProduct(context: Context, itemId: Int, itemEntryPath: String = "", serviceTypeIds: ArrayList<Int> = ArrayList()) {
            val intent = Intent(context, ProductDetailWebViewActivity::class.java).apply {
                putExtra(ARG_IS_TOP_PRODUCT, true)
                putExtra(ARG_ITEM_ID, itemId)
                putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
                putIntegerArrayListExtra(ARG_SERVICE_TYPE_IDS, serviceTypeIds)
            }

            context.startActivity(intent)
        }
    }
}
