/*
 * Backs the CU main screen by turning clicks into navigation events, pushing the cart badge count,
 * and reading and writing guide flags in preferences. The cart click and the cart count both check
 * login first, so a logged-out user gets a Login event and no count. Both flows have no replay, so
 * the screen must already be collecting or the values are lost.
 */
package shaker.bar.com.presentation.view.cu

import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.CartApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CuViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val cartRepository: CartApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    sealed class CuNavEvent {
        data object Cart : CuNavEvent()
        data object Login : CuNavEvent()
        data object Search : CuNavEvent()
    }

    private val mutableEventFlow = MutableSharedFlow<CuNavEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()

    private val mutableCartCountFlow = MutableSharedFlow<Int>()
    val cartCount = mutableCartCountFlow.asSharedFlow()

    fun clickCart() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                mutableEventFlow.emit(CuNavEvent.Cart)
            } else {
                mutableEventFlow.emit(CuNavEvent.Login)
            }
        }
    }

    /**
     * Only records analytics; navigating to the cart happens in clickCart.
     */
    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("CU 메인 페이지")
    }

    fun clickToolbarSearchButton() {
        viewModelScope.launch {
            trackEventUseCase.searchButtonClickEvent("CU 메인 페이지")
            mutableEventFlow.emit(CuNavEvent.Search)
        }
    }

    /**
     * Nothing is emitted for a logged-out user.
     */
    fun fetchCartCount() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                cartRepository.getCartCount()
                    .success {
                        // The count reaches the flow only through the success block, and collect()
                        // is what runs the chain.
                        mutableCartCountFlow.emit(it.count)
                    }
                    .collect()
            }
        }
    }

    suspend fun isShowCuCoachMark(): Boolean {
        return dataStoreUseCase.isShowCuCoachMark()
    }

    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        // 첫 결제 전에만 노출
        if (accountRepository.getTotalPaymentAmount() != 0) return false
        // The stored flag is negated here, unlike in isShowCuCoachMark: amount 0 and flag false
        // gives true.
        return !dataStoreUseCase.isShowPickupGuideBottomSheet()
    }

    /**
     * The write runs in viewModelScope, so the caller gets no signal when it finishes.
     */
    fun setShowCuCoachMarkValue() {
        viewModelScope.launch {
            dataStoreUseCase.setShowCuCoachMarkValue()
        }
    }

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }
}
