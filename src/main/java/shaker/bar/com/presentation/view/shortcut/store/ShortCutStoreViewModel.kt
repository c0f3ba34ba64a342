/*
 * Backs the store main screen by loading banners, the cart count, a paged seller list and an
 * address text, and by passing screen events to the tracking use case. Each piece of state sits in
 * a private MutableStateFlow and is exposed read-only through asStateFlow. Each fetch launches in
 * viewModelScope and collects a repository flow, and the success or failure callback writes the
 * result into that state. fetchSellers keeps its page cursor in nextPage between calls. The banner
 * event methods index into whatever banners holds now, so fetchBanners must have delivered a list
 * before they are called.
 */
package shaker.bar.com.presentation.view.shortcut.store

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics3.BannerAdapter
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.LocationApi
import app.api2.SellerService
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page
import app.data.error.BannerPlacement
import app.promo.Banner
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

@HiltViewModel
class ShortCutStoreViewModel @Inject constructor(
    private val cartRepository: CartApi,
    private val sellerRepository: SellerService,
    private val accountRepository: UserApi,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    /**
     * Page cursor for fetchSellers, where null means page 1. After each success it holds it.next.
     * For example, if next is 3 the following call asks for page 3, and if next is null the
     * following call starts again at page 1.
     */
    var nextPage: Int? = null

    private val mutableBanners: MutableStateFlow<List<Banner>> = MutableStateFlow(listOf())
    val banners = mutableBanners.asStateFlow()

    /**
     * Starts as Loading and is reset to Loading at the start of every fetchSellers flow.
     */
    private val mutableSellersState: MutableStateFlow<Resource<Page<Seller>>> = MutableStateFlow(
        Resource.Loading)
    val sellersState: StateFlow<Resource<Page<Seller>>> = mutableSellersState.asStateFlow()

    /**
     * Holds the last pin result as (position, pinned). A failed call reports the pinned state from
     * before the attempt, so a failed remove reports true and a failed save reports false.
     */
    private val mutableUpdatePin: MutableStateFlow<Pair<Int, Boolean>> = MutableStateFlow(
        Pair(0, false))
    val isUpdatePin: StateFlow<Pair<Int, Boolean>> = mutableUpdatePin.asStateFlow()

    private val mutableCartCount = MutableStateFlow(0)
    val cartCount = mutableCartCount.asStateFlow()

    /**
     * Empty only until the first lookup ends. After that, empty results and failures both store
     * the same fixed fallback text.
     */
    private val mutableAddressText = MutableStateFlow("")
    val addressText = mutableAddressText.asStateFlow()

    /**
     * Both toolbar events pass the same fixed screen label to the tracker.
     */
    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("스토어 메인 페이지")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("스토어 메인 페이지")
    }

    /**
     * Only the success block writes mutableBanners, so after a failure banners keeps its previous
     * list.
     */
    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.STORE.value)
                .success { mutableBanners.emit(it) }
                .failure()
                .collect()
        }
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // If the user is not logged in, no request is made and cartCount keeps its last value,
            // which starts at 0.
            if (!accountRepository.isLogIn()) return@launch

            cartRepository.getCartCount()
                .success { mutableCartCount.emit(it.count) }
                .collect()
        }
    }

    fun fetchSellers(latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            // The page number comes from the nextPage cursor, so repeated calls step through pages
            // without the caller passing a page.
            val page = nextPage ?: 1
            sellerRepository.getSellersItems(
                1,
                page,
                5,
                latitude,
                longitude
            )
                .onStart { mutableSellersState.emit(Resource.Loading) }
                .success {
                    // The cursor is updated before the emit, so an observer reacting to the new
                    // state already sees the next page value.
                    nextPage = it.next
                    // An empty page becomes Idle rather than Success with no rows, so observers
                    // can tell that nothing was found.
                    if (it.results.isNotEmpty()) mutableSellersState.emit(Resource.Success(it))
                    else mutableSellersState.emit(Resource.Idle)
                }
                .failure()
                .collect()
        }
    }

    /**
     * Suspends until the stored selected location is returned and updates none of the state flows.
     */
    suspend fun getCurrentLocation(): Location = locationRepository.fetchSelectedLocation()

    fun getLatLonToAddress(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            locationRepository.fetchCoordinateToAddress(latitude, longitude)
                .success {
                    // Because empty text maps to the fallback, addressText is never left blank
                    // after a lookup.
                    if (it.isEmpty()) mutableAddressText.value = "주소를 불러오지 못했습니다."
                    else mutableAddressText.value = it
                }
                .failure { mutableAddressText.value = "주소를 불러오지 못했습니다." }
                .collect()
        }
    }

    suspend fun isLogin() = accountRepository.isLogIn()

    // Shown only while the total payment amount is zero and the stored flag is not yet set.
    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        val totalPaymentAmount = accountRepository.getTotalPaymentAmount().toInt()
        if (totalPaymentAmount != 0) return false
        return !dataStoreUseCase.isShowPickupGuideBottomSheet()
    }

    /**
     * On success the flag is false because the seller is no longer pinned. On failure it stays
     * true.
     */
    fun removeSellerPin(position: Int) {
        viewModelScope.launch {
            sellerRepository.removeSellerPin(position)
                .success { mutableUpdatePin.value = Pair(position, false) }
                .failure { mutableUpdatePin.value = Pair(position, true) }
                .collect()
        }
    }

    /**
     * Mirrors removeSellerPin with the flags inverted.
     */
    fun saveSellerPin(position: Int) {
        viewModelScope.launch {
            sellerRepository.saveSellerPin(position)
                .success { mutableUpdatePin.value = Pair(position, true) }
                .failure { mutableUpdatePin.value = Pair(position, false) }
                .collect()
        }
    }

    /**
     * position must be a valid index into the current banner list, or the lookup throws; isAd is
     * true only when the banner has a obleRiaBundle.
     */
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Store.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Uses the same lookup as sendBannerClickEvent, so the same index rule applies.
     */
    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Store.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Uses the same lookup again, so an index outside the current banners list throws here too.
     */
    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Store.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendStoreMainItemClick(item: Item, seller: Seller) {
        trackEventUseCase.storeMainItemClickEvent(item = item, seller = seller)
    }

    /**
     * The page number is passed to the tracker unchanged.
     */
    fun sendStoreMainScrollViewEvent(page: Int) {
        trackEventUseCase.storeMainScrollViewEvent(page)
    }

    fun sendStoreMainSellerClickEvent(seller: Seller) {
        trackEventUseCase.storeMainSellerClickEvent(seller)
    }

    fun sendStoreMainViewEvent() {
        trackEventUseCase.storeMainViewEvent()
    }

    /**
     * The write is launched without waiting, so a call to isShowPickupGuideBottomSheet made right
     * after may run before it finishes.
     */
    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }
}
