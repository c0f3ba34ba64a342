package shaker.bar.com.presentation.view.coupon.my

import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.ui.state.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyCouponViewModel(
    private val accountRepository: UserApi
) : BaseViewModel() {

    private val mutableCoupons = MutableStateFlow<Resource<*>>(Resource.Loading)
    val couponsState = mutableCoupons.asStateFlow()

    var nextPage: Int? = null

    fun fetchMyCoupons(couponType: Int) {
        viewModelScope.launch {
            // A null nextPage requests page 1; after a success it holds page.next, so the
            // following call asks for the next page.
            val pageNum = nextPage ?: 1
            accountRepository.getMyCoupon(
                orderType = null,
                order = null,
                type = couponType,
                page = pageNum
            )
                .onStart { mutableCoupons.emit(Resource.Loading) }
                .success { page: Page ->
                    nextPage = page.next
                    // Emits only this page's results, replacing the previous state value rather
                    // than appending to it.
                    mutableCoupons.emit(Resource.Success(value = page.results))
                }
                .failure()
                .collect()
        }
    }
}
