/*
 * Loads the user's repurchased products page by page and exposes them as one ScreenState flow. A
 * PagingLoader drives the fetching: it starts from the state's page key and calls
 * getRepurchasedProducts for each key. On success it appends the mapped items and stores the next
 * key, which comes from pageInfo, overwritten by every successful fetch. Loading flags and error
 * messages go into the same state, and init requests the first page. Analytics calls are passed
 * through to trackEventUseCase.
 */
package shaker.bar.com.presentation.ui.repurchased_product

import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.paging.PagingLoader
import app.repurchase.RepurchasedProductItemUiModel
import app.repurchase2.ScreenState
import app.ui.state.Page
import app.ui.state.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.RepurchasedProduct
import app.util.formatPurchaseTimeAgo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RepurchasedProductViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {
    /**
     * Holds the most recent successful page response, which getNextKey and onSuccess read for the
     * next key and the total count.
     */
    private var pageInfo: Page<RepurchasedProduct>? = null

    /**
     * Every update copies the current value, so fields set by other callbacks, such as error or
     * isLoading, are kept.
     */
    private val mutableState = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /**
     * endReached turns true only when a fetched page is empty, and page becomes null when pageInfo
     * has no next key. Items are always appended, never replaced.
     */
    private val pagingLoader = PagingLoader(
        initialKey = mutableState.value.page,
        onLoadUpdated = { isLoading -> updateLoading(isLoading) },
        onRequest = { key ->
            // Without a page key there is nothing to fetch
            when (key) {
                null -> Result.failure(Exception(""))
                else -> getRepurchasedProducts(key as Int)
            }
        },
        getNextKey = { _ -> pageInfo?.next },
        onError = { throwable ->
            mutableState.value = mutableState.value.copy(
                error = throwable?.localizedMessage
            )
        },
        onSuccess = { newItems, nextKey ->
            @Suppress("UNCHECKED_CAST")
            mutableState.value = mutableState.value.copy(
                items = mutableState.value.items + newItems as List<RepurchasedProductItemUiModel>,
                totalCount = pageInfo?.count ?: 0,
                endReached = newItems.isEmpty(),
                page = nextKey as Int?
            )
        }
    )

    init {
        loadNextItems()
    }

    /**
     * Requests page size 20 and takes only the flow's first emission. On success it stores the
     * response in pageInfo and maps each result, turning an empty statusText into a null status.
     * Any other first emission, including LoadingState, becomes a failure with an empty message.
     */
    private suspend fun getRepurchasedProducts(page: Int): Result<List<RepurchasedProductItemUiModel>> {
        return accountRepository.getRepurchasedProducts(page, 20).first().let {
            when (it) {
                is UiState.SuccessState -> {
                    pageInfo = it.data
                    Result.success(it.data.results.map {
                        RepurchasedProductItemUiModel(
                            productId = it.item.id,
                            sellerId = it.item.sellerId,
                            imageUrl = it.item.thumbnailImage,
                            status = it.item.statusText.ifEmpty { null },
                            statusEventText = it.item.statusEventText,
                            productName = it.item.topProductName,
                            vivinoScore = it.item.vivinoScore,
                            orderCount = it.orderCount,
                            lastPurchasedAtText = formatPurchaseTimeAgo(it.lastPurchasedAt),
                        )
                    })
                }
                UiState.LoadingState -> Result.failure(Exception(""))
                else -> Result.failure(Exception(""))
            }
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        mutableState.value = mutableState.value.copy(isLoading = isLoading)
    }

    /**
     * Logs the item's statusEventText as the analytics status for a tap on a repurchased item.
     */
    fun clickRepurchasedProduct(status: String){
        trackEventUseCase.myPageRepurchaseMoreItemClickEvent(status = status)
    }

    fun loadNextItems(){
        // Each call starts a new coroutine in viewModelScope, so an in-flight fetch is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            pagingLoader.loadNextItems()
        }
    }

    /**
     * Only records the screen-view analytics event and leaves the state unchanged.
     */
    fun sendMyPageRepurchaseMoreViewEvent(){
        trackEventUseCase.myPageRepurchaseMoreViewEvent()
    }
}
