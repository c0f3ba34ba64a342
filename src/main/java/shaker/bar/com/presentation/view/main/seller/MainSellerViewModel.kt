package shaker.bar.com.presentation.view.main.seller

import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.LocationApi
import app.api2.SellerService
import app.domain.model.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * 셀러 지도 탭 ViewModel
 */
@HiltViewModel
class MainSellerViewModel @Inject constructor(
    private val sellerRepository: SellerService,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    data class CorkageItem(val name: String, val textColor: Int, val backgroundDrawable: Int)

    /** 선택한 서비스 타입 필터 (null: 전체) */
    var serviceType: ServiceType? = null

    private val mutableSellers = MutableSharedFlow<List<Seller>>()
    val sellersState = mutableSellers.asSharedFlow()

    private val mutableSeller = MutableStateFlow<Seller?>(null)
    val sellerState = mutableSeller.asStateFlow()

    private val mutableSelectedLocation = MutableSharedFlow<Location>()
    val selectedLocationState = mutableSelectedLocation.asSharedFlow()

    /** 콜키지 필터 선택 여부 */
    private val mutableCorkage = MutableStateFlow(false)
    val corkage = mutableCorkage.asStateFlow()

    fun clickCorkageButton() {
        mutableCorkage.value = !mutableCorkage.value
    }

    fun fetchSelectedLocation() {
        viewModelScope.launch {
            mutableSelectedLocation.emit(locationRepository.fetchSelectedLocation())
        }
    }

    /** 지도 화면 영역 (북서, 남동 좌표) 안의 셀러 조회 */
    fun fetchSellers(northWestLat: Double, northWestLng: Double, southEastLat: Double, southEastLng: Double) {
        viewModelScope.launch {
            sellerRepository.getSellers(
                topLeftLat = northWestLat,
                topLeftLon = northWestLng,
                bottomRightLat = southEastLat,
                bottomRightLon = southEastLng,
                serviceType = serviceType?.id,
                corkageType = if (corkage.value) 1 else null
            )
                .success { sellers -> mutableSellers.emit(sellers) }
                .failure()
                .collect()
        }
    }

    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null)
                .success { seller -> mutableSeller.emit(seller) }
                .failure()
                .collect()
        }
    }

    fun sendSellerMapCorkageClickEvent() {
        trackEventUseCase.sellerMapCorkageClickEvent()
    }

    fun sendSellerMapServiceFilterClickEvent() {
        trackEventUseCase.sellermapServiceFilterClickEvent(serviceType?.name.orEmpty())
    }

    fun sendSellermapMainViewEvent() {
        trackEventUseCase.sellerMapMainViewEvent()
    }

    fun sendSellermapPinClickEvent(seller: Seller) {
        trackEventUseCase.sellerMapPinClickEvent(seller, if (corkage.value) "Y" else "N")
    }

    fun sendSellermapSearchClickEvent() {
        trackEventUseCase.sellerMapSearchClickEvent()
    }
}
