/*
 * Backs the main screen with login-gated user, cart and notification lookups, popup loading and ad
 * tracking, exposing every result as a read-only flow. Public methods launch work in
 * viewModelScope and emit into private mutable flows, which the screen collects through their
 * read-only views. Events arriving on EventBus.mutableEvents call the same refresh methods and set
 * the exit flag and popup state. The popups held in state flows are read later by the tracking
 * methods, which report views and clicks and forward clicks to any attached obleRiaBundle ad.
 */
package shaker.bar.com.presentation.view.main

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.domain.splash.PopupAdsLoader
import app.domain.model.BaseViewModel
import app.binding.EventBus
import app.domain.notification.GetNotificationsCountUseCase
import app.data.error.PlacementType
import app.prefs.AppPreferences
import app.promo.Popup
import app.api2.AppConfigApi
import app.api2.CartApi
import app.api2.LocationApi
import app.api2.UserApi
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import app.util.onSuccess
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val accountRepository: UserApi,
    private val cartRepository: CartApi,
    internal val etcRepository: AppConfigApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val notificationsCountUseCase: GetNotificationsCountUseCase,
    private val getPopupUseCase: PopupAdsLoader,
    internal val dataStoreUseCase: PreferencesManager,
    private val locationRepository: LocationApi
) : BaseViewModel() {

    /**
     * Tab indices are not in declaration order: the wish tab is 2 and the my-page tab is 3.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_SELLER = 1
        const val TAB_MYPAGE = 3
        const val TAB_WISH = 2
    }

    /**
     * Only the SetExitPossibilityTrue and SetExitPossibilityFalse bus events change this flag in
     * this class.
     */
    var isExitPossible : Boolean = false

    /**
     * Like the other MutableSharedFlow fields here, this has no replay, so an event emitted while
     * nothing collects is dropped rather than delivered later.
     */
    internal val exitToastFlow = MutableSharedFlow<ViewEvent>()
    val event = exitToastFlow.asSharedFlow()
    /**
     * Starts at -1 until setCurrentPage runs; as a StateFlow it does not re-notify collectors when
     * the same page is set twice.
     */
    private val mutableCurrentPage = MutableStateFlow(-1)
    val currentPage = mutableCurrentPage.asStateFlow()
    private val mutableNavigationId = MutableSharedFlow<Int>()
    val navigationId = mutableNavigationId.asSharedFlow()
    private val mutableMoveToScrollTop = MutableSharedFlow<Int>()
    val moveToScrollTop = mutableMoveToScrollTop.asSharedFlow()
    /**
     * Starts at 0 and keeps its last value while the user is logged out, because fetchCartCount
     * emits nothing then.
     */
    internal val mutableCartCount = MutableStateFlow(0)
    val cartCount = mutableCartCount.asStateFlow()
    private val mutableHasUnReadNotificationCount = MutableSharedFlow<Int>()
    val hasUnReadNotificationCount = mutableHasUnReadNotificationCount.asSharedFlow()
    internal val mutableCheckBenepiaAuth = MutableSharedFlow<Boolean>()
    val checkBenepiaAuth = mutableCheckBenepiaAuth.asSharedFlow()
    private val mutableDismissSnackBar = MutableSharedFlow<Boolean>()
    val isDismissSnackBar = mutableDismissSnackBar.asSharedFlow()
    private val mutableBenefitPopup = MutableSharedFlow<Boolean>()
    val isShowBenefitPopup = mutableBenefitPopup.asSharedFlow()
    /**
     * Holds a default Popup() rather than null, so the home popup tracking methods always have a
     * value to read, even before any SetPopup event.
     */
    internal val mutablePopup = MutableStateFlow(Popup())
    val popup = mutablePopup.asStateFlow()
    /**
     * Null until a SetNeSetExitPopup event arrives; the exit popup tracking methods do nothing
     * while it is null.
     */
    internal val mutableExitPopup = MutableStateFlow<Popup?>(null)
    val exitPopup = mutableExitPopup.asStateFlow()

        internal val mutableNesetAdsPopup = MutableSharedFlow<Boolean>()
        val nesetAdsPopup = mutableNesetAdsPopup.asSharedFlow()

        internal val mutableDeepLinkProcess = MutableSharedFlow<Any>()
        val isCheckDeepLinkProcess = mutableDeepLinkProcess.asSharedFlow()


    /**
     * The bus subscriptions are launched before the user load, so they are registered when
     * construction finishes.
     */
    init {
        observeMutableEvents()
        loadUserInfo()
    }

    /**
     * Returns without a request for logged-out users; the fetch flow is collected only so that it
     * runs.
     */
    private fun loadUserInfo() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) return@launch
            accountRepository.fetchUser(accountRepository.getUserId())
                .success {
                }
                .collect()
        }
    }

    // Asks again every 8 days while notifications stay disabled.
    private fun isPushPopupRequired(context: Context): Boolean {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        // currentDate carries the current time of day, while dates parsed from the stored string
        // fall at midnight.
        val calendar = Calendar.getInstance()
        val today = Date()
        calendar.time = today
        val currentDate = calendar.time

        // The stored value is a day-only string, so the comparison below works at whole-day
        // granularity against the current moment.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val appPreferences = AppPreferences(context)
        val savedPushNotiDate = appPreferences.pushNotiDate
        var ret = false

        // A first call with nothing stored shows the popup and schedules the next one: a call on
        // day D stores D+8.
        if (savedPushNotiDate.isEmpty()) {
            calendar.add(Calendar.DATE, 8)
            appPreferences.pushNotiDate = simpleDateFormat.format(calendar.time)
            ret = true
        } else {
            try {
                val pushNotiDate = simpleDateFormat.parse(savedPushNotiDate)
                // Equality only holds at the exact parsed instant; in practice after() decides, so
                // the popup returns on the stored day and every later day until it is reset.
                if (currentDate == pushNotiDate || currentDate.after(pushNotiDate)) {
                    calendar.add(Calendar.DATE, 8)
                    appPreferences.pushNotiDate = simpleDateFormat.format(calendar.time)
                    ret = true
                } else {
                    ret = false
                }
            } catch (e: ParseException) {
                // An unreadable stored date is replaced with today's date, without the 8-day
                // offset, and the popup is shown.
                appPreferences.pushNotiDate = simpleDateFormat.format(calendar.time)
                ret = true
            }
        }

        return ret
    }

    /**
     * Two independent collectors read the same bus; one handles MainMutableEvent here, and the
     * other passes the stream through EventTypeFlow and FilteringFlow into an EventCollector bound
     * to this model.
     */
    private fun observeMutableEvents() {
        viewModelScope.launch {
            // The filter keeps only MainMutableEvent instances, so the cast in map cannot fail.
            EventBus.mutableEvents
                .filter { it is MainMutableEvent }
                .map { it as MainMutableEvent }
                .collect { mainEvent ->
                    when (mainEvent) {
                        MainMutableEvent.FetchCartCount -> fetchCartCount()
                        // Both the cart count and the unread notification count are refreshed here.
                        MainMutableEvent.FetchAllUnRead -> {
                            fetchCartCount()
                            fetchHasUnReadNotifications()
                        }
                        MainMutableEvent.FetchUserInfo -> loadUserInfo()
                        MainMutableEvent.SetExitPossibilityFalse -> {
                            isExitPossible = false
                        }
                        MainMutableEvent.SetExitPossibilityTrue -> {
                            isExitPossible = true
                        }

                            is MainMutableEvent.SetPopup -> mutablePopup.value = mainEvent.popup
                            is MainMutableEvent.SetNeSetExitPopup -> {
                                mutableExitPopup.value = mainEvent.popup
                            }

                    }
                }
        }
        viewModelScope.launch {
            EventTypeFlow(FilteringFlow(EventBus.mutableEvents)).collect(EventCollector(this@MainViewModel))
        }
    }

    /**
     * Collectors of checkBenepiaAuth receive true on success and false both on failure and when
     * the flow completes without emitting.
     */
    fun checkBenepiaAuth(benepiaToken: String) {
        viewModelScope.launch {
            etcRepository.checkBenepiaAuth(benepiaToken)
                .onSuccess { mutableCheckBenepiaAuth.emit(true) }
                .failure {
                    mutableCheckBenepiaAuth.emit(false)
                }
                .onEmpty {
                    mutableCheckBenepiaAuth.emit(false)
                }
                .collect()
        }
    }

    /**
     * The popup id is stored before processPopupFlag runs, because collect suspends until the
     * check flow completes.
     */
    fun checkEventPopup(isCheckEventPopup: Boolean) {
        viewModelScope.launch {
            etcRepository.checkEventPopup(isCheckEventPopup, false)
                .onSuccess { dataStoreUseCase.setEventPopupId(it) }
                .collect()
            processPopupFlag(isCheckEventPopup)
        }
    }

    /**
     * Logged-out users always get false; logged-in users get the result of the date-based check,
     * which may also update the stored date.
     */
    fun checkPushPopup(context: Context) {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                val isPushPopupRequired = isPushPopupRequired(context)
                mutableBenefitPopup.emit(isPushPopupRequired)
            } else {
                mutableBenefitPopup.emit(false)
            }
        }
    }

    fun dismissSnackBar() {
        viewModelScope.launch {
            mutableDismissSnackBar.emit(true)
        }
    }


    fun fetchCartCount() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) return@launch
            cartRepository.getCartCount()
                .success { mutableCartCount.emit(it.count) }
                .collect()
        }
    }

    /**
     * Cancelling the previous job means only the most recent request can set the exit popup or
     * emit the toast.
     */
    fun fetchExitPopup() {

        job?.cancel()
        job = viewModelScope.launch {
            getPopupUseCase.invoke(PlacementType.POPUP_EXIT)
                .onStart {
                    clearExitPopup()
                }
                .success {
                    collectExitPopup(it)
                }
                .failure {
                    emitExitToast()
                }.collect()
        }
    }

    /**
     * Nothing is emitted for logged-out users, so collectors keep whatever count they last
     * received.
     */
    fun fetchHasUnReadNotifications() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) return@launch
            val count = notificationsCountUseCase()
            mutableHasUnReadNotificationCount.emit(count)
        }
    }

    /**
     * A successful load goes to collectDeepLinkPopup; a failure instead triggers
     * emitNesetAdsPopup.
     */
    fun fetchPopup() {
        viewModelScope.launch {
            getPopupUseCase.invoke(PlacementType.POPUP)
                .success {
                    collectDeepLinkPopup(it)
                }
                .failure {
                    emitNesetAdsPopup()
                }
                .collect()
        }
    }

    /**
     * A missing stored id is returned as an empty string, never null.
     */
    suspend fun getLastSentAdId(): String {
        return dataStoreUseCase.getLastSentAdId().orEmpty()
    }

    suspend fun isLogin() = accountRepository.isLogIn()

    // Shown when no location is selected yet or the stored flag asks for it.
    suspend fun isShowLocationPopup(): Boolean {
        val location = locationRepository.fetchSelectedLocation()
        val isEmpty = location.id == null
        val isShowPopup = dataStoreUseCase.isShowLocationPopup()
        return isEmpty || isShowPopup
    }

    /**
     * Any result other than true, null included, yields false.
     */
    suspend fun isValidated() = accountRepository.isValidated() == true

    fun moveToScrollTop(index: Int) {
        viewModelScope.launch {
            mutableMoveToScrollTop.emit(index)
        }
    }

    fun navigate(id: Int) {
        viewModelScope.launch {
            mutableNavigationId.emit(id)
        }
    }

    /**
     * Records the click with a flag for whether an ad bundle is attached, then reports the click
     * to that ad using its CTA button media spec id.
     */
    fun sendExitPopupButtonClickEvent() {
        exitPopup.value?.let {
            trackEventUseCase.exitPopupClickEvent(it.id, it.name, it.obleRiaBundle != null)

            it.obleRiaBundle?.let { bundle ->
                bundle.customAd.performClick(bundle.ctaButtonMediaSpecId)
            }
        }
    }

    /**
     * Same as the button handler, but the ad click uses the image media spec id.
     */
    fun sendExitPopupImageClickEvent() {
        exitPopup.value?.let {
            trackEventUseCase.exitPopupClickEvent(it.id, it.name, it.obleRiaBundle != null)

            it.obleRiaBundle?.let { bundle ->
                bundle.customAd.performClick(bundle.imageMediaSpecId)
            }
        }
    }

    /**
     * Records an impression on the attached ad, if any, after the view event is tracked.
     */
    fun sendExitPopupViewEvent() {
        exitPopup.value?.let {
            trackEventUseCase.exitPopupViewEvent(it.id, it.name, it.obleRiaBundle != null)

            it.obleRiaBundle?.customAd?.recordImpression()
        }
    }

    /**
     * Because popup starts as a default Popup(), this reports that default's id and name if called
     * before any SetPopup event.
     */
    fun sendHomePopupViewEvent() {
        trackEventUseCase.homePopupViewEvent(popup.value.id, popup.value.name, popup.value.obleRiaBundle != null)

        popup.value.obleRiaBundle?.customAd?.recordImpression()
    }

    fun sendHomePopupButtonClickEvent() {
        trackEventUseCase.homePopupClickEvent(popup.value.id, popup.value.name, popup.value.obleRiaBundle != null)

        popup.value.obleRiaBundle?.let { bundle ->
            bundle.customAd.performClick(bundle.ctaButtonMediaSpecId)
        }
    }

    fun sendHomePopupImageClickEvent() {
        trackEventUseCase.homePopupClickEvent(popup.value.id, popup.value.name, popup.value.obleRiaBundle != null)

        popup.value.obleRiaBundle?.let { bundle ->
            bundle.customAd.performClick(bundle.imageMediaSpecId)
        }
    }

    fun sendSellerMapTabClick() {
        trackEventUseCase.sellerMapTapClickEvent()
    }

    fun sendSearchTabClick() {
        trackEventUseCase.searchTapClickEvent()
    }

    fun sendWishListTabClick() {
        trackEventUseCase.wishListTapClickEvent()
    }

    fun sendMypageTabClick() {
        trackEventUseCase.myPageTapClickEvent()
    }

    fun setCurrentPage(page: Int) {
        viewModelScope.launch {
            mutableCurrentPage.emit(page)
        }
    }

    /**
     * 종료 안내멘트를 표시합니다.
     */
    fun showExitToast() {
        viewModelScope.launch {
            exitToastFlow.emit(ViewEvent.ShowExitToast)
        }
    }

    
    /**
     * Suspends the caller until the update flow finishes; the id is sent together with the current
     * user id.
     */
    suspend fun updateADID(adid: String) {
        accountRepository.updateADID(adid, accountRepository.getUserId())
            .onSuccess(AdIdSaver(this))
            .collect()
    }

    /**
     * The update result is not observed here.
     */
    fun updatePushSetting(isPushSetting: Boolean) {
        viewModelScope.launch {
            accountRepository.updatePushSetting(isPushSetting)
        }
    }

    /**
     * Events collected from event; in this class only ShowExitToast is emitted.
     */
    sealed interface ViewEvent {
        data class Refresh(val tabId: Int) : ViewEvent
        data class SetProgressVisible(val isVisible: Boolean) : ViewEvent
        data object ShowExitToast : ViewEvent
    }
}
