/*
 * Requests sellers for a chosen item's id and price, sorted by distance, and exposes the result as
 * a Loading or Success state flow. init must run first, because fetching reads the lateinit item
 * and tab. Changing the sold-out filter cancels the running request and restarts from page 1. Each
 * successful page records its next page number for the following fetch.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.ui.state.Page
import app.api2.ItemService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import itemseller.ItemSeller
import shaker.bar.com.presentation.dialog.SortAdapter
import shaker.bar.com.presentation.view.seller.price_comparison.SellerPriceComparisonViewModel.ItemSellerListHeader
import shaker.bar.com.presentation.view.seller.price_comparison.SellerPriceComparisonViewModel.ServiceTab as TabItem

@HiltViewModel
class SellerGroupBySamePriceViewModel @Inject constructor(
    private val productRepository: ItemService
): BaseViewModel() {
    private val itemSellers = MutableStateFlow<Resource<Page<ItemSeller>>>(Resource.Loading)
    val itemSellersState: StateFlow<Resource<Page<ItemSeller>>> = itemSellers.asStateFlow()
    /**
     * Holds the filter state. Only isIncludeSoldOutChecked changes here, and its one checked sort
     * option, distance, matches the sort key hardcoded in the request.
     */
    val header: ItemSellerListHeader = ItemSellerListHeader(
        isIncludeSoldOutChecked = false,
        isSamePriceGroupChecked = false,
        false,
        false,
        sortList = arrayListOf(
            SortAdapter.Sort(
                "distance",
                "가까운순",
                checked = true
            )
        )
    )
    lateinit var itemSeller: ItemSeller
    lateinit var currentTab: TabItem
    /**
     * When null, the next fetch asks for page 1. After each success it holds the response's next
     * value.
     */
    var nextPage: Int? = null
        private set
    private var fetchJob: Job? = null

    /**
     * Resets paging before fetching, so a reused instance never continues from an earlier item's
     * page.
     */
    fun init(itemSeller: ItemSeller, currentTab: TabItem, includeSoldOut: Boolean) {
        this.nextPage = null
        this.itemSeller = itemSeller
        this.currentTab = currentTab
        this.header.isIncludeSoldOutChecked = includeSoldOut
        fetchItemSellers()
    }

    fun setIncludeSoldOut(boolean: Boolean) {
        this.header.isIncludeSoldOutChecked = boolean
        // Cancelling first keeps a response made under the old filter from overwriting the state
        // or nextPage after the restart.
        fetchJob?.cancel()
        nextPage = null
        fetchItemSellers()
    }

    /**
     * Loads the page in nextPage, or page 1 when it is null. It emits Loading when the flow starts
     * and Success with the page afterwards.
     */
    fun fetchItemSellers() {
        fetchJob = viewModelScope.launch {
            productRepository.getItemSellers(
                nextPage ?: 1,
                itemSeller.item.id,
                itemSeller.item.price,
                "distance",
                currentTab.serviceTypeQuery,
                if (header.isIncludeSoldOutChecked) 1 else 0,
                0
            ).onStart { itemSellers.emit(Resource.Loading) }
                .success {
                    // Stored before emitting, so a collector that reacts to Success by asking for
                    // more reads the updated page.
                    nextPage = it.next
                    itemSellers.emit(Resource.Success(it))
                }
                .failure()
                .collect()
        }
    }

}
