/*
 * ViewModel state for a map screen of CU-type sellers and its banners. Each fetch method launches
 * a coroutine in viewModelScope, collects a repository flow and emits the outcome into a private
 * MutableStateFlow, which the screen reads through a read-only view. The seller flows move from
 * Loading to Success, or to Idle when a search returns nothing. The banner analytics methods index
 * into the latest banners value, so fetchBanners must have delivered a list before they are
 * called.
 */
package shaker.bar.com.presentation.view.cu.map

import analytics3.BannerAdapter
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import com.naver.maps.geometry.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.promo.Banner
import app.api2.BannerApi
import app.api2.LocationApi
import app.api2.SellerService
import app.api2.UserApi
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import app.binding.ShopUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CuMapViewModel @Inject constructor(
    private val sellerRepository: SellerService,
    private val accountRepository: UserApi,
    private val locationRepository: LocationApi,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    /**
     * Starts as Loading, so the screen shows loading until the first fetchSellers result arrives.
     */
    private val mutableSellers = MutableStateFlow<Resource<List<Seller>>>(Resource.Loading)
    val sellersState = mutableSellers.asStateFlow()
    private val mutableSeller = MutableStateFlow<Resource<Seller>>(Resource.Loading)
    val sellerState = mutableSeller.asStateFlow()
    /**
     * Stays null until fetchSelectedLocation completes.
     */
    private val mutableSelectedLocation = MutableStateFlow<LatLng?>(null)
    val selectedLocation = mutableSelectedLocation.asStateFlow()
    /**
     * Starts empty; the sendBanner event methods index into whatever list it holds at call time.
     */
    private val mutableBanners = MutableStateFlow(listOf<Banner>())

    // 배너 정보
    val banners = mutableBanners.asStateFlow()

    /**
     * 선택된 위치
     */
    fun fetchSelectedLocation() {
        viewModelScope.launch {
            // Converts the repository's latitude and longitude into a map LatLng before emitting
            // it.
            mutableSelectedLocation.emit(locationRepository.fetchSelectedLocation().let { LatLng(it.latitude, it.longitude) })
        }
    }

    /**
     * 배너 데이터 가져오기
     */
    fun fetchBanners() {
        viewModelScope.launch {
            // Only the success callback writes to mutableBanners, so a failed request leaves the
            // previous list in place.
            bannerRepository
                .fetchBanners(BannerPlacement.CU.value)
                .success { banner -> mutableBanners.emit(banner) }
                .failure()
                .collect()
        }
    }

    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(
                sellerId = sellerId,
                itemId = null
            ).onStart {
                // onStart resets the state to Loading on every call, so a new seller never shows
                // the previous seller's data.
                mutableSeller.emit(Resource.Loading)
            }.success { seller ->
                mutableSeller.emit(Resource.Success(seller))
            }.failure().collect()
        }
    }

    fun fetchSellers(
        minimumLatitude: Double,
        minimumLongitude: Double,
        maximumLatitude: Double,
        maximumLongitude: Double,
        cameraTarget: LatLng
    ) {
        viewModelScope.launch {
            // Turns min and max bounds into corners. Top-left takes the highest latitude and
            // lowest longitude. For latitudes 37.4 to 37.6 and longitudes 126.9 to 127.1, top-left
            // is (37.6, 126.9) and bottom-right is (37.4, 127.1).
            sellerRepository.getSellers(
                topLeftLat = maximumLatitude,
                topLeftLon = minimumLongitude,
                bottomRightLat = minimumLatitude,
                bottomRightLon = maximumLongitude,
                showActiveOnly = 0,
                serviceType = ServiceType.CU.id
            ).onStart {
                // Resets to Loading before each area search, so stale markers are not shown as
                // current.
                mutableSellers.emit(Resource.Loading)
            }.success { sellers ->
                when {
                    // An empty result becomes Idle rather than Success with an empty list.
                    // Non-empty results are sorted by distance from cameraTarget and cut to the
                    // 100 nearest, so 250 sellers become the closest 100.
                    sellers.isEmpty() -> mutableSellers.emit(Resource.Idle)
                    else -> mutableSellers.emit(
                        Resource.Success(
                            sellers.sortedBy { seller ->
                                ShopUtils.calculateDistance(
                                    cameraTarget.latitude,
                                    cameraTarget.longitude,
                                    seller.latitude,
                                    seller.longitude
                                )
                            }.take(100) // 최대 100개로 제한
                        )
                    )
                }
            }.failure().collect()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    /**
     * 픽업 가이드 바텀 시트 노출 필요 유무
     */
    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        // 결제 내역 없음 && 픽업 가이드 화면 미확인 상태
        if (accountRepository.getTotalPaymentAmount() == 0) {
            // Shown only when the total payment amount is exactly 0 and the stored flag is false;
            // the stored value is negated.
            return !dataStoreUseCase.isShowPickupGuideBottomSheet()
        } else {
            // Any nonzero total, including a negative one, suppresses the sheet.
            return false
        }
    }

    /**
     * 픽업 가이드 바텀 시트 노출 안함
     */
    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            // Fire-and-forget write; it is cancelled if the ViewModel is cleared before it
            // finishes.
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }

    /**
     * 씨유 메인 배너 클릭 이벤트
     */
    fun sendBannerClickEvent(index: Int) {
        // index must be a valid position in the current banners value. isAds is true whenever that
        // banner carries a obleRiaBundle.
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[index].id,
            bannerName = banners.value[index].name,
            bannerType = BannerAdapter.BannerType.Cu.type,
            isObleRia = banners.value[index].obleRiaBundle != null
        )
    }

    /**
     * 씨유 메인 배너 일부 조회 이벤트
     */
    fun sendBannerPartViewEvent(index: Int) {
        // Follows the same index rule as sendBannerClickEvent and reports a partial view of that
        // banner.
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[index].id,
            bannerName = banners.value[index].name,
            bannerType = BannerAdapter.BannerType.Cu.type,
            isObleRia = banners.value[index].obleRiaBundle != null
        )
    }

    /**
     * 씨유 메인 배너 조회 이벤트
     */
    fun sendBannerViewEvent(index: Int) {
        // Same lookup as the other banner events, reported as a full view.
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[index].id,
            bannerName = banners.value[index].name,
            bannerType = BannerAdapter.BannerType.Cu.type,
            isObleRia = banners.value[index].obleRiaBundle != null
        )
    }

    /**
     * 씨유 메인 뷰 이벤트
     */
    fun sendCuMainViewEvent() {
        // Needs no banner data, so it can be sent before fetchBanners completes.
        trackEventUseCase.cuMainViewEvent()
    }
}
