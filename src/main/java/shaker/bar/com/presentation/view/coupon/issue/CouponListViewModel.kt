/*
 * Keeps two coupon lists, cart coupons and product coupons, as StateFlows for a screen and reloads
 * them from CouponApi. init stores the filter fields and calls refresh, which launches one
 * coroutine per list. createCoupon posts through UserApi, emits a ShowSnackBar event on success,
 * and then calls refresh either way. init should run before createCoupon, since refresh reads the
 * stored filters; until then only cart coupons load, with every filter null and page 0.
 */
package shaker.bar.com.presentation.view.coupon.issue

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.CouponApi
import app.api2.UserApi
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.constant.CouponType
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class CouponListViewModel @Inject constructor(
    private val couponRepository: CouponApi,
    private val accountRepository: UserApi,
) : BaseViewModel() {

    private val cartCouponsState = MutableStateFlow(listOf<Coupon>())
    val cartCoupons: StateFlow<List<Coupon>> = cartCouponsState.asStateFlow()

    private val productCouponsState: MutableStateFlow<List<Coupon>> = MutableStateFlow(listOf())
    val productCoupon: StateFlow<List<Coupon>> = productCouponsState.asStateFlow()

    /**
     * With no replay or buffer, an emit made while nothing collects eventFlow is dropped, and with
     * collectors present it suspends until they take it.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = eventChannel.asSharedFlow()

    /**
     * These filters are set by init and read by refresh on every reload; requestPaged is sent as
     * the page for both lists.
     */
    private var couponTypeId = CouponType.PRODUCT.value
    private var serviceTypeId: Int? = null
    private var itemId: Int? = null
    private var sellerId: Int? = null
    private var requestPaged: Int = 0

    /**
     * The itemId passed here goes only to postCoupon; the refresh afterwards uses the itemId
     * stored by init.
     */
    fun createCoupon(itemId: Int? = null, couponId: Int) {
        viewModelScope.launch {
            accountRepository.postCoupon(itemId, couponId)
                .success { value ->
                    eventChannel.emit(Event.ShowSnackBar(value.coupon.id))
                    // Runs after the snack bar event is emitted, so the reload waits until any
                    // collectors have received it.
                    refresh()
                }.failure {
                    refresh()
                }.collect()
        }
    }

    sealed class Event {
        data class ShowSnackBar (val couponId: Int) : Event()
    }

    // Product coupons are only loaded for product-type lists; cart coupons are always loaded
    private fun refresh() {
        // Example: init with CouponType.CART.value, service 3, item 12 and seller 5 skips this
        // branch and loads only cart coupons for item 12, seller 5, service 3, page 0.
        if (couponTypeId == CouponType.PRODUCT.value) {
            // With a null itemId the product list is not reloaded and stays empty.
            itemId?.let { loadProductCoupons(it, sellerId) }
        }
        loadCartCoupons(serviceTypeId, itemId, sellerId)
    }

    private fun loadCartCoupons(serviceTypeId: Int?, itemId: Int?, sellerId: Int? ) {
        viewModelScope.launch {
            couponRepository.getCoupons(
                itemId, sellerId, CouponType.CART.value, serviceTypeId, requestPaged // item, seller, coupon type, service type, page
            ).success { value ->
                cartCouponsState.emit(value.results)
            }.failure().collect()
        }
    }

    /**
     * Unlike the cart request, this request always sends the service type as null.
     */
    private fun loadProductCoupons(itemId: Int, sellerId: Int?) {
        viewModelScope.launch {
            couponRepository.getCoupons(
                itemId, sellerId, CouponType.PRODUCT.value, null, requestPaged // item, seller, coupon type, service type, page
            ).success { value ->
                productCouponsState.emit(value.results)
            }.failure().collect()
        }
    }

    fun init(
        couponTypeId: Int,
        serviceTypeId: Int?,
        itemId: Int?,
        sellerId: Int?,
        requestPaged: Int = 0
    ) {
        this.couponTypeId = couponTypeId
        this.serviceTypeId = serviceTypeId
        this.itemId = itemId
        this.sellerId = sellerId
        this.requestPaged = requestPaged
        // The view model is shared at activity scope, so lists of an earlier init are cleared
        // rather than shown for this one.
        cartCouponsState.value = listOf()
        productCouponsState.value = listOf()

        refresh()
    }

    /**
     * Suspends on the account API call in the caller's coroutine rather than in viewModelScope.
     */
    suspend fun isLogin(): Boolean = accountRepository.isLogIn()

}
