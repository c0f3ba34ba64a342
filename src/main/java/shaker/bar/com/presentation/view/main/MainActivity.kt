/*
 * MainActivity hosts the four main tabs in a ViewPager2 driven by the bottom navigation bar, and
 * runs the startup sequence for the app's main screen. Once the activity reaches CREATED, it
 * checks login and validation, possibly by going through the login screen. It then applies the
 * intent extras for tab, token and action, and finally shows either the location screen or the
 * push popup. Flows from MainViewModel and ObleRiaPopupViewModel, each collected in its own block,
 * drive tab changes, progress, popups, deep links and the exit flow. The companion object builds
 * the intents that reopen this screen with those extras.
 */
package shaker.bar.com.presentation.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.MainActivityBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.popup.AgreementDialog
import app.popup.PopupDialog
import app.binding.BackPressExitHandler
import app.binding.TodayReadChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.promo.Popup
import pager.MainHomeFragmentFactory
import settings.AppSettings
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.view.DeepLinkActivity
import shaker.bar.com.presentation.view.DeepLinkViewModel
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.location.LocationActivity
import shaker.bar.com.presentation.view.main.home.MainHomeFragment
import shaker.bar.com.presentation.view.main.mypage.MainMypageFragment
import shaker.bar.com.presentation.view.main.seller.MainSellerFragment
import shaker.bar.com.presentation.view.main.wish.MainWishFragment
import shaker.bar.com.presentation.view.obleria.ObleRiaPopupActivity
import shaker.bar.com.presentation.view.obleria.ObleRiaPopupViewModel
import shaker.bar.com.presentation.view.search.SearchActivity
import app.util.processError
import app.util.LifecycleUtils.repeatOnCreated
import app.util.showConfirmDialog
import app.util.vibrateClick

/**
 * The binding is created by BaseMainActivity from the layout passed here and cast to
 * MainActivityBinding in mainBinding.
 */
class MainActivity : BaseMainActivity(R.layout.activity_main) {

    // 뷰모델
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Used only for the ad popup: an emission from mainViewModel.nesetAdsPopup triggers its fetch,
     * and its ShowPopupEvent opens ObleRiaPopupActivity.
     */
    private val obleRiaViewModel: ObleRiaPopupViewModel by viewModels()

    // 뒤로 가기 핸들러
    internal val backPressHelper: BackPressExitHandler by lazy {
        // Lazy, so the handler is built on the first back press or ShowExitToast event rather than
        // while the activity is being constructed.
        BackPressExitHandler(this)
    }

    // 뷰 바인딩
    private val mainBinding get() = binding as MainActivityBinding

    override fun getPageType2(): String? = null

