/*
 * Holds one seller for the map screen as a read-only StateFlow of Resource, which starts as Idle.
 * fetchSeller collects the repository flow in viewModelScope. It emits Loading when collection
 * starts and Success with the seller when one arrives.
 */
package shaker.bar.com.presentation.view.seller.map

import androidx.lifecycle.viewModelScope
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import shaker.bar.com.domain.model.seller.Seller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class SellerMapViewModel @Inject constructor(
    private val sellerRepository: SellerService,
) : BaseViewModel() {
    /**
     * Kept private and mutable so that only this ViewModel emits. Observers get the read-only view
     * below.
     */
    private val mutableSellerState: MutableStateFlow<Resource<Seller>> = MutableStateFlow(Resource.Idle)
    val sellerState = mutableSellerState.asStateFlow()

    /**
     * Each call launches a separate collection, and earlier ones are not cancelled, so overlapping
     * calls emit in the order they finish.
     */
    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null)
                .onStart { mutableSellerState.emit(Resource.Loading) }
                .success { mutableSellerState.emit(Resource.Success(it)) }
                .failure()
                .collect()
        }
    }

}
