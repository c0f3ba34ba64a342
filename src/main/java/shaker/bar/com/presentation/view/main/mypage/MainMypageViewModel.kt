/*
 * Backs the my-page tab: it loads login state, profile, membership, points, coupons, repurchased
 * products and banners from the injected repositories and exposes each value as a read-only flow
 * for the screen. Loading starts in init with the event listener, login state and version label,
 * then resume refreshes the account-bound data only when the login flag is already true, while
 * banners load for every user. Every loader launches its own coroutine in viewModelScope, so these
 * requests run side by side and finish in any order. The click and view methods only forward fixed
 * arguments or the tapped banner to TrackEventUseCase.
 */
package shaker.bar.com.presentation.view.main.mypage

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import analytics3.BannerAdapter
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.api2.EventInvitationApi
import app.api2.MembershipApi
import app.api2.UserApi
import app.binding.EventBus
import app.compose.UserProfileCardUiModel
import app.compose.UserProfileInfoUiModel
import app.compose.UserProfileMembershipUiModel
import app.data.error.BannerPlacement
import app.data.error.ReviewEvent
import app.domain.model.BaseViewModel
import app.promo.Banner
import app.repurchase.RepurchasedProductCardUiModel
import app.repurchase.RepurchasedProductItemUiModel
import app.util.formatPurchaseTimeAgo
import app.util.remainingDays
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.text.DecimalFormat

