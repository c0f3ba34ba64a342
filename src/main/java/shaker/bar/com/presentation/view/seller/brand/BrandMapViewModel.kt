/*
 * Backs a brand's map screen: it loads the brand's sellers inside a latitude/longitude box, loads
 * a single seller, and cycles a three-state corkage filter. Each fetch launches in viewModelScope
 * and emits Loading when the flow starts, then a result, into a private MutableStateFlow that is
 * exposed read-only. fetchSellers reads serviceType and the current corkage state at call time, so
 * set or toggle them before fetching. Analytics events go through trackEventUseCase.
 */
package shaker.bar.com.presentation.view.seller.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.TrackEventUseCase
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

class BrandMapViewModel @dagger.assisted.AssistedInject constructor(
    private val sellerRepository: SellerService,
    private val trackEventUseCase: TrackEventUseCase,
    @dagger.assisted.Assisted private val brandId: Int
) : BaseViewModel() {

    /**
     * Set from outside and read on every fetchSellers call. When it is null, no service type id is
     * sent and the corkage id is still applied.
     */
    var serviceType: ServiceType? = null

    private val mutableSellersState =
        MutableStateFlow<Resource<List<Seller>>>(Resource.Loading)
    val sellersState = mutableSellersState.asStateFlow()

    private val mutableSellerState =
        MutableStateFlow<Resource<Seller>>(Resource.Loading)
    val sellerState = mutableSellerState.asStateFlow()

    private val mutableCorkageState =
        MutableStateFlow<CorkageState>(CorkageState.OFF)
    val corkage = mutableCorkageState.asStateFlow()

    // CU services are not filtered by corkage
    private val corkageId: Int?
        get() = if (serviceType is ServiceType.CU || serviceType is ServiceType.CuBar) null else corkage.value.id

    /**
     * Cycles OFF to ON to FREE and back to OFF. It only changes the state; the new filter takes
     * effect on the next fetchSellers call.
     */
    fun clickCorkageButton() {
        when (mutableCorkageState.value) {
            is CorkageState.OFF -> {
                mutableCorkageState.value = CorkageState.ON
            }
            is CorkageState.ON -> {
                mutableCorkageState.value = CorkageState.FREE
            }
            is CorkageState.FREE -> {
                mutableCorkageState.value = CorkageState.OFF
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(brandId: Int): BrandMapViewModel
    }

    class Factory(
        private val assistFactory: AssistedFactory,
        private val brandId: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BrandMapViewModel::class.java)) {
                // The unchecked cast holds because the check above confirmed that T accepts a
                // BrandMapViewModel.
                return assistFactory.create(brandId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * When sendPinEvent is true, the pin click event is sent with the loaded seller, and only
     * after it has been emitted as Success.
     */
    fun fetchSeller(sellerId: Int, sendPinEvent: Boolean = false) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null)
                .onStart { mutableSellerState.emit(Resource.Loading) }
                .success { s ->
                    mutableSellerState.emit(Resource.Success(s))
                    if (sendPinEvent) {
                        sendSellerBrandBranchChangePinClickEvent(s)
                    }
                }
                .failure()
                .collect()
        }
    }

    fun fetchSellers(
        lowLatitude: Double,
        lowLongitude: Double,
        highLatitude: Double,
        highLongitude: Double
    ) {
        viewModelScope.launch {
            // The filters are taken at call time. For example, with corkage ON and a service type
            // other than CU or CuBar, corkageId is 0; under CU or CuBar it is null whatever the
            // toggle shows.
            sellerRepository.getSellers(
                lowLatitude,
                lowLongitude,
                highLatitude,
                highLongitude,
                0,
                serviceType?.id,
                corkageId,
                sellerBrandId = brandId,
            )
                .onStart { mutableSellersState.emit(Resource.Loading) }
                .success { sellers ->
                    if (sellers.isEmpty()) {
                        // An empty result becomes Idle instead of Success with an empty list, so
                        // observers must handle both states.
                        mutableSellersState.emit(Resource.Idle)
                    } else {
                        mutableSellersState.emit(
                            Resource.Success(sellers)
                        )
                    }
                }
                .failure()
                .collect()
        }
    }

    fun sendSellerBrandBranchChangePinClickEvent(seller: Seller) {
        // A seller with no brand reports an empty brand name, and the service type name is looked
        // up from the seller's numeric serviceType.
        trackEventUseCase.sellerBrandBranchChangePinClickEvent(
            sellerBrand = seller.sellerBrand?.name ?: "",
            sellerId = seller.id,
            sellerName = seller.name,
            serviceType = ServiceType.getServiceTypeNameById(seller.serviceType)
        )
    }

    fun sendSellerBrandBranchChangeSearchClickEvent(sellerBrand: String, serviceType: String) {
        trackEventUseCase.sellerBrandBranchChangeSearchClickEvent(
            sellerBrand = sellerBrand,
            serviceType
        )
    }

    /**
     * id is the value fetchSellers sends as the corkage filter: null for OFF, 0 for ON and 1 for
     * FREE. textColor and backgroundDrawable are resource ids used to style the toggle for each
     * state.
     */
    sealed class CorkageState(
        val id: Int?,
        val name: String,
        val textColor: Int,
        val backgroundDrawable: Int,
    ) {
        data object FREE : CorkageState(
            id = 1,
            name = "FREE",
            textColor = R.color.white,
            backgroundDrawable = R.drawable.shape_bc_83946f_ra
        )

        data object ON : CorkageState(
            id = 0,
            name = "ON",
            textColor = R.color.orange500,
            backgroundDrawable = R.drawable.shape_bc_titlechip_ra,
        )

        data object OFF : CorkageState(
            id = null,
            name = "OFF",
            textColor = R.color.gray700,
            backgroundDrawable = R.drawable.shape_bc_eeeeee_ra,
        )
    }
}
