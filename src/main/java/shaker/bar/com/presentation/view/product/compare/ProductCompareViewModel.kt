/*
 * Backs a product comparison screen. initialize reads the login state and the selected location,
 * then loads the item and its seller together and reports success through a one-shot event stream.
 * The title flow shows a seller count, and switch emits a separate event. The view reads the item,
 * seller, location and flags from plain mutable fields after events arrive.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.SellerUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.base.BaseViewModel

@HiltViewModel
class ProductCompareViewModel @Inject constructor(
    private val productUseCase: ProductUseCase,
    private val sellerUseCase: SellerUseCase,
    private val accountUseCase: AccountUseCase,
    private val locationUseCase: LocationUseCase
) : BaseViewModel() {

    /**
     * Events go through a shared flow with no replay, so an event emitted while nothing is
     * collecting is never delivered.
     */
    sealed class Event {
        object Loaded : Event()
        object Switched : Event()
    }

    var isLogin: Boolean = false
    var isGift: Boolean = false

    var currentItem: Item = Item()
    var currentSeller: Seller = Seller()

    var location: Location = Location()

    private val eventFlow = MutableSharedFlow<Event>()
    val event = eventFlow.asSharedFlow()

    private val mutableTitle = MutableStateFlow("판매처 목록")
    val title = mutableTitle.asStateFlow()

    /**
     * zip pairs the two flows' values in order and stops when either flow ends. Any pair
     * containing a failure leaves the current item and seller unchanged and emits nothing.
     */
    private fun loadItemAndSeller(itemId: Int, sellerId: Int) {
        viewModelScope.launch {
            val itemDetailResult = productUseCase.fetchItem(itemId, sellerId)
            val sellerDetailResult = sellerUseCase.fetchSeller(sellerId, itemId)
            // Only publish once both the item and the seller were fetched successfully
            itemDetailResult.zip(sellerDetailResult) { itemResult, sellerResult ->
                if (itemResult is UseCaseResult.Success && sellerResult is UseCaseResult.Success) {
                    currentItem = itemResult.response as Item
                    currentSeller = sellerResult.response as Seller
                    eventFlow.emit(Event.Loaded)
                }
            }.collect()
        }
    }

    fun initialize(itemId: Int, sellerId: Int, gift: Boolean) {
        viewModelScope.launch {
            isLogin = accountUseCase.isLogIn()
            // A null selected location falls back to a default Location.
            location = locationUseCase.fetchSelectedLocation() ?: Location()
            loadItemAndSeller(itemId, sellerId)
            // loadItemAndSeller returns as soon as its coroutine is launched, so isGift is set
            // before the item and seller finish loading.
            isGift = gift
        }
    }

    fun setTotalCount(count: Int) {
        viewModelScope.launch {
            if (count > 0) {
                // "%,d" groups digits by the default locale, so 1234 becomes 1,234 in an English
                // locale. A count of zero or less keeps the plain title.
                mutableTitle.emit("판매처 목록 (${String.format("%,d", count)})")
            } else {
                mutableTitle.emit("판매처 목록")
            }
        }
    }

    fun switch() {
        viewModelScope.launch { eventFlow.emit(Event.Switched) }
    }
}
