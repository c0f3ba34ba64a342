/*
 * Backs the my-coupon screen: cart count, coupon count and a loading flag are held as StateFlows,
 * and one-time register events go out through a SharedFlow. Each public fetch or register call
 * launches a coroutine in viewModelScope, collects a repository flow, and writes state only in its
 * success handler. Registering a coupon turns loading on at start, clears it on success or
 * failure, emits two events, then refreshes the coupon count.
 */
package shaker.bar.com.presentation.view.coupon.my

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.CartApi
import app.api2.UserApi
import app.coupon.CouponCount
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MyCouponActivityViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val cartRepository: CartApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    private val _cartCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    private val _couponCount = MutableStateFlow(CouponCount(0, 0))
    val couponCount: StateFlow<CouponCount> = _couponCount.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Has no replay, so an event emitted while no collector is subscribed is lost rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<RegisterEvent>()
    val eventFlow: SharedFlow<RegisterEvent> = _event.asSharedFlow()

    fun clickToolbarCartButton() {
        // Names this screen in the analytics event; the search handler sends the same label.
        val label = "내 쿠폰 페이지"
        trackEventUseCase.cartButtonClickEvent(label)
    }

    fun clickToolbarSearchButton() {
        val label = "내 쿠폰 페이지"
        trackEventUseCase.searchButtonClickEvent(label)
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // Cart count is only available for logged-in users
            if (!accountRepository.isLogIn()) return@launch

            // The trailing collect() is what starts the flow; nothing is requested without it.
            cartRepository.getCartCount()
                .success {
                    _cartCount.emit(it.count)
                }
                .collect()
        }
    }

    fun registerCoupon(couponCode: String) {
        viewModelScope.launch {
            accountRepository.postCoupon(couponCode)
                .onStart {
                    _isLoading.emit(true)
                }
                .success {
                    _isLoading.emit(false)
                    // Emitted in this order, dialog first, and each emit suspends until collectors
                    // take it, so the refresh below starts after both.
                    _event.emit(RegisterEvent.ShowCouponRegisterCompleteDialog)
                    _event.emit(RegisterEvent.CompleteCouponRegister)
                    fetchCouponCount()
                }
                .failure { _isLoading.emit(false) }
                .collect()
        }
    }

    fun fetchCouponCount() {
        viewModelScope.launch {
            // couponCount keeps its last value, starting at CouponCount(0, 0), until a success
            // arrives.
            accountRepository.getCouponCount()
                .onStart {
                }
                .success {
                    _couponCount.emit(it)
                }
                .collect()
        }
    }

    sealed class RegisterEvent {
        data object CompleteCouponRegister : RegisterEvent()
        data object ShowCouponRegisterCompleteDialog : RegisterEvent()
    }
}
