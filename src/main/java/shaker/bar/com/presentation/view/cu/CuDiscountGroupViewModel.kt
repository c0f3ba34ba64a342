/*
 * Fetches pages of items for one seller and discount group, and publishes them through a shared
 * flow with a loading flag around each request. It also publishes the cart count for logged-in
 * users. Callers set sellerId and discountGroupId before calling fetchProducts. Each success
 * stores the next page, so the following call continues from it.
 */
package shaker.bar.com.presentation.view.cu

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import shaker.bar.com.domain.model.product.Item

@HiltViewModel
class CuDiscountGroupViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi
) : BaseViewModel() {

    /**
     * With no replay, a page emitted while nothing collects is lost, so the screen must collect
     * before fetching.
     */
    private val productsFlow = MutableSharedFlow<List<Item>>()

    val productsState: SharedFlow<List<Item>> = productsFlow.asSharedFlow()

    private val cartCountFlow = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = cartCountFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * Null means page 1 is requested.
     */
    var nextPage : Int? = null
    var discountGroupId : Int = -1

    var sellerId : Int = -1

    fun fetchCartCount() {
        viewModelScope.launch {
            // For a logged-out user the count stays at its last value, initially 0.
            if (!accountRepository.isLogIn()) {
                return@launch
            }
            cartRepository.getCartCount().success {
                cartCountFlow.emit(it.count)
            }.collect()
        }
    }

    fun fetchProducts() {
        viewModelScope.launch {
            // page, page size, ordering, ..., seller id, ..., discount group id, search
            productRepository.getItems(
                nextPage ?: 1,
                50,
                "-id",
                null,
                null,
                sellerId,
                null,
                null,
                discountGroupId,
                ""
            ).onStart {
                loadingFlow.emit(true)
            }.success {
                loadingFlow.emit(false)
                productsFlow.emit(it.results)
                // If next comes back null, the next fetch starts again at page 1.
                nextPage = it.next
            }.failure {
                // nextPage is left unchanged, so a retry asks for the same page again.
                loadingFlow.emit(false)
            }.collect()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }
}
