/*
 * Keeps the state behind a seller search results screen: a list of sellers inside a map bounding
 * box, a single seller's details, and a corkage filter that the user cycles through. Each fetch
 * method launches a coroutine in viewModelScope and collects a repository flow, emitting Loading
 * on start and a Success or Idle state on success into the matching StateFlow. The list query
 * reads serviceType and the current corkage state at the moment it is called, so both must be set
 * before fetchSellers to take effect. Two further methods forward click events to analytics.
 */
package shaker.bar.com.presentation.view.search.seller

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

@HiltViewModel
class SearchSellerResultViewModel @Inject constructor(
    private val sellerRepository: SellerService,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    /**
     * Null means no service filter, so fetchSellers sends a null service id and resolveCorkageId
     * falls through to the corkage state.
     */
    var serviceType: ServiceType? = null

    /**
     * Both state flows start as Loading before any fetch, and onStart sets Loading again on every
     * new request.
     */
    private val mutableSellersState: MutableStateFlow<Resource<List<Seller>>> = MutableStateFlow(Resource.Loading)
    val sellersState: StateFlow<Resource<List<Seller>>> = mutableSellersState.asStateFlow()
    private val mutableSellerState: MutableStateFlow<Resource<Seller>> = MutableStateFlow(Resource.Loading)
    val sellerState: StateFlow<Resource<Seller>> = mutableSellerState.asStateFlow()
    /**
     * The id is what goes to the API as the corkage parameter: OFF has a null id, so no corkage
     * filter is applied, while name, textColor and backgroundDrawable drive the button's look.
     */
    sealed class CorkageState(val id: Int?, val name: String, val textColor: Int, val backgroundDrawable: Int) {
        data object OffCorkage : CorkageState(null, "OFF", R.color.searchSellerMapCorkageOffText, R.drawable.search_seller_result_corkage_off_background) {
            override fun toString() = "OFF"
        }
        data object OnCorkage : CorkageState(0, "ON", R.color.searchSellerMapCorkageOnText, R.drawable.search_seller_result_corkage_on_background) {
            override fun toString() = "ON"
        }
        data object FreeCorkage : CorkageState(1, "FREE", R.color.searchSellerMapCorkageFreeText, R.drawable.search_seller_result_corkage_free_background) {
            override fun toString() = "FREE"
        }
    }
    private val mutableCorkage: MutableStateFlow<CorkageState> = MutableStateFlow(CorkageState.OffCorkage)
    val corkage: StateFlow<CorkageState> = mutableCorkage.asStateFlow()

    /**
     * Cu,CuBar로 진입한 사용자는 corkage상태 값과 관계없이 corkage 필터 적용하지 않는다
     * =>API에 corkage 파라미터 값을 null로 넣는다
     *
     * Cu,CuBar가 아닌 경우, corkage 상태에 따라 OFF면 corkage 필터 적용하지 않고 ON이면 corkage 필터 적용한다.
     * =>corkage상태 값을 API에 파라미터로 넣어준다
     */
    private fun resolveCorkageId(): Int? {
        val isDisposableGlassPlace = serviceType is ServiceType.CU || serviceType is ServiceType.CuBar

        return if (isDisposableGlassPlace) {
            null
        } else {
            corkage.value.id
        }
    }

    /**
     * Cycles OFF to ON to FREE and back to OFF; it does not refetch, so the new filter applies
     * only on the next fetchSellers call.
     */
    fun clickCorkageButton() {
        mutableCorkage.value = when (mutableCorkage.value) {
            is CorkageState.OffCorkage -> CorkageState.OnCorkage
            is CorkageState.OnCorkage -> CorkageState.FreeCorkage
            is CorkageState.FreeCorkage -> CorkageState.OffCorkage
        }
    }

    /**
     * Each call starts a separate collection in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null)
                .onStart { mutableSellerState.emit(Resource.Loading) }
                .success { seller ->
                    mutableSellerState.emit(Resource.Success(seller))
                }
                .failure()
                .collect()
        }
    }

    /**
     * Corkage is resolved per call: with serviceType CU and corkage ON, the corkage argument is
     * null; with no serviceType and corkage FREE, it is 1.
     */
    fun fetchSellers(leftBottomLongitude: Double, leftBottomLatitude: Double, rightTopLongitude: Double, rightTopLatitude: Double) {
        viewModelScope.launch {
            sellerRepository.getSellers(
                leftBottomLongitude,
                leftBottomLatitude,
                rightTopLongitude,
                rightTopLatitude,
                0,
                serviceType?.id,
                resolveCorkageId()
            )
            .onStart { mutableSellersState.emit(Resource.Loading) }
            .success { sellers ->
                if (sellers.isEmpty()) {
                    // 근처에 가게가 없을 때
                    mutableSellersState.emit(Resource.Idle)
                } else {
                    // An empty result becomes Idle rather than Success with an empty list, so
                    // observers can tell "nothing nearby" apart from loaded results.
                    mutableSellersState.emit(Resource.Success(sellers))
                }
            }
            .failure()
            .collect()
        }
    }

    fun searchSellerResultServiceFilterClickEvent() {
        // When no service type is chosen, the event carries a fixed label instead of a brand name.
        trackEventUseCase.searchSellerResultServiceFilterClickEvent(
            serviceType?.brandName ?: "전체"
        )
    }

    /**
     * Sends no arguments, so the corkage state chosen by the click is not part of the event.
     */
    fun sendSearchSellerResultCorkageClickEvent() {
        trackEventUseCase.searchSellerResultCorkageClickEvent()
    }
}
