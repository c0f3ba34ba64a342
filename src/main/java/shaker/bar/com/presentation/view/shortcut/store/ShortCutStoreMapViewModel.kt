package shaker.bar.com.presentation.view.shortcut.store

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics3.BannerAdapter
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import com.naver.maps.geometry.LatLng
import app.data.error.BannerPlacement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.promo.Banner
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.LocationApi
import app.api2.SellerService
import app.api2.UserApi
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import app.binding.ShopUtils

/**
 * ShortCutStoreMapViewModel
 *
 * 스토어맵 ViewModel
 *
 * param sellerRepository         셀러 정보 관련 repository
 * param cartRepository           장바구니 관련 repository
 * param accountRepository        계정 관련 repository
 * param locationRepository       위치 정보 관련 repository
 * param bannerRepository         배너 정보 repository
 * param dataStoreUseCase         datastore 관련 정보 관련 repository
 * param trackEventUseCase        이벤트 정보 관련 repository
 */
@HiltViewModel
class ShortCutStoreMapViewModel @Inject constructor(
    private val sellerRepository: SellerService,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi,
    private val locationRepository: LocationApi,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {
    /**
     * 셀러정보중 스토어맵 에서사용할 State
     * */
    private val mutableSellers = MutableStateFlow<Resource<List<Seller>>>(Resource.Loading)
    val sellersState = mutableSellers.asStateFlow()
    /**
     * 셀러정보중 하나의 정보를 관리하는 State
     * */
    private val mutableSellerState = MutableStateFlow<Resource<Seller>>(Resource.Loading)
    val sellerState = mutableSellerState.asStateFlow()
    /**
     * 장바구니의 갯수를 관리하는 state
     * */
    private val mutableCartCount = MutableStateFlow(0)
    val cartCount = mutableCartCount.asStateFlow()
    /**
     * 선택한 유저의 위치를 관리하는 state
     * */
    private val mutableSelectedLocation = MutableStateFlow<Location?>(null)
    val selectedLocation = mutableSelectedLocation.asStateFlow()
    private val mutableBanners = MutableStateFlow<List<Banner>>(emptyList())
    val banners = mutableBanners.asStateFlow()


    /**
     * 스토어맵 배너를 가져오기위한 함수
     * */
    fun fetchBanners() {
        viewModelScope.launch {
            // mutableBanners is only replaced on success, so a failed request keeps the previous
            // banner list (empty at first).
            bannerRepository.fetchBanners(BannerPlacement.STORE_MAP.value)
                .success { banners ->
                    mutableBanners.value = banners
                }
                .failure()
                .collect()
        }
    }
    /**
     * 장바구니의 갯수를 세팅하는 함수
     * */
    fun fetchCartCount() {
        // When the user is not logged in the count is left as it was (0 unless set earlier).
        viewModelScope.launch {
            // 로그인 상태가 아닐 경우는 카운트 로직을 패스한다.
            if(!accountRepository.isLogIn()) return@launch
            // 장바구니 카운트 설정
            cartRepository.getCartCount().success { countItem ->
                mutableCartCount.emit(countItem.count)
            }.collect()
        }
    }
    /**
     * 사용자가 선택한 위치의 좌표를 가져오기 위한 함수
     * */
    fun fetchSelectedLocation() {
        // The emitted value may be null, which is also the initial state.
        viewModelScope.launch {
            // 사용자가 선택한 위치를 state 에 설정
            mutableSelectedLocation.emit(locationRepository.fetchSelectedLocation())
        }
    }

    /**
     * 선택한 셀러의 정보를 가져오기위한 함수
     * param : sellerId 셀러의 고유의 아이디 값
     * */
    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId = sellerId, itemId = null)
                .onStart {
                    // Loading is emitted again on each call, so a previously shown seller is not
                    // left in the state while the next one is fetched.
                    mutableSellerState.emit(Resource.Loading)
                }
                .success { seller ->
                    mutableSellerState.emit(Resource.Success(seller))
                }
                .failure()
                .collect()
        }
    }
    /**
     * 주변의 셀러를 가져오기위한 함수
     * param : southWest 왼쪽 아래의 x좌표 값
     * param : southEast 오른쪽 아래의 y좌표 값
     * param : northWest 왼쪽 위의 x좌표 값
     * param : northEast 오른쪽 위의 x좌표 값
     * param : cameraTarget 거리순 정렬의 기준이 되는 카메라 좌표 값
     * */

    fun fetchSellers(
        northWestLat: Double,
        northWestLon: Double,
        southEastLat: Double,
        southEastLon: Double,
        cameraTarget: LatLng
    ) {
        viewModelScope.launch {
            // Results are sorted by distance from cameraTarget before being cut to 100, so the 100
            // kept are the closest to the camera, not the first 100 returned. Only store-type
            // sellers with bookmark 0 are requested.
            sellerRepository.getSellers(
                topLeftLat = northWestLat,
                topLeftLon = northWestLon,
                bottomRightLat = southEastLat,
                bottomRightLon = southEastLon,
                serviceType = ServiceType.Store.id,
            )
                .onStart {
                    // Loading is emitted at the start of every call, so a refetch after camera
                    // movement replaces the previous list state until the new result arrives.
                    mutableSellers.emit(Resource.Loading)
                }.success { sellers ->
                    if (sellers.isEmpty()) {
                        // An empty result becomes Idle rather than Success(empty), so observers
                        // can tell "no stores in this area" apart from a loaded list.
                        mutableSellers.emit(Resource.Idle)
                    } else {
                        // List를 거리순으로 정렬
                        val sortedSellers = sellers.sortedBy { seller ->
                            // 좌표값
                            ShopUtils.calculateDistance(
                                cameraTarget.latitude,
                                cameraTarget.longitude,
                                seller.latitude,
                                seller.longitude
                            )
                        }
                        // 최대 사이즈를 100으로 제한
                        mutableSellers.emit(Resource.Success(sortedSellers.take(100)))
                    }
                }
                .failure()
                .collect()
        }
    }

    /**
     * Reads the same source as fetchSelectedLocation but returns it directly without updating
     * selectedLocation.
     */
    suspend fun getCurrentLocation() = locationRepository.fetchSelectedLocation()

    suspend fun isLogin() = accountRepository.isLogIn()

    /**
     * Returns false whenever the total payment amount is non-zero, before the stored flag is read;
     * otherwise it returns the negation of the stored value.
     */
    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        // 매장이동에서 유료상품이 하나라도 결제완료가 되어있는 경우 뜨면 안된다.
        if (accountRepository.getTotalPaymentAmount() != 0) return false
        return dataStoreUseCase.isShowPickupGuideBottomSheet().not()
    }

    /**
     * position must be a valid index into the current banners list; it is read three times, so the
     * list should not change between the calls. adsId is true only when the banner has a
     * obleRiaBundle.
     */
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.StoreMap.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.StoreMap.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.StoreMap.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendStoreMapPinClickEvent(seller: Seller) {
        trackEventUseCase.storeMapPinClickEvent(
            seller = seller
        )
    }

    fun sendStoreMapViewEvent() {
        trackEventUseCase.storeMapViewEvent()
    }

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }

}