@HiltViewModel
class MainMypageViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val eventRepository: EventInvitationApi,
    private val bannerRepository: BannerApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val membershipRepository: MembershipApi
) : BaseViewModel() {

    private var _login = MutableStateFlow(false)
    val isLogin: StateFlow<Boolean> = _login.asStateFlow()

    private val _cartItemCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartItemCount.asStateFlow()

    private var _versionName = MutableStateFlow("")
    val versionInfo: StateFlow<String> = _versionName.asStateFlow()

    private var _userId = MutableStateFlow(0)
    val userId: StateFlow<Int> = _userId.asStateFlow()

    private var _point = MutableStateFlow("0")
    val point: StateFlow<String> = _point.asStateFlow()

    private var _reviewCount = MutableStateFlow("0")
    val reviewCount: StateFlow<String> = _reviewCount.asStateFlow()

    private var _totalCouponCount = MutableStateFlow("0")
    val couponCount: StateFlow<String> = _totalCouponCount.asStateFlow()

    private var _rewardPoint = MutableStateFlow(0)
    val rewardPoint: StateFlow<Int> = _rewardPoint.asStateFlow()

    /**
     * Has no replay, so a value emitted while nothing collects is dropped, not held for a later
     * subscriber as the StateFlow fields are.
     */
    private var _passportExpirationDate = MutableSharedFlow<String?>()
    val passportExpirationDate: SharedFlow<String?> =
        _passportExpirationDate.asSharedFlow()

    private val _existReviewbleOrder = MutableStateFlow(false)
    val isReviewableOrder: StateFlow<Boolean> = _existReviewbleOrder.asStateFlow()

    private val _isNoticeExist = MutableStateFlow(false)
    val isShowNoticeTag: StateFlow<Boolean> = _isNoticeExist.asStateFlow()

    private val _isServiceUpdateExist = MutableStateFlow(false)
    val isShowUpdateNoticeTag: StateFlow<Boolean> = _isServiceUpdateExist.asStateFlow()

    private val _banners = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = _banners.asStateFlow()

    private val _membershipCardState = MutableStateFlow<UserProfileMembershipUiModel?>(null)
    private val _userProfile = MutableStateFlow(
        UserProfileInfoUiModel("", "", "")
    )

    /**
     * Lazily starts the combine on the first collector and keeps it running until viewModelScope
     * ends; the initial value matches the empty profile with no membership, so the card starts
     * blank.
     */
    val userProfileCardUiModel =
        combine(_userProfile, _membershipCardState) { userProfile, membershipCardState ->
            UserProfileCardUiModel(
                userProfileInfoUiModel = userProfile,
                userProfileMembershipUiModel = membershipCardState
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = UserProfileCardUiModel(
                UserProfileInfoUiModel("", "", ""),
                null
            )
        )

    private val _repurchasedProductState = MutableStateFlow<RepurchasedProductCardUiModel?>(null)
    val repurchasedProductCardUiModel = _repurchasedProductState.asStateFlow()

    /**
     * Stays empty until fetchMyPageInfo succeeds, then holds the payment-settings URL from the
     * last successful response.
     */
    var evsanoPayURL: String = ""

    /**
     * loadUserState must set the login flag before resume can load account data, since resume
     * reads that flag directly.
     */
    init {
        observeEvents()
        loadUserState()
        loadVersionInfo()
    }

    /**
     * Each load call launches its own child coroutine and returns at once, so this block does not
     * wait for any request before fetchBanners.
     */
    fun resume() {
        viewModelScope.launch {
            if (isLogin.value) {
                loadUserProfile()
                loadInvitation()
                fetchMyPageInfo()
                loadMembership()
                loadRepurchasedProducts()
            }
            fetchBanners()
        }
    }

    private fun loadInvitation() {
        viewModelScope.launch {
            eventRepository.fetchInvitation().success {
                // Failure handling passes no callback, so on failure the reward point keeps its
                // last value, zero at first.
                _rewardPoint.emit(it.rewardPoint)
            }.failure().collect()
        }
    }

    private fun loadUserState() {
        viewModelScope.launch {
            // Runs before the user id in the same coroutine, so observers can see the login flag
            // change before the id does.
            _login.emit(accountRepository.isLogIn())
            _userId.emit(accountRepository.getUserId())
        }
    }

    private fun loadVersionInfo() {
        viewModelScope.launch {
            // A fixed label, not read from the package or build.
            _versionName.emit("버전 정보 8.56.0")
        }
    }

    private fun loadUserProfile() {
        viewModelScope.launch {
            // Builds the profile from three separate repository getters; the card shows it through
            // the combined userProfileCardUiModel.
            _userProfile.update {
                UserProfileInfoUiModel(
                    accountRepository.getRealName(),
                    accountRepository.getAvatar(),
                    accountRepository.getViral()
                )
            }
        }
    }

    private fun formatExpiration(endDate: String): String {
        // Only a whole number of days from 1 upward gets its own count, e.g. 3 gives the three-day
        // text; 0, a negative count or null from remainingDays all fall back to the expires-today
        // text.
        return remainingDays(endDate)?.takeIf { it in 1..Int.MAX_VALUE }
            ?.let { "${it}일 후 만료" } ?: "오늘 만료"
    }

    private fun loadMembership() {
        viewModelScope.launch {
            membershipRepository.getIsMembershipSubscribed().success { membership ->
                val expiration = formatExpiration(membership.endedAt)
                _membershipCardState.update {
                    UserProfileMembershipUiModel(
                        membershipName = membership.membershipName,
                        mainBenefitTitle = membership.membershipMainBenefitTitle,
                        expiration
                    )
                }
            }.failure {
                // Clearing to null on failure removes the membership part of the profile card
                // instead of leaving an earlier membership on screen.
                _membershipCardState.update { null }
            }.collect()
        }
    }

    private fun loadRepurchasedProducts() {
        viewModelScope.launch {
            // Asks for the first page of at most five items; count is the total reported by the
            // server, so totalCount can exceed the number of items shown.
            accountRepository.getRepurchasedProducts(page = 1, size = 5).success { products ->
                if (products.count == 0) {
                    // A null card lets the screen hide the section, and return@success skips
                    // building an empty list.
                    _repurchasedProductState.update { null }
                    return@success
                }
                _repurchasedProductState.update {
                    RepurchasedProductCardUiModel(
                        totalCount = products.count,
                        productItemUiModels = products.results.map { product ->
                            RepurchasedProductItemUiModel(
                                productId = product.item.id,
                                sellerId = product.item.sellerId,
                                imageUrl = product.item.thumbnailImage,
                                status = product.item.statusText.ifEmpty { null },
                                statusEventText = product.item.statusEventText,
                                productName = product.item.topProductName,
                                orderCount = product.orderCount,
                                lastPurchasedAtText = formatPurchaseTimeAgo(product.lastPurchasedAt)
                            )
                        }
                    )
                }
            }.failure().collect()
        }
    }

    /**
     * Groups digits in threes with the locale's separator, e.g. 12345 becomes 12,345 where the
     * separator is a comma; the %s wrapper passes the text through unchanged.
     */
    private fun Int.formatNumber(): String {
        return String.format("%s", DecimalFormat("#,###").format(this))
    }

    private fun observeEvents() {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope; other ReviewEvent types are received
            // but ignored, and only an edit reloads banners.
            EventBus.mutableEvents.filter { it is ReviewEvent }
                .map { it as ReviewEvent }
                .collect {
                    if (it is ReviewEvent.ReviewEdit) {
                        fetchBanners()
                    }
                }
        }
    }

    fun clickInviteButton() {
        trackEventUseCase.myPageInviteClickEvent()
    }

    fun clickMyPageMenu(menuName: String) {
        trackEventUseCase.myPageMenuClickEvent(menuName)
    }

    fun clickRepurchasedProduct(status: String) {
        trackEventUseCase.myPageRepurchaseItemClickEvent(status)
    }

    fun clickRepurchasedProductMoreButton() {
        trackEventUseCase.myPageRepurchaseItemMoreClickEvent()
    }

    fun clickSettingButton() {
        trackEventUseCase.myPageSettingClickEvent()
    }

    fun clickToolbarCartButton() {
        // Cart and search events share the same fixed tab label as their source screen.
        trackEventUseCase.cartButtonClickEvent("마이페이지 탭")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("마이페이지 탭")
    }

    /**
     * Public so the screen and the review-edit listener can both refresh banners; a success
     * replaces the whole list that the banner index methods read.
     */
    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.MYPAGE.value).success {
                _banners.emit(it)
            }.failure().collect()
        }
    }

    fun fetchMyPageInfo() {
        viewModelScope.launch {
            accountRepository.fetchMyPageInfo()
                .onStart {
                }
                .success {
                    // Counts are formatted here so the screen receives ready text, e.g. a point
                    // total of 1500 arrives as 1,500.
                    _point.emit(it.point.formatNumber())
                    _reviewCount.emit(it.reviewCount.formatNumber())
                    _totalCouponCount.emit(it.couponCount.formatNumber())
                    // Goes through the non-replaying shared flow, so the screen must already be
                    // collecting when this success arrives.
                    _passportExpirationDate.emit(it.passportExpirationDate)
                    _isNoticeExist.emit(it.hasUnreadNotices)
                    _isServiceUpdateExist.emit(it.hasUnreadServiceUpdates)
                    _existReviewbleOrder.emit(it.hasReviewableOrder)
                    // Set last and outside any flow, so callers read this field directly and get
                    // no update signal.
                    evsanoPayURL = it.evsanoPaySettingURL
                }.failure().collect()
        }
    }

    /**
     * Suspends for the repository result and passes it back with no change.
     */
    suspend fun isAdvertise() = accountRepository.isAdvertise()

    fun sendAlamHistoryButtonClickEvent(isPush: Boolean, isAdvertise: Boolean) {
        trackEventUseCase.alarmHistoryButtonClickEvent("마이페이지 탭", isPush, isAdvertise)
    }

    fun sendBannerClickEvent(position: Int) {
        // The position must index the current banners list, or this throws; a non-null
        // obleRiaBundle marks the banner as an ad in the event.
        val banner = banners.value[position]
        trackEventUseCase.bannerClickEvent(
            banner.id,
            banner.name,
            BannerAdapter.BannerType.Mypage.type,
            banner.obleRiaBundle != null
        )
    }

    /**
     * Uses the same index lookup and ad flag as the click event but reports a partial banner view.
     */
    fun sendBannerPartViewEvent(position: Int) {
        val banner = banners.value[position]
        trackEventUseCase.bannerPartViewEvent(
            banner.id,
            banner.name,
            BannerAdapter.BannerType.Mypage.type,
            banner.obleRiaBundle != null
        )
    }


    /**
     * Same lookup and ad flag again, reported as a full banner view.
     */
    fun sendBannerViewEvent(position: Int) {
        val banner = banners.value[position]
        trackEventUseCase.bannerViewEvent(
            banner.id,
            banner.name,
            BannerAdapter.BannerType.Mypage.type,
            banner.obleRiaBundle != null
        )
    }

    fun sendMypageMainViewEvent() {
        trackEventUseCase.myPageMainViewEvent()
    }

    /**
     * Emitting an unchanged count to the StateFlow sends nothing new to collectors.
     */
    fun setCartCount(count: Int) {
        viewModelScope.launch {
            _cartItemCount.emit(count)
        }
    }
}
