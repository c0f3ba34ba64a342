/*
 * Drives the order-cancel screen for one payment, optionally narrowed to a single order. On
 * creation it publishes the orders being cancelled and fetches the cancel reasons for the
 * payment's service type. The screen observes the StateFlows and calls cancelOrder, which posts
 * the cancellation and can re-add each listed order to the cart. Factory passes payment and
 * orderId through the assisted factory.
 */
package shaker.bar.com.presentation.view.payment.cancel

import analytics2.ZaiTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.api2.CartApi
import app.api2.PaymentApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.order.Order
import app.order.Payment
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * A null orderId means the whole payment is cancelled; otherwise only orders with that id are
 * involved.
 */
class OrderCancelViewModel @AssistedInject constructor(
    private val paymentRepository: PaymentApi,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi,
    @Assisted private val payment: Payment,
    @Assisted private val orderId: Int?,
) : BaseViewModel() {
    private val mutableOrderProducts = MutableStateFlow<List<Order>>(emptyList())
    val orderProducts = mutableOrderProducts.asStateFlow()

    /**
     * Stays null until a cancellation reaches the success block, which then emits the returned
     * Payment.
     */
    private val mutableCancelResult = MutableStateFlow<Payment?>(null)
    val cancelResult = mutableCancelResult.asStateFlow()

    private val mutableCancelReasons = MutableStateFlow<List<String>>(emptyList())
    val cancelReasons = mutableCancelReasons.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    private val mutableIsLoadingDialog = MutableStateFlow(false)
    val isLoadingDialog = mutableIsLoadingDialog.asStateFlow()

    /**
     * Both loaders launch separate coroutines, so neither waits for the other.
     */
    init {
        loadOrders()
        loadCancelReasons()
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(payment: Payment, orderId: Int?): OrderCancelViewModel
    }

    class Factory(
        private val assistFactory: AssistedFactory,
        private val payment: Payment,
        private val orderId: Int?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class ends in IllegalArgumentException.
            if (modelClass.isAssignableFrom(OrderCancelViewModel::class.java)) {
                return assistFactory.create(payment, orderId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private fun loadCancelReasons() {
        viewModelScope.launch {
            paymentRepository.getPaymentsOrderCancelReasons(
                payment.serviceType,
            ).success {
                mutableCancelReasons.emit(it)
            }.failure().collect()
        }
    }

    private fun loadOrders() {
        viewModelScope.launch {
            // Example: orderId 7 with orders of ids 5 and 7 emits only the id-7 order; with no
            // match the list is empty and cancelOrder re-adds nothing.
            if (orderId == null) {
                mutableOrderProducts.emit(payment.orders)
            } else {
                mutableOrderProducts.emit(
                    payment.orders.filter {
                        it.id == orderId
                    }
                )
            }
        }
    }

    /**
     * Launched in its own coroutine, so the cart loop in cancelOrder does not wait for the login
     * check or the tracker event.
     */
    private fun sendCartAddIfLoggedIn(productId: Int) {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                ZaiTracker.sendCartAddEvent(productId)
            }
        }
    }

    fun cancelOrder(cancelReasons: ArrayList<String>, addToCart: Boolean) {
        viewModelScope.launch {
                paymentRepository.postPaymentCancel(
                    payment.id,
                    orderId,
                    cancelReasons,
                ).onStart {
                    // The loading dialog shows when collection of the cancel request starts.
                    mutableIsLoadingDialog.emit(true)
                }.success {
                    // Put the cancelled order's products back into the cart
                    if (addToCart) {
                        // Each postCart flow is collected before the next order is handled, so
                        // cart additions run one at a time in list order.
                        orderProducts.value.forEach { orderProduct ->
                            sendCartAddIfLoggedIn(productId = orderProduct.item.topProductId)
                            cartRepository.postCart(
                                orderProduct.item.id,
                                orderProduct.seller.id,
                                orderProduct.quantity
                            ).collect()
                        }
                    }
                    // The dialog is hidden only after all cart additions finish, then the result
                    // is published.
                    mutableIsLoadingDialog.emit(false)
                    mutableCancelResult.emit(it)
                }.failure {
                    // On failure only the dialog is hidden; cancelResult keeps its previous value.
                    mutableIsLoadingDialog.emit(false)
                }.collect()
        }
    }
}
