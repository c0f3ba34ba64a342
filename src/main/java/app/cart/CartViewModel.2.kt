/*
 * Drives the cart screen: cart changes are relayed as events, cart summary, payment and coupon
 * results are merged into one UI state, and a passport's remaining days decide between an error
 * event and the pay-availability step. Collectors launched here run in viewModelScope and so stop
 * when the view model is cleared.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import app.coupon.ApplicableCoupon
import app.order.OrderSummary
import app.ui.state.UiState
import app.ui.state.UiState.ErrorState
import app.ui.state.UiState.LoadingState
import app.ui.state.UiState.SuccessState
import app.util.remainingDays
import cart.Cart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CartViewModel(
    private val cartRepository: CartRepository,
    private val paymentRepository: PaymentRepository,
    private val serviceType: ServiceType,
    private val passportRepository: PassportRepository,
    private val couponRepository: CouponRepository
) : BaseViewModel() {

    /**
     * Default shared flow with no replay or buffer: emit suspends until every current subscriber
     * takes the value, and with no subscriber the event is dropped.
     */
    private val eventMutable = MutableSharedFlow<CartAction>() // mutable event flow

    /**
     * forward every cart change as an update event
     */
    fun observeCart() {
        // Each call starts a separate collector, so calling this twice emits every cart update
        // twice.
        viewModelScope.launch {
            cartRepository.observeCart().collect { cart ->
                eventMutable.emit(CartAction.UpdateCart(cart))
            }
        }
    }

    /**
     * load cart, payment and coupon information in parallel and combine them
     */
    fun fetchPaymentInfo(carts: List<Cart>, amount: Int): Flow<UiState<Any>> = flow {
        // The three requests run concurrently; if any of them throws, the scope cancels the others
        // and the exception leaves this flow without an emit.
        coroutineScope {
            // first() keeps only the first state each source emits, which may be a loading state,
            // and throws if that flow completes empty.
            val cartDeferred = async { cartRepository.fetchCartSummary(carts).first() }
            val paymentDeferred = async { paymentRepository.postPaymentInfo(carts, amount).first() }
            val couponDeferred = async { couponRepository.fetchApplicableCoupons(carts).first() }

            val cartState = cartDeferred.await()
            val paymentState = paymentDeferred.await()
            val couponState = couponDeferred.await()

            // The coupon is optional: any non-success coupon state yields null instead of failing
            // the result.
            val applicableCoupon = (couponState as? SuccessState<*>)?.data as ApplicableCoupon?
            val coupon = applicableCoupon?.coupon

            // Only the cart and payment states decide the outcome; for example, cart Success with
            // payment Loading falls to the error branch.
            val state: UiState<Any> = when {
                cartState is LoadingState && paymentState is LoadingState -> LoadingState

                cartState is SuccessState<*> && paymentState is SuccessState<*> -> {
                    val orderSummary = paymentState.data as OrderSummary
                    // The coupon is written into the payment's own summary object before that
                    // object is paired with the cart data.
                    orderSummary.applicableCoupon = coupon
                    SuccessState(Pair(cartState.data, orderSummary))
                }

                else -> ErrorState(
                    0,
                    2,
                    "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다."
                )
            }
            emit(state)
        }
    }

    /**
     * check passport expiration date
     */
    fun checkExpiry(carts: List<Cart>) {
        viewModelScope.launch {
            passportRepository
                .fetchPassport(Config.Session.fetchSession())
                .collect { passport ->
                    val day = remainingDays(passport.expirationDate)
                    val message = buildCouponMessage(serviceType.id, day)

                    // Days at or below zero take the second branch and 1 to 180 the third; for
                    // example, 181 passes on to fetchPayAvailable.
                    when {
                        day == null -> {
                            getEventMutable().emit(getError(-101, message))
                        }

                        (Int.MIN_VALUE..0).contains(day) -> {
                            getEventMutable().emit(getError(-102, message))
                        }

                        (1..180).contains(day) -> {
                            getEventMutable().emit(getError(-103, message))
                        }

                        else -> {
                            fetchPayAvailable(carts)
                        }
                    }
                }
        }
    }

}
