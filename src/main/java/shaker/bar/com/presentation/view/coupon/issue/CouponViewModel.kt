/*
 * Loads one coupon by id into a state flow and issues it to the user on request, sending a one-off
 * toast event when issuing succeeds. The screen calls init first, since both requests read
 * couponId. createCoupon snapshots the current state so that a request ending without a result
 * does not leave the screen stuck in Loading.
 */
package shaker.bar.com.presentation.view.coupon.issue

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.CouponApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.coupon.Coupon

@HiltViewModel
class CouponViewModel @Inject constructor(
    private val couponRepository: CouponApi,
    private val accountRepository: UserApi,
) : BaseViewModel() {
    /**
     * Starts in Loading, so observers show a loading state before init's request runs.
     */
    private val mutableCouponState = MutableStateFlow<Resource<Coupon>>(Resource.Loading)
    val couponState =
        mutableCouponState
            .asStateFlow()

    private val mutableEventFlow = MutableSharedFlow<UiEvent>()
    val eventFlow =
        mutableEventFlow
            .asSharedFlow()

    /**
     * Stays -1 until init sets it, so any request made before then sends -1.
     */
    var couponId: Int = -1

    private fun loadCoupon() {
        viewModelScope.launch {
            couponRepository
                .getCoupon(couponId)
                .onStart {
                    mutableCouponState.emit(Resource.Loading)
                }.success {
                    mutableCouponState.emit(Resource.Success(it))
                }.failure()
                .collect()
        }
    }

    fun createCoupon() {
        // Captured before launching, because onStart below overwrites the state with Loading.
        val previousState = mutableCouponState.value
        viewModelScope.launch {
            accountRepository
                .postCoupon(couponId = couponId)
                .onStart {
                    mutableCouponState.emit(Resource.Loading)
                }.success {
                    mutableCouponState.emit(Resource.Success(it.coupon))
                    mutableEventFlow.emit(UiEvent.ShowToastMessage("쿠폰 발급이 완료되었습니다."))
                }.failure()
                .onCompletion {
                    // If the state is still Loading here, no success value arrived, so the state
                    // from before the call is put back.
                    if (mutableCouponState.value is Resource.Loading) {
                        mutableCouponState.emit(previousState)
                    }
                }
                .collect()
        }
    }

    fun init(couponId: Int) {
        this@CouponViewModel.couponId = couponId
        loadCoupon()
    }

    /**
     * Delegates straight to the account repository and suspends, so callers need a coroutine.
     */
    suspend fun isLogin() = accountRepository.isLogIn()

    sealed class UiEvent {
        data class ShowToastMessage(
            val message: String,
        ) : UiEvent()
    }
}
