/*
 * Backs a map screen that lets the user move an order's payment to a different partner seller. The
 * screen loads sellers inside the visible map bounds with fetchSellers, loads one seller's details
 * with fetchSeller, and calls changeSeller to patch the payment. Results flow out through
 * StateFlows of Resource values and a one-shot PaymentEvent stream. The payment id and order
 * arrive through assisted injection, which AssistFactory wires up and Factory wraps for
 * ViewModelProvider. fetchSeller and changeSeller share sellerState, so a change briefly replaces
 * the loaded seller with Loading.
 */
package shaker.bar.com.presentation.view.payment.detail.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.PaymentApi
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.order.Order
import app.order.Payment
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

class SellerChangeMapViewModel @AssistedInject constructor(
    private val sellerRepository: SellerService,
    private val paymentRepository: PaymentApi,
    @Assisted private val paymentId: Int,
    @Assisted val order: Order,
) : BaseViewModel() {

    private val mutableSellers = MutableStateFlow<Resource<List<Seller>>>(Resource.Loading)
    val sellersState: StateFlow<Resource<List<Seller>>> = mutableSellers.asStateFlow()

    private val mutableSellerState = MutableStateFlow<Resource<Seller>>(Resource.Loading)
    val sellerState: StateFlow<Resource<Seller>> = mutableSellerState.asStateFlow()

    /**
     * No replay is configured, so a PaymentSelected event reaches only collectors that are
     * subscribed when it is emitted.
     */
    private val mutableEvents = MutableSharedFlow<PaymentEvent>()
    val eventFlow = mutableEvents.asSharedFlow()

    /**
     * Only changeSeller sets this flag; the fetch methods report progress through their Resource
     * states instead.
     */
    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    fun changeSeller(sellerId: Int) {
        viewModelScope.launch {
            // This value is captured before onStart swaps the state to Loading, so the failure
            // branch can restore whichever seller was shown.
            val previousSeller = mutableSellerState.value
            paymentRepository.patchChangeSeller(paymentId, order.id, sellerId)
                .onStart {
                    mutableLoading.emit(true)
                    mutableSellerState.emit(Resource.Loading)
                }
                .success { payment ->
                    mutableLoading.emit(false)
                    mutableEvents.emit(PaymentEvent.PaymentSelected(payment))
                }
                .failure {
                    mutableLoading.emit(false)
                    mutableSellerState.emit(previousSeller)
                }
                .collect()
        }
    }

    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null)
                .onStart {
                    mutableSellerState.emit(Resource.Loading)
                }
                .success {
                    mutableSellerState.emit(Resource.Success(it))
                }
                .failure()
                .collect()
        }
    }

    fun fetchSellers(
        minLatitude: Double,
        minLongitude: Double,
        maxLatitude: Double,
        maxLongitude: Double
    ) {
        viewModelScope.launch {
            // Converts the min/max box into corners: latitude 10..20 and longitude 30..40 give
            // top-left (20, 30) and bottom-right (10, 40). Only partner sellers for the order's
            // item are requested.
            sellerRepository.getSellers(
                topLeftLat = maxLatitude,
                topLeftLon = minLongitude,
                bottomRightLat = minLatitude,
                bottomRightLon = maxLongitude,
                serviceType = ServiceType.Partner.id,
                itemId = order.item.id
            )
                .onStart {
                    mutableSellers.emit(Resource.Loading)
                }
                .success {
                    // An empty response becomes Idle rather than an empty Success. The check runs
                    // before filtering, so a response holding only the current seller still yields
                    // Success with an empty list.
                    if (it.isEmpty()) {
                        mutableSellers.emit(Resource.Idle)
                    } else {
                        // Leave out the seller already assigned to the order
                        mutableSellers.emit(
                            Resource.Success(
                                it.filter { seller -> seller.id != order.seller.id }
                            )
                        )
                    }
                }
                .failure()
                .collect()
        }
    }

    sealed class PaymentEvent {
        class PaymentSelected(val payment: Payment) : PaymentEvent()
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(paymentId: Int, order: Order): SellerChangeMapViewModel
    }

    class Factory(
        private val assistFactory: AssistFactory,
        private val paymentId: Int,
        private val order: Order
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class requested from this factory ends in the exception below.
            if (modelClass.isAssignableFrom(SellerChangeMapViewModel::class.java)) {
                return assistFactory.create(paymentId, order) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
