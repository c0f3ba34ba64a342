/*
 * Backs one product section tab. It loads the tab's categories, then pages through the section's
 * items for the selected category, and exposes the items, title, subtitle, time-sale countdown,
 * floating button and cart count as flows for the UI. Init reads the stored switch type when
 * enabled, loads categories and emits InitTabLayout with the tab to preselect. After that the UI
 * calls fetch or selectTab. Each fetch picks the related or regular endpoint and hands the result
 * to applySectionDetail, which spreads it across the flows. nextPage, prevPage and
 * selectedTabIndex are shared state that fetch reads and that emitItems and selectTab update.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.support.constant.SwitchType
import app.api2.AppPreferenceDataSource
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import app.section.Section
import shaker.bar.com.domain.model.product.Item
import app.util.TextUtils2 as TextUtils

/**
 * sectionId and the two flags come from the assisted factory, while the repositories are injected.
 * isRelated picks which category and detail endpoints are used.
 */
class ProductSectionTabViewModel @AssistedInject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val dataStoreRepository: AppPreferenceDataSource,
    private val accountRepository: UserApi,
    @Assisted val sectionId: Int,
    @Assisted("isRelated") private val isRelated: Boolean,
    @Assisted("switchTypeEnabled") private val switchTypeEnabled: Boolean,
) : BaseViewModel() {
    /**
     * Starts as Loading and only ever moves to Success in this class, once any page of items has
     * been applied, even an empty one.
     */
    private val _pageState: MutableStateFlow<Resource<Unit>> = MutableStateFlow(Resource.Loading)
    val pageState = _pageState.asStateFlow()

    private val _title: MutableStateFlow<String> = MutableStateFlow("")
    val title = _title.asStateFlow()

    private val _subTitle: MutableStateFlow<String> = MutableStateFlow("")
    val subTitle = _subTitle.asStateFlow()

    private val _timeSaleEndAt: MutableStateFlow<String> = MutableStateFlow("")
    val timeSaleEndAt = _timeSaleEndAt.asStateFlow()

    private val _isTimeSaleSection: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTimeSaleSection = _isTimeSaleSection.asStateFlow()

    private val _itemsState: MutableStateFlow<Resource<List<Item>>> =
        MutableStateFlow(Resource.Loading)
    val itemsState = _itemsState.asStateFlow()

    /**
     * Runs in its own Main-dispatcher scope rather than viewModelScope, so onCleared has to cancel
     * it explicitly.
     */
    private var timerJob: Job? = null

    /**
     * Null means the next request asks for page 1. emitItems advances it after each non-empty page
     * and clears it again on an empty one.
     */
    var nextPage: Int? = null
    var prevPage: Int? = null

    var isLogin = false

    /**
     * An index into categories, not a category id.
     */
    private var selectedTabIndex = 0

    private val _floatingButton: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))
    val floatingButton = _floatingButton.asStateFlow()

    /**
     * replay = 1 keeps the last InitTabLayout, so a screen that subscribes late still gets the tab
     * layout.
     */
    private val _eventFlow: MutableSharedFlow<TabState> = MutableSharedFlow(replay = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Stays ALL unless switchTypeEnabled loads a stored value in init.
     */
    private var switchType: SwitchType = SwitchType.ALL

    private val _cartCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    var itemId = -1

    /**
     * Filled by loadCategories. selectTab and getCategoryIdOrNull index into it, so both see
     * nothing until categories arrive.
     */
    private val categories: MutableList<Category> = arrayListOf()

    @AssistedFactory
    interface AssistFactory {
        fun create(
            sectionId: Int,
            @Assisted("isRelated") isRelated: Boolean,
            @Assisted("switchTypeEnabled") switchTypeEnabled: Boolean,
        ): ProductSectionTabViewModel
    }

    class Factory constructor(
        private val assistFactory: AssistFactory,
        private val sectionId: Int,
        private val isRelated: Boolean,
        private val switchTypeEnabled: Boolean,
    ) : ViewModelProvider.Factory {
        /**
         * Only hands out ProductSectionTabViewModel, built with the values captured in this
         * factory. Any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductSectionTabViewModel::class.java)) {
                return assistFactory.create(
                    sectionId = sectionId,
                    isRelated = isRelated,
                    switchTypeEnabled = switchTypeEnabled,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        viewModelScope.launch {
            if (switchTypeEnabled){
                // first() takes only the current stored value instead of collecting forever. It
                // runs before loadCategories, so the match against category names uses the stored
                // type.
                switchType = dataStoreRepository.fetchSwitchType().first()
            }
            loadCategories()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }



    private fun loadCategories(){
        viewModelScope.launch {
            val flow = if (!isRelated) {
                productRepository.getCategories(sectionId = sectionId)
            } else {
                productRepository.getCategories(isRelatedSection = true)
            }

            flow
                .success { _categories ->
                    categories.addAll(_categories)

                    // If the stored type's koName equals the name of the third category, the tab
                    // opens at index 2. With no match, indexOfFirst returns -1 and the tab falls
                    // back to index 0.
                    val position = categories.indexOfFirst { it.name == switchType.koName }
                    selectedTabIndex = position.takeIf { it != -1 } ?: 0


                    // The shared flow replays its latest value, so a collector that subscribes
                    // after this emission still receives InitTabLayout.
                    _eventFlow.emit(TabState.InitTabLayout(categories, selectedTabIndex))


                }
                .failure()
                .collect()
        }
    }

    /**
     * Returns null both when the position is out of range and when the category id is -1, so
     * neither case sends a category id to the request.
     */
    private fun getCategoryIdOrNull(position: Int): Int? {
        val id = categories.getOrNull(position)?.id
        return if (id == -1) null else id
    }

    /**
     * Shares the page and category logic with fetchSection but calls the related-section endpoint
     * without a sectionId. onStart shows Loading before each request.
     */
    private suspend fun fetchRelatedSection() {
            productRepository
                .getRelatedSectionDetail(page = nextPage ?: 1,
                    categoryId = getCategoryIdOrNull(selectedTabIndex))
                .onStart { _itemsState.emit(Resource.Loading) }
                .success { applySectionDetail(it.first, it.second) }
                .failure()
                .collect()

    }

    private suspend fun fetchSection() {
            productRepository
                .getSectionDetail(
                    sectionId = sectionId,
                    page = nextPage ?: 1,
                    categoryId = getCategoryIdOrNull(selectedTabIndex),
                )
                .onStart { _itemsState.emit(Resource.Loading) }
                .success { applySectionDetail(it.first, it.second) }
                .failure()
                .collect()

    }

    private fun emitFloatingButton(title: String, url: String) {
        viewModelScope.launch {
            _floatingButton.emit(title to url)
        }
    }

    private fun emitTimeSale(isSection: Boolean) {
        viewModelScope.launch {
            _isTimeSaleSection.emit(isSection)
        }
    }

    private fun emitItems(items: List<Item>) {
        viewModelScope.launch {
            // Computed from nextPage before it is advanced. The first load sees null, giving
            // prevPage null and nextPage 2. The next load sees 2, giving prevPage 1 and nextPage
            // 3.
            prevPage = if (nextPage != null && nextPage!! > 1) nextPage!! - 1 else null
            // An empty page ends paging, with nextPage null, and reports Idle instead of an empty
            // Success.
            if (items.isEmpty()) {
                nextPage = null
                _itemsState.emit(Resource.Idle)
            } else {
                nextPage = (nextPage ?: 1) + 1
                _itemsState.emit(Resource.Success(data = items))
            }

            _pageState.value = Resource.Success(Unit)

        }
    }

    /**
     * Each setter launches its own coroutine, so these flows are updated independently, not as one
     * atomic change.
     */
    private fun applySectionDetail(items: List<Item>, section: Section) {
        emitItems(items)
        setTitle(section.title)
        emitSubTitle(section.subTitle)
        startCountdown(section.timeSale.endAt)
        // A time-sale id of -1 marks the section as having no time sale.
        emitTimeSale(section.timeSale.id != -1)
        emitFloatingButton(section.floatingButtonText, section.floatingButtonUrl)
    }

    private fun emitSubTitle(subTitle: String) {
        viewModelScope.launch {
            _subTitle.emit(subTitle)
        }
    }

    /**
     * A null or non-positive end time leaves any running countdown and the last emitted text
     * untouched.
     */
    private fun startCountdown(endAt: Int?) {
        if (endAt == null) return
        if (endAt <= 0) return
        // Cancelling first keeps only one countdown running when a new page reapplies the section.
        timerJob?.cancel()
        // Refreshes the remaining time every second until the end time (epoch seconds) has passed.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            _timeSaleEndAt.emit(TextUtils.formatRemainingTime(endAt))
            delay(1000)
            // The loop keeps going while the remaining seconds are zero or more. With endAt 3
            // seconds ahead, the text refreshes about once a second until the difference turns
            // negative.
            while (endAt - System.currentTimeMillis() / 1000L >= 0) {
                _timeSaleEndAt.emit(TextUtils.formatRemainingTime(endAt))
                delay(1000)
            }
            timerJob?.cancel()
        }
    }

    private fun setTitle(t: String) {
        viewModelScope.launch { _title.emit(t) }
    }

    fun fetch() {
        // job comes from BaseViewModel. Cancelling it stops collecting the previous request before
        // a new one starts.
        job?.cancel()
        job = viewModelScope.launch {
            when (isRelated) {
                true -> fetchRelatedSection()
                false -> fetchSection()
            }
        }
    }

    sealed class TabState {
        data class InitTabLayout(val categoryList: List<Category>, val selectedPosition: Int) :
            TabState()
    }


    fun fetchCartCount() {
        viewModelScope.launch {
            // Logged-out users skip the request, so cartCount keeps its last value, which starts
            // at 0.
            if (!accountRepository.isLogIn()) return@launch

            cartRepository
                .getCartCount()
                .success { _cartCount.emit(it.count) }
                .collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because timerJob's scope is not tied to viewModelScope.
        timerJob?.cancel()
    }

    fun selectTab(position: Int) {
        // Positions past the loaded categories are ignored, including every position before
        // categories have loaded.
        if (position >= categories.size) return

        selectedTabIndex = position
        // Resetting the page makes the new tab start again from page 1.
        nextPage = null

        fetch()
    }

}
