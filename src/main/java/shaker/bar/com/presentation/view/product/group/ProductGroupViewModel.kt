/*
 * Backs a product group screen. On creation it loads the group's categories and publishes them
 * once as a tab-layout event, then fetches the group's items page by page for the selected tab's
 * category. Selecting a tab resets paging and fetches again, and each fetch cancels the previous
 * one through the shared job. Item results, page status, the floating button and the cart count
 * are each exposed as read-only flows over private mutable ones. The factory classes let the
 * screen create the view model with its group id, titles and top-group flag supplied at runtime.
 */
package shaker.bar.com.presentation.view.product.group

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProductGroupViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val cartRepository: CartApi,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted private val groupId: Int,
    @Assisted("title") val title: String,
    @Assisted("subTitle") val subTitle: String,
    @Assisted val isTopGroup: Boolean,
) : BaseViewModel() {

    // 선택된 탭 위치
    private var selectedTab: Int = 0

    /**
     * Paging cursor shared by getGroupDetail and selectTab; null means the next fetch starts at
     * page 1.
     */
    var nextPage: Int? = null
    var prevPage: Int? = null

    private val mutablePageState = MutableStateFlow<Resource<Unit>>(Resource.Loading)
    val pageState: StateFlow<Resource<Unit>> = mutablePageState.asStateFlow()

    /**
     * A replay of one lets a collector that subscribes after the categories have loaded still
     * receive the last tab-layout event.
     */
    private val mutableEventFlow = MutableSharedFlow<UiState>(replay = 1)
    val eventFlow: SharedFlow<UiState> = mutableEventFlow.asSharedFlow()

    private val mutableItemsState = MutableStateFlow<Resource<*>>(Resource.Loading)
    val itemsState: StateFlow<Resource<*>> = mutableItemsState.asStateFlow()

    private val mutableCartCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = mutableCartCount.asStateFlow()

    private val mutableFloatingButton = MutableStateFlow("" to "")
    val floatingButton: StateFlow<Pair<String, String>> = mutableFloatingButton.asStateFlow()

    /**
     * Filled only by loadCategories; tab positions index into this list.
     */
    private val categories = arrayListOf<Category>()

    sealed class UiState {
        data class InitTabLayout(val categoryList: List<Category>, val selectedPosition: Int) : UiState()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // The flag decides whether groupId is passed as an item group id or as a top product
            // group id.
            val result = if (isTopGroup.not()) {
                productRepository.getCategories(itemGroupId = groupId)
            } else {
                productRepository.getCategories(topProductGroupId = groupId)
            }

            result.success { community ->
                categories.addAll(community)
                mutableEventFlow.emit(UiState.InitTabLayout(categories, selectedTab))
            }.failure().collect()
        }
    }

    /**
     * Maps a tab position to the category filter. An out-of-range position, or a category whose id
     * is -1, gives null.
     */
    private fun getCategoryIdOrNull(position: Int): Int? =
        categories.getOrNull(position)?.let {
            if (it.id == -1) null else it.id
        }

    private fun emitFloatingButton(title: String, url: String) {
        viewModelScope.launch {
            mutableFloatingButton.emit(title to url)
        }
    }

    init {
        viewModelScope.launch {
            loadCategories()
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("상품 그룹 페이지")
    }

    /**
     * Does nothing when logged out, so cartCount keeps its last value, which starts at 0.
     */
    fun fetchCartCount() {
        viewModelScope.launch {
            if (accountRepository.isLogIn().not()) return@launch
            cartRepository.getCartCount().success {
                mutableCartCount.emit(it.count)
            }.collect()
        }
    }

    fun getGroupDetail() {
        // 이전 요청이 진행 중이면 취소
        job?.cancel()
        // Example: with nextPage null, page 1 is fetched, and a non-empty result leaves prevPage
        // null and sets nextPage to 2. Fetching page 2 then sets prevPage to 1 and nextPage to 3.
        // An empty result clears nextPage and sets the items to Idle, so the following call starts
        // over at page 1.
        job = viewModelScope.launch {
            val pageToFetch = (nextPage ?: 1)
            productRepository.getItemsGroup(
                groupId,
                isTopGroup,
                pageToFetch,
                categoryId = getCategoryIdOrNull(selectedTab),
            ).onStart {
                // The items flow shows loading each time collection starts, before any result
                // arrives.
                mutableItemsState.emit(Resource.Loading)
            }.success {
                prevPage = nextPage?.let { if (it > 1) it - 1 else null }
                if (it.items.isEmpty()) {
                    nextPage = null
                    mutableItemsState.emit(Resource.Idle)
                } else {
                    nextPage = (nextPage ?: 1) + 1
                    mutableItemsState.emit(Resource.Success(it.items))
                }

                emitFloatingButton(it.floatingButtonText, it.floatingButtonUrl)
            }.failure().collect()
            // Runs only after the item flow's collection ends, so the page state moves to Success
            // once the first fetch has finished.
            mutablePageState.value = Resource.Success(Unit)
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    fun sendViewEvent() {
        // Top groups and ordinary groups report different view events built from the same fields.
        if (isTopGroup) trackEventUseCase.itemTopGroupDetailViewEvent(
            groupId = groupId,
            title = title,
            subTitle = subTitle,
        ) else trackEventUseCase.itemGroupDetailViewEvent(
            groupId = groupId,
            title = title,
            subTitle = subTitle,
        )
    }

    fun selectTab(position: Int) {
        // Positions past the loaded categories are ignored, so every tab selection is ignored
        // until the categories arrive.
        if (position >= categories.size) return
        selectedTab = position
        // Clearing the cursor makes the new tab's fetch start from page 1.
        nextPage = null
        getGroupDetail()
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(
            groupId: Int,
            @Assisted("title") title: String,
            @Assisted("subTitle") subTitle: String,
            topGroup: Boolean,
        ): ProductGroupViewModel
    }

    class Factory(
        private val assistFactory: AssistFactory,
        private val groupId: Int,
        private val title: String,
        private val subTitle: String,
        private val topGroup: Boolean,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model only when the requested class is ProductGroupViewModel or a
            // supertype of it. Any other class throws IllegalArgumentException.
            return ProductGroupViewModel::class.java.takeIf { modelClass.isAssignableFrom(it) }
                ?.let {
                    assistFactory.create(
                        groupId, title, subTitle, topGroup
                    ) as T
                } ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
