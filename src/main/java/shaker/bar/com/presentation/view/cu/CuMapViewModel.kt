/*
 * Holds the state a map screen observes: sellers inside the visible map bounds, one selected
 * seller, the cart count, the selected location and promotional banners. Each fetch method
 * launches a coroutine in viewModelScope and writes its result into a private MutableStateFlow
 * that is exposed read-only. Most of them collect a use-case flow and emit only from its success
 * or error handlers. The fetches share no state and need no call order.
 */
package shaker.bar.com.presentation.view.cu

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.promo.Banner

import com.naver.maps.geometry.LatLng

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.BannerUseCase
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.domain.usecase.SellerUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType

import resource.Resource

import app.binding.ShopUtils as ColorParser

@HiltViewModel
class CuMapViewModel @Inject constructor(
    private val sellerUseCase: SellerUseCase,
    private val cartUseCase: CartUseCase,
    private val accountUseCase: AccountUseCase,
    private val locationUseCase: LocationUseCase,
    private val bannerUseCase: BannerUseCase
): BaseViewModel() {

    /**
     * Starts as Loading, becomes Empty when the query returns no sellers and Success otherwise.
     */
    private val _sellersState: MutableStateFlow<Resource<List<Seller>>> = MutableStateFlow(Resource.Loading)
    val sellersState: StateFlow<Resource<List<Seller>>> = _sellersState.asStateFlow()

    private val _sellerState: MutableStateFlow<Resource<Seller>> = MutableStateFlow(Resource.Loading)
    val sellerState: StateFlow<Resource<Seller>> = _sellerState.asStateFlow()

    /**
     * Stays 0 for logged-out users, because fetchCartCount returns before requesting anything.
     */
    private val _cartCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    /**
     * Null until fetchSelectedLocation has run once.
     */
    private val _selectedLocation: MutableStateFlow<shaker.bar.com.domain.model.location.Location?> = MutableStateFlow(null)
    val selectedLocation: StateFlow<shaker.bar.com.domain.model.location.Location?> = _selectedLocation.asStateFlow()

    /**
     * Unlike the seller flows, no onStart resets this to Loading, so a repeated fetchBanner keeps
     * showing the previous banners until new ones arrive.
     */
    private val _bannerState: MutableStateFlow<Resource<List<Banner>>> = MutableStateFlow(Resource.Loading)
    val bannerState: StateFlow<Resource<List<Banner>>> = _bannerState.asStateFlow()

    fun fetchBanner() {
        viewModelScope.launch {
            bannerUseCase.fetchBanners(16)
                .onSuccess { banners ->
                    if (banners.isEmpty()) {
                        _bannerState.emit(Resource.Empty)
                    } else {
                        _bannerState.emit(Resource.Success(banners))
                    }
                }
                .onError {
                    // A failed request is shown the same way as an empty banner list.
                    _bannerState.emit(Resource.Empty)
                }.collect()
        }
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // Skips the cart request when no user is logged in, so the count keeps its last value.
            if(!accountUseCase.isLogIn()) return@launch

            // Only a successful result updates the count; other outcomes leave it unchanged.
            cartUseCase.fetchCartCount()
                .onSuccess { cart ->
                    _cartCount.emit(cart.count)
                }.collect()
        }
    }

    fun fetchSelectedLocation() {
        viewModelScope.launch {
            _selectedLocation.emit(locationUseCase.fetchSelectedLocation())
        }
    }

    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerUseCase.fetchSeller(sellerId)
                .onStart { _sellerState.emit(Resource.Loading) }
                .onSuccess { seller ->
                    _sellerState.emit(Resource.Success(seller))
                }
                .onFailure()
                .collect()
        }
    }

    fun fetchSellers(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double,
        cameraTarget: LatLng
    ) {
        viewModelScope.launch {
            // The map bounds go in as min/max latitude, then min/max longitude, together with the
            // CU service type id.
            sellerUseCase.fetchSellers(minLatitude, maxLatitude, minLongitude, maxLongitude, 0, ServiceType.CU.id)
                .onStart { _sellersState.emit(Resource.Loading) }
                .onSuccess { sellers ->
                    if (sellers.isEmpty()) {
                        _sellersState.emit(Resource.Empty)
                    } else {
                        // Nearest sellers to the camera target first, at most 100
                        val sortedSellers = sellers.sortedBy { ColorParser.calculateDistance(
                                cameraTarget.latitude, cameraTarget.longitude,
                                it.latitude, it.longitude
                            )
                        }.take(100)
                        // For example, 250 returned sellers are sorted by
                        // ColorParser.calculateDistance from the camera target and only the first
                        // 100 are emitted. With 30 sellers, all 30 are emitted in sorted order.
                        _sellersState.emit(Resource.Success(sortedSellers))
                    }
                }
                .onError { }
                .collect()
        }
    }

    /**
     * Runs the same login check that gates fetchCartCount, so callers can branch on login state
     * themselves.
     */
    suspend fun isLogin(): Boolean = accountUseCase.isLogIn()
}
