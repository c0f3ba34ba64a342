/*
 * Runs the my-page tab. It binds the data-binding layout to the fragment-scoped
 * MainMypageViewModel and the activity-shared MainViewModel, collects their flows into updater
 * objects, fills two Compose slots, and fills a banner pager and three menu lists whose rows are
 * decoded from JSON asset files. Clicks arrive from toolbar buttons, layout expressions, menu rows
 * and banner callbacks, and end in move* methods. Many of these record a click event, and the
 * account-related ones check isLogin before either starting an activity or showing the login
 * dialog. The banner adapter is rebuilt for each view, while the menu adapters last as long as the
 * fragment; banner auto-scroll stops in onPause and restarts from a posted task in onResume.
 */
package shaker.bar.com.presentation.view.main.mypage

import analytics3.BannerAdapter
import app.binding.ChannelLauncher
import shaker.bar.com.presentation.support.constant.CouponType
import app.repurchase.RepurchasedProductItemUiModel
import app.util.copyToClipboard
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.ui.theme.EvsanoTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.BufferedReader
import shaker.bar.com.R
import shaker.bar.com.domain.model.menu.RowMenu
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.ui.improve.ImproveActivity
import shaker.bar.com.presentation.ui.notice_list.NoticeListActivity
import shaker.bar.com.presentation.ui.repurchased_product.RepurchasedProductActivity
import shaker.bar.com.presentation.ui.update_list.UpdateListActivity
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.coupon.my.MyCouponActivity
import shaker.bar.com.presentation.view.emoji.ChangeEmojiActivity
import shaker.bar.com.presentation.view.invite.InviteActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.main.MainViewModel
import shaker.bar.com.presentation.view.notification.NotificationListActivity
import shaker.bar.com.presentation.view.passport.PassportFragment
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import shaker.bar.com.presentation.view.point.MyPointActivity
import shaker.bar.com.presentation.view.restock.RestockListActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.setting.SettingActivity
import shaker.bar.com.presentation.view.webview.PaymentRegisterWebViewActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class MainMypageFragment: BaseMypageFragment(R.layout.fragment_main_mypage) {

    /**
     * Scoped with viewModels(), so its state survives when the view is destroyed and recreated on
     * the back stack, and lasts only as long as this fragment instance.
     */
    val mypageViewModel: MainMypageViewModel by viewModels()
    /**
     * Obtained through activityViewModels(), so the cart count, the unread-notification flag and
     * the scroll-to-top signal come from the same instance the host activity and any other
     * fragment of that activity receive.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The menu adapters are created once per fragment instance, on first access in bindAdapters.
     * The banner adapter captures binding.pagerBanner, so it is created once per view and dropped
     * in onDestroyView. The menu adapters read asset files on the main thread.
     */
    private var bannerAdapterHolder: BannerAdapter? = null
    /**
     * Creates the adapter on first read and caches it in bannerAdapterHolder. After onDestroyView
     * clears the holder, the next read from bindAdapters builds a fresh adapter tied to the new
     * pagerBanner.
     */
    val bannerAdapter: BannerAdapter
        get() = bannerAdapterHolder ?: createBannerAdapter().also { bannerAdapterHolder = it }
    val accountAdapter: MenuAdapter by lazy { createAccountAdapter() }
    val infoAdapter: MenuAdapter by lazy { createInfoAdapter() }
    private val termsAdapter: MenuAdapter by lazy { createTermsAdapter() }

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created. It is shared by movePointPage and
     * moveProfilePage, and only an OK result triggers a refetch.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleLoginResult(result)
    }

    /**
     * Order matters: the binding variables are set first, so the observers, listeners, Compose
     * slots and adapters that follow all work against a bound layout. handleActionArgument runs
     * last, so a coupon redirect starts only after the screen is fully wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDataBinding()
        setViewModelObserver()
        setToolbarClickListeners()
        setView()
        bindAdapters()
        handleActionArgument()
    }

    /**
     * Drops the cached banner adapter, because it holds the pager of the view that is now
     * destroyed. Keeping it would bind the next view's pager to an adapter that still refers to
     * the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerAdapterHolder = null
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scroll while the tab is not resumed. onResume restarts it through
        // resumeBannerAutoScroll.
        bannerAdapter.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // The restart is posted to the root view's queue, so it runs after the current resume work
        // and layout pass instead of inside onResume itself.
        binding.root.post {
            resumeBannerAutoScroll()
        }
    }

    override fun getTabTitle(): String = "마이페이지 탭"

    private fun bindDataBinding() {
        // The view lifecycle owner ties layout observation to the view rather than the fragment.
        // Setting view = this lets layout expressions call this fragment's public methods.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.view = this
        binding.vm = mypageViewModel
    }

    private fun setToolbarClickListeners() {
        with(binding.toolbar) {
            // Search is recorded and opened with no login check, unlike the cart and invite
            // buttons below, which check login inside their move* methods.
            btnSearch.setOnSingleClickListener {
                mypageViewModel.clickToolbarSearchButton()
                moveSearchPage()
            }
            btnNotification.setOnSingleClickListener {
                // The handler is built with this fragment and invoked as a suspending call. It
                // runs in the fragment's lifecycleScope rather than the view's, so it is cancelled
                // only when the fragment is destroyed.
                lifecycleScope.launch { AlarmHistoryClickHandler(this@MainMypageFragment)() }
            }
            btnCart.setOnSingleClickListener {
                // The click is recorded before the login check, so logged-out taps are counted
                // too.
                mypageViewModel.clickToolbarCartButton()
                moveCartPage()
            }
        }
        binding.layoutInvite.setOnSingleClickListener {
            mypageViewModel.clickInviteButton()
            moveInvitePage()
        }
    }

    private fun setViewModelObserver() {
        // Each flow gets its own repeatOnCreated block, so one collector never waits on another.
        // collectLatest cancels an updater still handling an old value when a newer value arrives.
        repeatOnCreated {
            mypageViewModel.error.collectLatest(ErrorProcessorCoroutine(this@MainMypageFragment))
        }

        repeatOnCreated {
            mainViewModel.moveToScrollTop.collectLatest(ScrollToTopCollector(this@MainMypageFragment))
        }

        repeatOnCreated {
            mainViewModel.cartCount.collectLatest(CartCountUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mainViewModel.hasUnReadNotificationCount.collectLatest(NotificationCountUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mypageViewModel.isReviewableOrder.collectLatest(TagOneUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mypageViewModel.isShowNoticeTag.collectLatest(TagTwelveUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mypageViewModel.isShowUpdateNoticeTag.collectLatest(TagThirteenUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mypageViewModel.banners.collectLatest(BannerItemsUpdater(this@MainMypageFragment))
        }

        repeatOnCreated {
            mypageViewModel.passportExpirationDate.collectLatest(RemainingDaysUpdater(this@MainMypageFragment))
        }

        // Runs under repeatOnResumed, separate from the created-state collectors above, so the
        // main view event follows the resumed state rather than view creation.
        repeatOnResumed {
            mypageViewModel.sendMypageMainViewEvent()
        }
    }

    private fun setView() {
        setProfileCardCompose()
        setRepurchasedComposeView()
    }

    private fun handleActionArgument() {
        // Reads the host activity's intent, not fragment arguments. It therefore runs on every
        // view creation while that intent still carries the extra. Null or any value other than
        // "ARG_ACTION_MY_COUPON" is ignored. The coupon extra is removed once it is handled.
        val activityIntent = requireActivity().intent
        when (activityIntent.getStringExtra(MainActivity.ARG_ACTION)) {
            MainActivity.ARG_ACTION_MY_COUPON -> {
                activityIntent.removeExtra(MainActivity.ARG_ACTION)
                moveMyCouponPage()
            }
        }
    }

    private fun moveSearchPage() {
        startActivity(Intent(context, SearchActivity::class.java))
    }

    /**
     * Public and reached from outside this file's own listeners, for example through the layout
     * binding. Logged-out users see the login dialog instead.
     */
    fun moveNotificationPage() {
        if (mypageViewModel.isLogin.value) {
            NotificationListActivity.start(requireActivity())
        } else {
            requireActivity().showLoginDialog()
        }
    }

    private fun moveCartPage() {
        if (mypageViewModel.isLogin.value) {
            CartActivity.start(requireActivity())
        } else {
            requireActivity().showLoginDialog()
        }
    }

    private fun moveInvitePage() {
        if (mypageViewModel.isLogin.value) {
            startActivity(Intent(requireActivity(), InviteActivity::class.java))
        } else {
            requireActivity().showLoginDialog()
        }
    }

    /**
     * Only RESULT_OK refetches my-page info. A cancelled or other result leaves the displayed data
     * unchanged.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            mypageViewModel.fetchMyPageInfo()
        }
    }

    /**
     * Passed to PassportFragment as its callback, so closing the sheet's flow reloads my-page
     * info.
     */
    private fun refreshMypageInfo() {
        mypageViewModel.fetchMyPageInfo()
    }

    fun copyToClipboard(text: String) {
        requireActivity().copyToClipboard(text)
    }

    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
    }

    fun moveDeepLink(deepLink: String) {
        // An empty deep link is ignored. Any other value is parsed into an ACTION_VIEW intent and
        // started as is.
        if (deepLink.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            startActivity(intent)
        }
    }

    fun movePointPage() {
        // The click is recorded first. Logged-in users go through activityLauncher, so an OK
        // result refetches; logged-out users open the same screen with a plain startActivity and
        // get no refetch.
        mypageViewModel.clickMyPageMenu("내 포인트")
        if (mypageViewModel.isLogin.value) {
            activityLauncher.launch(Intent(requireActivity(), MyPointActivity::class.java))
        } else {
            startActivity(Intent(requireActivity(), MyPointActivity::class.java))
        }
    }

    fun moveMyCouponPage() {
        // Also reached from handleActionArgument, so the coupon click event is recorded on that
        // intent-driven path as well. The coupon list always opens with CouponType.PRODUCT.
        mypageViewModel.clickMyPageMenu("내 쿠폰")
        if (mypageViewModel.isLogin.value) {
            val context = binding.root.context
            MyCouponActivity.start(context, CouponType.PRODUCT)
        } else {
            requireActivity().showLoginDialog()
        }
    }

    fun moveReviewPage() {
        mypageViewModel.clickMyPageMenu("내 리뷰")
        if (mypageViewModel.isLogin.value) {
            // Passes the current value of userId at click time.
            ReviewListActivity.startMyReviewActivity(requireActivity(), mypageViewModel.userId.value)
        } else {
            requireActivity().showLoginDialog()
        }
    }

    private fun moveRestockPage() {
        if (mypageViewModel.isLogin.value) {
            startActivity(Intent(requireActivity(), RestockListActivity::class.java))
        } else {
            requireActivity().showLoginDialog()
        }
    }

    private fun moveOrderHistoryPage() {
        if (mypageViewModel.isLogin.value) {
            val intent = Intent(requireActivity(), PaymentHistoryActivity::class.java)
            // The "from" extra carries ServiceType.Partner.id, so the history screen is opened for
            // that service type.
            intent.putExtra("from", ServiceType.Partner.id)
            startActivity(intent)
        } else {
            requireActivity().showLoginDialog()
        }
    }

    private fun movePaymentRegisterPage() {
        if (mypageViewModel.isLogin.value) {
            val intent = Intent(requireActivity(), PaymentRegisterWebViewActivity::class.java)
            // The payment registration page receives evsanoPayURL as read from the view model at
            // click time.
            intent.putExtra("URL", mypageViewModel.evsanoPayURL)
            startActivity(intent)
        } else {
            requireActivity().showLoginDialog()
        }
    }

    fun moveTeamPage() {
        WebViewActivity.startTeamPage(requireActivity())
    }

    fun moveNoticePage() {
        startActivity(Intent(requireActivity(), NoticeListActivity::class.java))
    }

    fun moveUpdateListPage() {
        startActivity(Intent(requireActivity(), UpdateListActivity::class.java))
    }

    fun moveProposalPage() {
        startActivity(Intent(requireActivity(), ImproveActivity::class.java))
    }

    fun moveInquiryPage() {
        ChannelLauncher.open(requireActivity())
    }

    fun moveEntryInquiryPage() {
        WebViewActivity.startEntryInquiryPage(requireActivity())
    }

    fun moveBulkPurchaseContactUsPage() {
        WebViewActivity.startBulkPurchaseContactUsPage(requireActivity())
    }

    fun moveFaqPage() {
        WebViewActivity.startFaqPage(requireActivity())
    }

    fun moveTermsOfServicePage() {
        WebViewActivity.startTermsOfServicePage(requireActivity())
    }

    fun movePrivacyPolicyPage() {
        WebViewActivity.startPrivacyPolicyPage(requireActivity())
    }

    fun moveLocationPolicyPage() {
        WebViewActivity.startLocationPolicyPage(requireActivity())
    }

    fun moveOpenSourcePage() {
        WebViewActivity.startOpenSourcePage(requireActivity())
    }

    fun moveProfilePage() {
        if (mypageViewModel.isLogin.value) {
            // Uses activityLauncher, so returning from the emoji screen with RESULT_OK reloads the
            // profile data.
            activityLauncher.launch(Intent(requireActivity(), ChangeEmojiActivity::class.java))
        } else {
           requireActivity().showLoginDialog()
        }
    }

    fun moveSettingPage() {
        // The settings click is recorded even when the user is logged out and only sees the login
        // dialog.
        mypageViewModel.clickSettingButton()
        if (mypageViewModel.isLogin.value) {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        } else {
            requireActivity().showLoginDialog()
        }
    }

    fun moveLoginPage() {
        startActivity(Intent(requireActivity(), LoginPlatformActivity::class.java))
    }

    fun moveRepurchasedProductList() {
        mypageViewModel.clickRepurchasedProductMoreButton()

        // Not gated on login, and started through the activity rather than the fragment.
        requireActivity().startActivity(Intent(requireActivity(), RepurchasedProductActivity::class.java))
    }

    fun moveRepurchasedProductDetail(item: RepurchasedProductItemUiModel) {
        // The item's statusEventText becomes the event parameter before the detail page opens for
        // that product and seller.
        mypageViewModel.clickRepurchasedProduct(item.statusEventText)

        ProductDetailWebViewActivity.start(
            context = requireActivity(),
            itemId = item.productId,
            sellerId = item.sellerId,
        )
    }

    private fun setRepurchasedComposeView() {
        binding.layoutRepurchasedComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EvsanoTheme {
                    RepurchasedProductCardContent(this@MainMypageFragment)()
                }
            }
        }
    }

    private fun setProfileCardCompose() {
        binding.composeProfileCard.apply {
            // Same strategy as the repurchased slot: the composition is disposed with the view
            // tree's lifecycle, so each recreated view composes anew.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EvsanoTheme {
                    UserProfileCardContent(this@MainMypageFragment)()
                }
            }
        }
    }

    // Whether the view event for a single banner has already been sent
    private var bannerViewSent = false

    /**
     * The tag names the sheet inside the activity's fragment manager. The lambda refreshes my-page
     * info through refreshMypageInfo.
     */
    private fun showPassportSheet() {
        if (mypageViewModel.isLogin.value) {
            PassportFragment { refreshMypageInfo() }
                .show(requireActivity().supportFragmentManager, "passportBottomSheetDialog")
        } else {
            requireActivity().showLoginDialog()
        }
    }

    /**
     * Resumes the view model, then starts auto-scroll. When exactly one banner is present, the
     * view event for index 0 is sent once per fragment instance, because bannerViewSent is never
     * reset on view recreation. With 1 banner the first resume sends it and later resumes skip it;
     * with 3 banners nothing is sent here.
     */
    private fun resumeBannerAutoScroll() {
        mypageViewModel.resume()
        bannerAdapter.startAutoScroll()
        if (bannerAdapter.itemCount == 1 && !bannerViewSent) {
            mypageViewModel.sendBannerViewEvent(0)
            bannerViewSent = true
        }
    }

    /**
     * Reading bannerAdapter creates it for the current view. The first read of each menu adapter
     * decodes its asset file on the main thread.
     */
    private fun bindAdapters() {
        binding.pagerBanner.adapter = bannerAdapter
        binding.rvMenuAccount.adapter = accountAdapter
        binding.rvMenuInfo.adapter = infoAdapter
        binding.rvMenuTerms.adapter = termsAdapter
    }

    /**
     * Captures the current binding.pagerBanner, which is why this adapter is cached per view and
     * cleared in onDestroyView.
     */
    private fun createBannerAdapter(): BannerAdapter {
        return BannerAdapter(
            binding.pagerBanner,
            createBannerListener(),
            BannerAdapter.BannerType.Mypage,
        )
    }

    /**
     * Each of the three menu adapters gets its own listener instance, but all of them share the
     * position mapping in createMenuClickListener.
     */
    private fun createAccountAdapter(): MenuAdapter {
        return MenuAdapter(
            items = loadMenuRows(fileName = MENU_ACCOUNT_FILE),
            viewHolderListener = createMenuClickListener(),
        )
    }

    private fun createInfoAdapter(): MenuAdapter {
        return MenuAdapter(
            items = loadMenuRows(fileName = MENU_INFO_FILE),
            viewHolderListener = createMenuClickListener(),
        )
    }

    private fun createTermsAdapter(): MenuAdapter {
        return MenuAdapter(
            items = loadMenuRows(fileName = MENU_TERMS_FILE),
            viewHolderListener = createMenuClickListener(),
        )
    }

    /**
     * Reads the whole asset as text, and use closes the reader even if reading fails. A missing
     * file fails on open, and JSON that does not match RowMenu fails in decodeFromString. Either
     * failure propagates to whichever adapter is being created.
     */
    private fun loadMenuRows(fileName: String): List<RowMenu> {
        val json = requireActivity()
            .assets
            .open(fileName)
            .bufferedReader()
            .use(BufferedReader::readText)
        return Json.decodeFromString(ListSerializer(RowMenu.serializer()), json)
    }

    /**
     * One mapping serves all three lists, so a given value triggers the same action whichever list
     * reports it. The handled values are 1–4, 11–18 and 21–24; anything else, such as 5 or 0,
     * falls to else and does nothing. Values 21–24 open their pages without recording a menu
     * click.
     */
    private fun createMenuClickListener(): MenuAdapter.OnItemClickListener {
        return object : MenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    1 -> {
                        mypageViewModel.clickMyPageMenu("주문내역")
                        moveOrderHistoryPage()
                    }
                    2 -> {
                        mypageViewModel.clickMyPageMenu("재입고 알림 신청내역")
                        moveRestockPage()
                    }
                    3 -> {
                        mypageViewModel.clickMyPageMenu("모닝바페이 관리")
                        movePaymentRegisterPage()
                    }
                    4 -> {
                        mypageViewModel.clickMyPageMenu("여권 정보 관리")
                        // Opens the passport bottom sheet instead of an activity. The login check
                        // happens inside showPassportSheet.
                        showPassportSheet()
                    }
                    11 -> {
                        mypageViewModel.clickMyPageMenu("모닝바 소개")
                        moveTeamPage()
                    }
                    12 -> {
                        mypageViewModel.clickMyPageMenu("공지사항")
                        moveNoticePage()
                    }
                    13 -> {
                        mypageViewModel.clickMyPageMenu("업데이트 내역")
                        moveUpdateListPage()
                    }
                    14 -> {
                        mypageViewModel.clickMyPageMenu("개선 제안하기")
                        moveProposalPage()
                    }
                    15 -> {
                        mypageViewModel.clickMyPageMenu("1:1 문의하기")
                        moveInquiryPage()
                    }
                    16 -> {
                        mypageViewModel.clickMyPageMenu("제휴 및 입점 문의하기")
                        moveEntryInquiryPage()
                    }
                    17 -> {
                        mypageViewModel.clickMyPageMenu("대량구매 문의하기")
                        moveBulkPurchaseContactUsPage()
                    }
                    18 -> {
                        mypageViewModel.clickMyPageMenu("자주 묻는 질문")
                        moveFaqPage()
                    }
                    21 -> moveTermsOfServicePage()
                    22 -> movePrivacyPolicyPage()
                    23 -> moveLocationPolicyPage()
                    24 -> moveOpenSourcePage()
                    else -> Unit
                }
            }
        }
    }

    /**
     * The click, part-view and view events are forwarded unchanged to the view model. Item clicks
     * go through moveDeepLink, so an empty link is ignored, and page changes refresh the indicator
     * text later.
     */
    private fun createBannerListener(): BannerAdapter.BannerListener {
        return object : BannerAdapter.BannerListener {
            override fun sendBannerClickEvent(index: Int) {
                mypageViewModel.sendBannerClickEvent(index)
            }

            override fun sendBannerPartViewEvent(index: Int) {
                mypageViewModel.sendBannerPartViewEvent(index)
            }

            override fun sendBannerViewEvent(index: Int) {
                mypageViewModel.sendBannerViewEvent(index)
            }

            override fun onItemClick(deepLink: String) {
                moveDeepLink(deepLink)
            }

            override fun onPageSelected(position: Int) {
                scheduleIndicatorUpdate()
            }
        }
    }

    private fun scheduleIndicatorUpdate() {
        // A new main-looper Handler posts the update, so the indicator is read on a later
        // main-thread message rather than inside the page-selected callback.
        Handler(Looper.getMainLooper()).post {
            updateIndicatorText()
        }
    }

    private fun updateIndicatorText() {
        val indicatorCountInfo = bannerAdapter.getIndicatorCountInfo()
        // The first value goes through toInt before display, so a value such as 2.0 shows as 2. A
        // pair (2, 5) renders as "2" and " / 5".
        binding.indicator.tvCurrentPosition.text = indicatorCountInfo.first.toInt().toString()
        binding.indicator.tvTotalCount.text = " / " + indicatorCountInfo.second
    }

    companion object {
        /**
         * Takes no arguments; the coupon redirect comes from the host activity's intent rather
         * than fragment arguments.
         */
        fun newInstance(): MainMypageFragment {
            return MainMypageFragment()
        }

        /**
         * Asset file names read by loadMenuRows; each must hold a JSON array that decodes as a
         * list of RowMenu.
         */
        private const val MENU_ACCOUNT_FILE = "row_menu_mypage_account.json"
        private const val MENU_INFO_FILE = "row_menu_mypage_info.json"
        private const val MENU_TERMS_FILE = "row_menu_mypage_terms.json"
    }
}
