/*
 * Mirrors the item service's recently viewed items into a read-only state flow that starts empty.
 */
package shaker.bar.com.presentation.view.search.product

import androidx.lifecycle.viewModelScope
import app.api2.ItemService
import app.domain.model.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import javax.inject.Inject

/** Recently viewed products for RecentlyProductMoreActivity, read as SearchProductViewModel reads them. */
@HiltViewModel
class RecentlyProductMoreViewModel @Inject constructor(
    private val productRepository: ItemService,
) : BaseViewModel() {

    private val recentlyProductsState: MutableStateFlow<List<Item>> = MutableStateFlow(emptyList())
    val recentlyProducts = recentlyProductsState.asStateFlow()

    init {
        // Collection runs in viewModelScope from creation until the view model is cleared, so each
        // list from fetchRecentlyItems replaces the last one.
        viewModelScope.launch {
            productRepository.fetchRecentlyItems().collect {
                recentlyProductsState.emit(it)
            }
        }
    }
}