    // 위치서비스 화면 결과 - ActivityResult API
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLocationResult(result) }

    /**
     * Goes through locationLauncher so that closing the location screen runs onLocationResult and
     * then the push popup check; openLocationScreen below starts the same screen with no follow-up
     * step.
     */
    private fun openLocationForResult() {
        LocationActivity.start(this, locationLauncher)
    }

    /**
     * Reached after the benefit dialog flow ends, or when no benefit dialog is needed.
     * shouldShowPopup(true) reads, and may reset, the event popup's read-today record. ADID sync
     * runs whatever that result is.
     */
    internal fun checkEventPopups() {
        // 이벤트 팝업 표시 여부 (true)
        val readPopup = shouldShowPopup(true)
        mainViewModel.checkEventPopup(readPopup) // 이벤트 팝업 요청

        // 구글 ADID
        syncAdvertisingId()
    }

    private fun openLocationScreen() {
        // 위치 기반 서비스 화면으로 이동
        LocationActivity.start(this)
    }

    // Google ADID 처리
    private fun syncAdvertisingId() {
        // Runs in lifecycleScope, so it is cancelled with the activity. It stops if the user is
        // logged out, if no ID was obtained, or if the ID equals the last one sent. Example: last
        // sent "abc" and fetched "abc" means no update call.
        lifecycleScope.launch {
            if (!mainViewModel.isLogin()) return@launch

            // 구글 ADID 조회
            val adId = fetchAdvertisingId() ?: return@launch

            // 마지막 전송 ADID와 같은 경우 API 전송 안함
            if (adId == mainViewModel.getLastSentAdId()) return@launch

            // 구글 ADID API 전송
            mainViewModel.updateADID(adId)
        }
    }

    /**
     * A missing extra becomes an empty string, so the view model always receives a non-null value;
     * its checkBenepiaAuth flow later decides whether the welcome dialog at the observer appears.
     */
    private fun checkBenepiaToken() {
        // 베네피아 토큰 전달
        mainViewModel.checkBenepiaAuth(
            intent.getStringExtra(ARG_BENEPIA_TOKEN).orEmpty()
        )
    }

    /**
     * Runs on every emission of isCheckDeepLinkProcess and re-reads App.deepLink each time. A
     * trailing slash is removed so "x/" and "x" match the same route. The four tab routes go to
     * mainViewModel.navigate; any other path goes to DeepLinkActivity.checkDeepLink. Exceptions
     * are printed and swallowed.
     */
    internal fun handleDeepLink() {
        try {
            val path = App.deepLink.path?.removeSuffix("/").orEmpty()
            when (path) {
                DeepLinkViewModel.DeepLinkRoute.TAB_HOME.value -> {
                    // 홈(메인) 이동
                    mainViewModel.navigate(MainViewModel.TAB_HOME)
                }

                DeepLinkViewModel.DeepLinkRoute.TAB_STORE_MAP.value -> {
                    // 가게 지도 이동
                    mainViewModel.navigate(MainViewModel.TAB_SELLER)
                }

                DeepLinkViewModel.DeepLinkRoute.TAB_WISH.value -> {
                    // 찜 이동
                    mainViewModel.navigate(MainViewModel.TAB_WISH)
                }

                DeepLinkViewModel.DeepLinkRoute.TAB_MYPAGE.value -> {
                    // 마이 쉐이커 이동
                    mainViewModel.navigate(MainViewModel.TAB_MYPAGE)
                }

                else -> {
                    // 그외 딥링크 타는 경우 처리
                    DeepLinkActivity.checkDeepLink(mainBinding.root.context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only ARG_ACTION_LOCATION has its own branch; a missing or other action asks the view model
     * whether to show the location popup. If yes, the push popup check waits until the location
     * screen returns; if no, it runs at once.
     */
    private fun handleActionExtra() {
        // ActionExtra 처리
        when (intent.getStringExtra(ARG_ACTION)) {
            ARG_ACTION_LOCATION -> {
                // 위치서비스 연결
                openLocationScreen()
            }

            else -> {
                lifecycleScope.launch {
                    // 위치서비스 연결 팝업 표시여부
                    if (mainViewModel.isShowLocationPopup()) {
                        // 표시 O -> 위치서비스 연결 화면
                        openLocationForResult()
                    } else {
                        // 표시 X -> 푸시 알림 팝업
                        mainViewModel.checkPushPopup(mainBinding.root.context)
                    }
                }
            }
        }
    }

    /**
     * The extra defaults to true, so a plain start() checks login while restartMain and
     * returnToMain skip it unless asked. A logged-out user goes to login without a certification
     * request; a logged-in but unvalidated user goes with one. In both cases loadInitialData runs
     * later from onLoginResult.
     */
    private fun checkLoginAndLaunch() {
        // ArgExtra로 로그인 체크 여부
        val isProcessLoginCheck = intent.getBooleanExtra(ARG_IS_PROCESS_LOGIN_CHECK, true)

        if (isProcessLoginCheck) {
            // 로그인 여부 및 인증 여부 확인
            lifecycleScope.launch {
                if (!mainViewModel.isLogin()) {
                    // 로그인 돼있지 않으면 로그인 화면
                    launchLogin(false)
                } else if (!mainViewModel.isValidated()) {
                    // 인증되지 않은 경우 인증 요청과 함께 로그인 화면
                    launchLogin(true)
                } else {
                    // ArgExtra 처리
                    loadInitialData()
                }
            }
        } else {
            loadInitialData()
        }
    }

    // ARG_TAB 따라서 bnv 라우팅
    private fun applyTabExtra() {
        // An empty or unknown tab value selects nothing, leaving the pager where it is; this is
        // the inverse of tabIdToArgTab.
        when (intent.getStringExtra(ARG_TAB).orEmpty()) {
            ARG_TAB_SELLER_MAP -> selectBottomTab(MainViewModel.TAB_SELLER)
            ARG_TAB_WISH -> selectBottomTab(MainViewModel.TAB_WISH)
            ARG_TAB_MYPAGE -> selectBottomTab(MainViewModel.TAB_MYPAGE)
            ARG_TAB_HOME -> selectBottomTab(MainViewModel.TAB_HOME)
        }
    }

    // 구글 AD 아이디 가져오기
    private suspend fun fetchAdvertisingId(): String? = withContext(Dispatchers.IO) {
        val idInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(this@MainActivity)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
        if (idInfo.isLimitAdTrackingEnabled) "00000000-0000-0000-0000-000000000000" else idInfo.id
    }

    // 탭 번호를 ARG_TAB 값으로 변환
    internal fun tabIdToArgTab(tabId: Int): String = when (tabId) {
        MainViewModel.TAB_HOME -> ARG_TAB_HOME
        MainViewModel.TAB_SELLER -> ARG_TAB_SELLER_MAP
        MainViewModel.TAB_WISH -> ARG_TAB_WISH
        MainViewModel.TAB_MYPAGE -> ARG_TAB_MYPAGE
        else -> ""
    }

    // 초기 실행 동작 로드하기
    private fun loadInitialData() {
        // ArgExtra 처리 (라우팅)
        applyTabExtra()

        // 베네피아 토큰 전달
        checkBenepiaToken()

        // Action handling comes last, after tab routing and the token hand-off, because it may
        // open another screen or popup on top.
        handleActionExtra() // Action 처리
    }

    // 알람 권한 체크 함수
    private fun areNotificationsEnabled2(): Boolean {
        // Reads the system-level notification state at call time, so the saved push setting
        // follows what the user actually allowed even when a permission request was denied.
        return NotificationManagerCompat.from(mainBinding.root.context).areNotificationsEnabled()
    }

    // ActivityResult - 알림 설정 권한
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onNotificationSettingsReturn(result) }

    // ActivityResult - 위치서비스 화면 복귀 후 푸시 알림 팝업 체크
    private fun onLocationResult(result: ActivityResult) {
        // The result code and data are not read; the push popup check runs however the location
        // screen was closed.
        mainViewModel.checkPushPopup(mainBinding.root.context)
    }

    // ActivityResult - 로그인
    private fun onLoginResult(result: ActivityResult) {
        // Runs whether login succeeded or was cancelled, because the result code is not inspected.
        loadInitialData()
    }

    private fun launchLogin(isRequestCertification: Boolean) {
        val intent = LoginPlatformActivity.createIntent(this, isRequestCertification)
        // loginLauncher is declared further down but, as a property initializer, it is registered
        // during construction as the Activity Result API requires, so it is ready by the time this
        // runs.
        loginLauncher.launch(intent)
    }

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLoginResult(result) }

    /**
     * The granted/denied map is not read; notification state is read back through
     * areNotificationsEnabled2 instead, which also covers the settings-page path.
     */
    private fun onNotificationSettingsReturn(permissions: Map<String, Boolean>) {
        // 이벤트 팝업 보여줄지 체크
        checkEventPopups()

        // 푸시 알림 상태 업데이트
        mainViewModel.updatePushSetting(areNotificationsEnabled2())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_NATIVE_AGREEMENT is handled, with the same two steps as
        // onNotificationSettingsReturn; other codes go only to super.
        when (requestCode) {
            REQUEST_CODE_NATIVE_AGREEMENT -> {
                // 이벤트 팝업 보여줄지 체크
                checkEventPopups()

                // 푸시 알림 상태 업데이트
                mainViewModel.updatePushSetting(areNotificationsEnabled2())
            }
        }
    }

    fun openObleRiaPopup(placementCode: String) {
        ObleRiaPopupActivity.start(this, placementCode)
    }

    /**
     * The exit popup's read-today record decides the path. If it is not read today and exit is
     * allowed, or if it was already read today, the press goes to backPressHelper. If it is not
     * read today and exit is not yet allowed, the exit popup is fetched and arrives through
     * exitPopup. Example: the first press of the day fetches the popup; after its left button sets
     * isExitPossible, the next press goes to the helper.
     */
    private fun handleBackPress() {
        val readPopup = shouldShowPopup(false) // 당일 그만보기 체크
        if (readPopup && mainViewModel.isExitPossible) {
            backPressHelper.onBackPressed()
        } else if (readPopup) {
            mainViewModel.fetchExitPopup() // 앱 종료 팝업 API 요청
        } else {
            backPressHelper.onBackPressed()
        }
    }

    /**
     * Setting selectedItemId makes BottomNavigationView call onBottomNavItemSelected, which moves
     * the pager. Any index other than the four tab constants throws, so navigationId and ARG_TAB
     * values must map to real tabs.
     */
    internal fun selectBottomTab(position: Int) {
        mainBinding.bottomNavigation.selectedItemId = when (position) {
            MainViewModel.TAB_HOME -> R.id.navigation_home
            MainViewModel.TAB_SELLER -> R.id.navigation_seller_map
            MainViewModel.TAB_WISH -> R.id.navigation_wish_shaker
            MainViewModel.TAB_MYPAGE -> R.id.navigation_my_shaker
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun setView() {
        // 뒤로가기 콜백 처리
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    private fun setupBottomNavAndPager() {
        // bnv 셋업 & 클릭 시 화면 이동
        mainBinding.bottomNavigation.setOnItemSelectedListener(::onBottomNavItemSelected)
        // Pager positions are the TAB_* constants themselves. createFragment throws for any other
        // value and getItemCount is 4, so the tab constants must be 0 to 3 for each page to be
        // reachable.
        mainBinding.viewPager.apply {
            isUserInputEnabled = false // 좌우 스와이프 금지
            offscreenPageLimit = 4 // 메모리에 4개의 화면 모두 그려둠
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment = when (position) {
                    MainViewModel.TAB_HOME -> MainHomeFragment()
                    MainViewModel.TAB_SELLER -> MainSellerFragment()
                    MainViewModel.TAB_WISH -> MainWishFragment()
                    MainViewModel.TAB_MYPAGE -> MainMypageFragment()
                    else -> throw IndexOutOfBoundsException()
                }

                override fun getItemCount(): Int = 4
            }
        }
    }

    /**
     * The return value tells the bottom bar whether to highlight the item, and is true only when
     * the page actually changes. Search opens SearchActivity and returns false, so the current tab
     * stays highlighted. An unknown item falls back to the current page and so hits the
     * scroll-to-top branch. Tab click events are sent for seller, wish and mypage, not for home.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        this@MainActivity.vibrateClick() // 짧은 진동
        var itemSelected = false

        val page = when (item.itemId) {
            R.id.navigation_home -> {
                MainViewModel.TAB_HOME
            }

            R.id.navigation_seller_map -> {
                mainViewModel.sendSellerMapTabClick()
                MainViewModel.TAB_SELLER
            }

            R.id.navigation_wish_shaker -> {
                mainViewModel.sendWishListTabClick()
                MainViewModel.TAB_WISH
            }

            R.id.navigation_my_shaker -> {
                mainViewModel.sendMypageTabClick()
                MainViewModel.TAB_MYPAGE
            }

            R.id.navigation_search -> {
                mainViewModel.sendSearchTabClick()
                SearchActivity.start(this@MainActivity) // 검색 화면
                return false
            }

            else -> {
                mainViewModel.currentPage.value
            }
        }

        // Example: on TAB_HOME, tapping seller gives TAB_SELLER, which differs from the current
        // page, so the view model and pager move without animation and the method returns true;
        // tapping home again scrolls home to the top and returns false.
        if (page == mainViewModel.currentPage.value) {
            // 선택한 화면과 현재 화면이 같으면 스크롤 맨위로
            mainViewModel.moveToScrollTop(page)
        } else {
            // 페이지 이동
            mainViewModel.setCurrentPage(page)
            mainBinding.viewPager.setCurrentItem(page, false)
            itemSelected = true
        }
        return itemSelected
    }

    // 뷰모델 흐름 관측
    private fun observeViewModelFlows() {
        // 에러 처리
        repeatOnCreated(this) {
            // Each flow gets its own repeatOnCreated block so the collectors run independently and
            // a busy one does not hold up the others.
            mainViewModel.error.collectLatest { error ->
                this@MainActivity.processError(error)
            }
        }

        repeatOnCreated(this) {
            // ShowExitToast is treated like a back press on the helper. Refresh relaunches this
            // screen through returnToMain on the event's tab, with no action and no login check.
            mainViewModel.event.collectLatest { event ->
                if (event is MainViewModel.ViewEvent.ShowExitToast) {
                    // 2번 클릭 시 앱종료되는 토스트
                    backPressHelper.onBackPressed()
                }

                if (event is MainViewModel.ViewEvent.SetProgressVisible) {
                    // 로딩 화면 표시 여부
                    mainBinding.progress.visibility =
                        if (event.isVisible) View.VISIBLE else View.GONE
                }

                if (event is MainViewModel.ViewEvent.Refresh) {
                    returnToMain(this@MainActivity, tabIdToArgTab(event.tabId))
                }
            }
        }

        // bnv 화면 이동 처리
        repeatOnCreated(this) {
            // Every emitted id goes through selectBottomTab, which throws for ids outside the four
            // tabs.
            mainViewModel.navigationId.collectLatest { navId ->
                selectBottomTab(navId)
            }
        }

        // 베네피아 환영 팝업
        repeatOnCreated(this) {
            mainViewModel.checkBenepiaAuth.collectLatest { isBenepiaMember ->
                if (isBenepiaMember) {
                    // Shown only when the emitted value is true; the message is a fixed string
                    // passed to showConfirmDialog.
                    this@MainActivity.showConfirmDialog(
                        "\ubca0\ub124\ud53c\uc544 \ud68c\uc6d0\ub2d8 \ubc18\uac11\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc591\ud55c \uc8fc\ub958\ub97c \ubca0\ub124\ud53c\uc544 \ud3ec\uc778\ud2b8\ub85c \uad6c\ub9e4\ud558\uc5ec \uac00\uae4c\uc6b4 \ub9e4\uc7a5\uc73c\ub85c \ubc30\uc1a1 \ubc1b\uc544\ubcf4\uc138\uc694."
                    )
                }
            }
        }

        // 홈 광고 팝업
        repeatOnCreated(this) {
            mainViewModel.popup.collectLatest { popup ->
                showHomePopup(popup)
            }
        }

        // 네스트 광고 팝업
        repeatOnCreated(this) {
            // The emitted value is ignored; each emission starts a fresh fetch whose result
            // returns through obleRiaViewModel.eventFlow below.
            mainViewModel.nesetAdsPopup.collectLatest {
                obleRiaViewModel.fetchObleRiaPopup()
            }
        }

        // 딥링크 타는 중인지 확인
        repeatOnCreated(this) {
            mainViewModel.isCheckDeepLinkProcess.collectLatest {
                handleDeepLink() // 뎁스별로 라우팅
            }
        }

        // 혜택 정보 수신 동의 팝업 표시 여부
        repeatOnCreated(this) {
            // The agreement dialog's buttons end up in checkEventPopups too, through onDisAgree or
            // the permission result, so event popups are checked on both branches unless the
            // settings page is opened.
            mainViewModel.isShowBenefitPopup.collectLatest { isShow ->
                if (isShow) {
                    showBenefitDialog()
                } else {
                    checkEventPopups() // 안쓴다하면 이벤트 팝업 체크
                }
            }
        }

        // 네스트 광고 팝업 이벤트
        repeatOnCreated(this) {
            // Only ShowPopupEvent is acted on; every other event type is ignored.
            obleRiaViewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is ObleRiaPopupViewModel.PopupEvent.ShowPopupEvent -> {
                        // 네스트 광고 팝업 화면 열기
                        openObleRiaPopup(event.placementCode)
                    }

                    else -> {}
                }
            }
        }

        // 앱 종료 관련 팝업
        repeatOnCreated(this) {
            // A null popup is passed through, and showExitPopup returns early on it.
            mainViewModel.exitPopup.collectLatest { popup ->
                showExitPopup(popup)
            }
        }
    }

    // 당일 그만보기 체크
    private fun shouldShowPopup(isEventPopup: Boolean): Boolean {
        // Returns false only when the stored day is still today and the popup was marked read
        // today. Example: marked read yesterday gives isStillToday false, so the result is true
        // and the stale mark is reset. The boolean picks the record: true for event and home
        // popups, false for the exit popup.
        val checker = TodayReadChecker.Builder(this, isEventPopup).build()
        val shouldShow = !(checker.isStillToday() && checker.isTodayRead())

        // 당일 날짜가 아닌 경우 todayRead 리셋
        if (shouldShow && !checker.isStillToday()) {
            checker.resetTodayRead()
        }

        return shouldShow
    }

    internal fun showBenefitDialog() {
        // No dialog is added once the activity is finishing; commitAllowingStateLoss lets the add
        // go through even after the state has been saved.
        if (isFinishing) return

        val dialog = AgreementDialog.newInstance(object : AgreementDialog.AgreementCallback {
            override fun onAgree() {
                // API 33 and above have a runtime POST_NOTIFICATIONS permission, whose result goes
                // to onNotificationSettingsReturn; older versions open the app's settings page
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
                } else {
                    AppSettings.openAppSetting(mainBinding.root.context)
                }
            }

            override fun onDisAgree() {
                checkEventPopups() // 이벤트 팝업 출력
            }
        })

        supportFragmentManager.beginTransaction()
            .add(dialog, "BenefitDialog")
            .commitAllowingStateLoss()
    }

    // 홈 광고 팝업 표시
    internal fun showHomePopup(data: Popup) {
        // Uses the same true record as shouldShowPopup(true) and hands it to the dialog through
        // setCheckRead. View, image and right-button events are forwarded to the view model; left
        // and close do nothing here.
        val checker = TodayReadChecker.Builder(this, true).build()
        val builder = PopupDialog.Builder(this, true).apply {
            setData(data)
            setCheckRead(checker)
            setPopupListener(object : PopupDialog.PopupListener {
                override fun onPopupView() {
                    mainViewModel.sendHomePopupViewEvent()
                }

                override fun onImageClick() {
                    mainViewModel.sendHomePopupImageClickEvent()
                }

                override fun onLeftButtonClick() {}

                override fun onRightButtonClick() {
                    mainViewModel.sendHomePopupButtonClickEvent()
                }

                override fun onCloseButtonClick() {

                }
            })
        }
        builder.build().execute()
    }

    // 종료 광고 팝업 표시
    internal fun showExitPopup(data: Popup?) {
        // Per the note below, id -1 means no popup is shown; mainViewModel.showExitToast is called
        // instead, and the method returns before building a dialog.
        if (data == null) return
        // 팝업 미노출 시, 다시 한번 더 종료시도 시 앱종료
        if (data.id == -1) {
            mainViewModel.showExitToast()
            return
        }

        // Uses the false record, the same one handleBackPress checks through
        // shouldShowPopup(false).
        val checker = TodayReadChecker.Builder(this, false).build()
        val builder = PopupDialog.Builder(this, false).apply {
            setData(data)
            setCheckRead(checker)
            setPopupListener(object : PopupDialog.PopupListener {
                override fun onPopupView() {
                    mainViewModel.sendExitPopupViewEvent()
                }

                override fun onImageClick() {
                    mainViewModel.sendExitPopupImageClickEvent()
                }

                // Once this is set, the next back press in handleBackPress goes to backPressHelper
                // instead of fetching the popup again.
                override fun onLeftButtonClick() {
                    // 왼쪽 버튼 클릭 시, 종료 가능 변수 변경
                    mainViewModel.isExitPossible = true
                }

                override fun onRightButtonClick() {
                    mainViewModel.sendExitPopupButtonClickEvent()
                }

                override fun onCloseButtonClick() {

                }
            })
        }
        builder.build().execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The home tab's pager pages belong to this activity's fragment manager, which restores
        // them in super.onCreate, so their factory is installed before it.
        supportFragmentManager.fragmentFactory = MainHomeFragmentFactory()
        super.onCreate(savedInstanceState)

        // The back callback, bottom bar and pager are set up before the observers, since the
        // navigationId collector calls selectBottomTab, which relies on the listener and the
        // adapter.
        setView()
        setupBottomNavAndPager()
        // Observers are set up before checkLoginAndLaunch starts the requests whose results they
        // display. They collect from CREATED on (just after onCreate), so the checks start then too:
        // a result ready at once (stored values already read) would otherwise find no collector.
        observeViewModelFlows()
        lifecycleScope.launch { lifecycle.withCreated { checkLoginAndLaunch() } } // 사용자 타당성 체크
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume, so the values update when the user returns from other
        // screens.
        mainViewModel.fetchCartCount()
        mainViewModel.fetchHasUnReadNotifications()
    }

    override fun onStop() {
        super.onStop()

        // Any showing snack bar is dismissed once the activity is no longer visible.
        mainViewModel.dismissSnackBar()
    }

    companion object {
        /**
         * Matched in onActivityResult, which repeats the event popup check and the push setting
         * update.
         */
        private const val REQUEST_CODE_NATIVE_AGREEMENT = 53

        const val ARG_TAB = "ARG_TAB"

        const val ARG_ACTION = "ARG_ACTION"
        const val ARG_ACTION_LOCATION = "ARG_ACTION_LOCATION"
        const val ARG_ACTION_MY_COUPON = "ARG_ACTION_MY_COUPON"

        /**
         * Read with a default of true in checkLoginAndLaunch, so only an explicit false skips the
         * login check.
         */
        const val ARG_IS_PROCESS_LOGIN_CHECK = "ARG_IS_PROCESS_LOGIN_CHECK"

        const val ARG_TAB_HOME = "ARG_TAB_HOME"
        const val ARG_TAB_SELLER_MAP = "ARG_TAB_SELLER_MAP"
        const val ARG_TAB_WISH = "ARG_TAB_WISH"
        const val ARG_TAB_MYPAGE = "ARG_TAB_MYPAGE"

        /** 메인 화면을 전부 + 뒤에 흐트려져 있는 activity 를 종료 한 후 다시 시작
         * @param checkAutoLogin - 로그인 확인 여부
         */
        fun restartMain(context: Context, argTab: String = "", checkAutoLogin: Boolean = false) {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task and starts this
            // one as the new root, so onCreate and the whole startup sequence run again.
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(ARG_TAB, argTab)
                putExtra(ARG_IS_PROCESS_LOGIN_CHECK, checkAutoLogin)

                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            })
        }

        /** 메인 화면으로 화면 전환하여 redirect 하는 함수
         */
        fun returnToMain(
            context: Context,
            argTab: String = "",
            argAction: String = "",
            checkAutoLogin: Boolean = false
        ) {
            // Contexts that are not an Activity start nothing. CLEAR_TOP removes the activities
            // above an existing MainActivity in the task.
            if (context is Activity) {
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    putExtra(ARG_TAB, argTab)
                    putExtra(ARG_ACTION, argAction)
                    putExtra(ARG_IS_PROCESS_LOGIN_CHECK, checkAutoLogin)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
        }

        /** 홈 화면으로 이동 */
        fun start(context: Context) {
            // No extras are set, so the login check defaults on, no tab is selected and no action
            // runs.
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /** benepia 에서 이동 */
        private const val ARG_BENEPIA_TOKEN: String = "ARG_BENEPIA_TOKEN"

        /**
         * The token is read by checkBenepiaToken during loadInitialData.
         * overridePendingTransition(0, 0) turns off the transition animation for this launch.
         */
        fun startBenepia(activity: Activity, token: String) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(ARG_BENEPIA_TOKEN, token)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            activity.overridePendingTransition(0, 0)
        }
    }
}
