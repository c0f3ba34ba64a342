/*
 * Relays search tab switches and their keywords as shared flows: changeTab emits the tab id first,
 * then the keyword on that tab's own flow, all in one coroutine, so collectors see them in that
 * order. The flows have no replay or buffer, so values emitted while nothing collects are lost,
 * and each emit suspends until the current collectors take it.
 */
package search.view

import androidx.lifecycle.viewModelScope
import app.data.error.ProductType
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SearchViewModel: BaseViewModel() {
    private val tabIdFlow = MutableSharedFlow<Int>()
    private val tabIdSharedFlow = tabIdFlow.asSharedFlow()

    private val productKeywordFlow = MutableSharedFlow<String>()
    private val productKeywordSharedFlow = productKeywordFlow.asSharedFlow()

    private val sellerKeywordFlow = MutableSharedFlow<String>()
    private val sellerKeywordSharedFlow = sellerKeywordFlow.asSharedFlow()

    fun changeTab(type: ProductType, keyword: String) {
        viewModelScope.launch {
            tabIdFlow.emit(type.id)
            when (type) {
                ProductType.ProductTypeProduct -> {
                    productKeywordFlow.emit(keyword)
                }
                ProductType.ProductTypePickupStore -> {
                    sellerKeywordFlow.emit(keyword)
                }
            }
        }
    }

    /**
     * Callers get the read-only view, so only changeTab can emit tab ids.
     */
    fun getChangeTab(): SharedFlow<Int> {
        return tabIdSharedFlow
    }

    fun getProductSearchKeyword(): SharedFlow<String> {
        return productKeywordSharedFlow
    }

    fun getSellerSearchKeyword(): SharedFlow<String> {
        return sellerKeywordSharedFlow
    }
}
