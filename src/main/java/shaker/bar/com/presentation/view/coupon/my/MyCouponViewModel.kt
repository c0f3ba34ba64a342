package shaker.bar.com.presentation.view.coupon.my

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.coupon.MyCoupon
import app.ui.state.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MyCouponViewModel @Inject constructor(
    private val accountRepository: UserApi
) : BaseViewModel() {

    private val mutableCoupons = MutableStateFlow<Resource<List<MyCoupon>>>(Resource.Loading)
    val couponsState = mutableCoupons.asStateFlow()

    var nextPage: Int? = null

    fun fetchMyCoupons(couponType: Int) {
        viewModelScope.launch {
            // A null nextPage requests page 1; after a success it holds page.next, so the
            // following call asks for the next page.
            val pageNum = nextPage ?: 1
            val loaded = (mutableCoupons.value as? Resource.Success)?.data.orEmpty()
            accountRepository.getMyCoupon(
                null, null, couponType, pageNum // item, service type, coupon type, page
            )
                .onStart { mutableCoupons.emit(Resource.Loading) }
                .success { page: Page<MyCoupon> ->
                    nextPage = page.next
                    // Page 1 replaces the list; a later page is appended to the coupons already
                    // loaded.
                    mutableCoupons.emit(Resource.Success(data = if (pageNum == 1) page.results else loaded + page.results))
                }
                .failure {
                    // A failed page 1 ends in Error; a failed later page keeps the coupons already
                    // loaded, so scrolling to the end asks for that page again.
                    mutableCoupons.emit(if (pageNum == 1) Resource.Error(Throwable()) else Resource.Success(loaded))
                }
                .collect()
        }
    }
}
