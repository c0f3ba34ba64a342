/*
 * Backs a product-category screen. Categories are fetched into a StateFlow on creation, and the
 * cart badge count is fetched on demand. Tab moves and page-filter resets are relayed to observers
 * as one-shot events through SharedFlows, and toolbar clicks go to the analytics use case along
 * with the page type.
 */
package shaker.bar.com.presentation.view.product.category

import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.domain.model.BaseViewModel
import category.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi

@HiltViewModel
class ProductCategoryActivityViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {
    internal val categoriesState = MutableStateFlow<List<Category>>(emptyList())
    val categories = categoriesState.asStateFlow()

    internal val cartCountState = MutableStateFlow(0)
    val cartCount = cartCountState.asStateFlow()

    /**
     * With no replay, a value emitted while nothing collects is dropped. While collectors exist,
     * emit suspends until each one takes the value, which is why moveTab and resetPageFilter emit
     * inside launch.
     */
    private val tabMoveEvents = MutableSharedFlow<Int>()
    val tabMove = tabMoveEvents.asSharedFlow()

    private val resetPageFilterEvents = MutableSharedFlow<Int>()
    val resetPageFilter = resetPageFilterEvents.asSharedFlow()

    init {
        fetchCategories()
    }

    fun clickToolbarCartButton(pageType: String) {
        trackEventUseCase.cartButtonClickEvent(pageType)
    }

    fun clickToolbarSearchButton(pageType: String) {
        trackEventUseCase.searchButtonClickEvent(pageType)
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            val isLogIn = accountRepository.isLogIn()
            // When the user is logged out, no cart request is made, so cartCount keeps its
            // previous value, or 0 if it was never fetched.
            if (isLogIn.not()) return@launch

            cartRepository.getCartCount().success { cartCount ->
                cartCountState.emit(cartCount.count)
            }.collect()
        }
    }

    /**
     * Runs once from init and can be called again to refresh. Each call launches its own request,
     * and the result replaces the whole list.
     */
    fun fetchCategories() {
        viewModelScope.launch {
            productRepository.getCategories()
                .success { categories -> categoriesState.emit(categories) }
                .failure()
                .collect()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    fun moveTab(tab: Int) {
        viewModelScope.launch { tabMoveEvents.emit(tab) }
    }

    fun resetPageFilter(page: Int) {
        viewModelScope.launch { resetPageFilterEvents.emit(page) }
    }
}
