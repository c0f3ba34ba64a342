/*
 * Drives a product section screen by loading category tabs and then paging the section's items and
 * metadata into state flows for the UI. On creation it may read the stored switch type, loads the
 * categories and emits a tab-layout event with the tab to preselect. The UI then calls fetch or
 * selectTab to request pages. Each page that arrives goes through applySectionDetail, which
 * publishes the items, title, subtitle, floating button and time-sale state, starts the countdown
 * and logs a view event. The paging fields, selectedTab and the categories list are state shared
 * by these calls, and relatedSection chooses which repository endpoint is queried.
 */
package shaker.bar.com.presentation.view.product.section

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppPreferenceDataSource
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import shaker.bar.com.presentation.support.constant.SwitchType
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.section.Section
import app.util.TextUtils2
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item

/**
 * The three assisted values come from the screen, and the repositories come from injection;
 * relatedSection and switchTypeEnabled stay fixed for the life of the instance.
 */
class ProductSectionViewModel @AssistedInject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val dataStoreRepository: AppPreferenceDataSource,
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted val sectionId: Int,
    @Assisted("relatedSection") private val relatedSection: Boolean,
    @Assisted("switchTypeEnabled") private val switchTypeEnabled: Boolean
) : BaseViewModel() {

    @AssistedFactory
    interface AssistFactory {
        fun create(
            sectionId: Int,
            @Assisted("relatedSection") relatedSection: Boolean,
            @Assisted("switchTypeEnabled") switchTypeEnabled: Boolean
        ): ProductSectionViewModel
    }

    /**
     * Passes the screen's values through to AssistFactory, so ViewModelProvider can build this
     * model with runtime arguments.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val sectionId: Int,
        private val relatedSection: Boolean,
        private val switchTypeEnabled: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductSectionViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return assistFactory.create(
                    sectionId = sectionId,
                    relatedSection = relatedSection,
                    switchTypeEnabled = switchTypeEnabled
                ) as T
            } else {
                // Any class other than ProductSectionViewModel or one of its supertypes is
                // rejected instead of being built wrongly.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    var isLogin = false
    var itemId: Int = -1
    /**
     * This is the page to request next, where null means start again at page 1. appendItems
     * advances it, and selectTab resets it.
     */
    var nextPage: Int? = null
    var prevPage: Int? = null

    private var countdownJob: Job? = null
    private val categories = ArrayList<Category>()
    /**
     * This is an index into categories, set at load time and by selectTab, and used to pick the
     * category filter for each fetch.
     */
    private var selectedTab = 0
    private var selectedCategory: SwitchType = SwitchType.ALL

    private val _pageState = MutableStateFlow<Resource<Unit>>(Resource.Loading)
    val pageState = _pageState.asStateFlow()

    private val _title = MutableStateFlow("")
    val title = _title.asStateFlow()

    private val _subTitle = MutableStateFlow("")
    val subTitle = _subTitle.asStateFlow()

    private val _timeSaleEndAt = MutableStateFlow("")
    val timeSaleEndAt = _timeSaleEndAt.asStateFlow()

    private val _timeSaleSection = MutableStateFlow(false)
    val isTimeSaleSection = _timeSaleSection.asStateFlow()

    private val _itemsState = MutableStateFlow<Resource<List<Item>>>(Resource.Loading)
    val itemsState = _itemsState.asStateFlow()

    private val _floatingButton = MutableStateFlow("" to "")
    val floatingButton = _floatingButton.asStateFlow()

    sealed class SectionState {
        data class InitTabLayout(val categoryList: List<Category>, val selectedPosition: Int) :
            SectionState()
    }

    /**
     * With the default settings there is no replay, so the InitTabLayout event reaches only the
     * collectors subscribed when it is emitted.
     */
    private val eventChannel: MutableSharedFlow<SectionState> = MutableSharedFlow<SectionState>()
    val eventFlow = eventChannel.asSharedFlow()

    private val _cartCount = MutableStateFlow(0)
    val cartCount = _cartCount.asStateFlow()

    init {
        viewModelScope.launch {
            // The stored switch type is read before loadCategories starts, so the tab preselection
            // sees it. When the switch is disabled, the type stays ALL.
            if (switchTypeEnabled) {
                selectedCategory = dataStoreRepository.fetchSwitchType().first()
            }
            loadCategories()
        }
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // A related section asks for categories without a sectionId, and a normal section asks
            // for the categories of sectionId.
            val flow = if (!relatedSection) {
                productRepository.getCategories(sectionId = sectionId)
            } else {
                productRepository.getCategories(isRelatedSection = true)
            }

            flow.success {
                // Categories are added, never cleared, so the tab indices line up with this list
                // only while it is loaded once.
                categories.addAll(it)
                // Preselect the tab matching the stored switch type, falling back to the first tab
                val index = categories.indexOfFirst { c -> c.name == selectedCategory.koName }
                selectedTab = if (index != -1) index else 0
                eventChannel.emit(SectionState.InitTabLayout(categories, selectedTab))
            }.failure().collect()
        }
    }

    /**
     * Returns null for an index outside the list or for a category whose id is -1, so that fetch
     * requests items with no category filter.
     */
    private fun getCategoryIdOrNull(index: Int): Int? {
        val i = categories.getOrNull(index)?.id
        return if (i == -1) null else i
    }

    private fun trackSectionViewEvent(id: Int, name: String) {
        trackEventUseCase.homeSectionDetailViewEvent(
            sectionId = id,
            sectionTitle = name
        )
    }

    private suspend fun fetchSectionDetail() {
        // The first request, or the first one after a tab change, uses page 1.
        val page = nextPage ?: 1
        val catId = getCategoryIdOrNull(selectedTab)
        productRepository.getSectionDetail(page, sectionId, categoryId = catId)
            .onStart { _itemsState.emit(Resource.Loading) }
            .success { (items, section) ->
                applySectionDetail(items, section)
            }
            .failure()
            .collect()
    }

    private suspend fun fetchRelatedSection() {
        val page = nextPage ?: 1
        val catId = getCategoryIdOrNull(selectedTab)
        productRepository.getRelatedSectionDetail(page, categoryId = catId)
            .onStart { _itemsState.emit(Resource.Loading) }
            .success { (items, section) ->
                applySectionDetail(items, section)
            }.failure().collect()
    }

    /**
     * Both fetch paths end here, so each loaded page refreshes every piece of section-level UI
     * state and logs one view event.
     */
    private fun applySectionDetail(items: List<Item>, section: Section) {
        appendItems(items)
        setTitle(section.title)
        setSubTitle(section.subTitle)
        startCountdown(section.timeSale.endAt)
        // An id of -1 marks a section that has no time sale.
        setTimeSaleSection(section.timeSale.id != -1)
        setFloatingButton(section.floatingButtonText, section.floatingButtonUrl)
        trackSectionViewEvent(section.id, section.title)
    }

    private fun setFloatingButton(text: String, url: String) {
        viewModelScope.launch { _floatingButton.emit(text to url) }
    }

    private fun setTimeSaleSection(enable: Boolean) {
        viewModelScope.launch { _timeSaleSection.emit(enable) }
    }

    /**
     * The UI receives only this page's items, not an accumulated list. For example, when nextPage
     * is null and items come back, prevPage stays null and nextPage becomes 2. On the next call
     * page 2 is fetched, prevPage becomes 1 and nextPage becomes 3.
     */
    private fun appendItems(items: List<Item>) {
        viewModelScope.launch {
            prevPage = if ((nextPage ?: 0) > 1) (nextPage ?: 1) - 1 else null
            // An empty page ends paging: nextPage becomes null and the items state goes to Idle.
            if (items.isEmpty()) {
                nextPage = null
                _itemsState.emit(Resource.Idle)
            } else {
                nextPage = (nextPage ?: 1) + 1
                _itemsState.emit(Resource.Success(items))
            }
            // The page turns to loaded after any response, even an empty one.
            _pageState.value = Resource.Success(Unit)
        }
    }

    private fun setSubTitle(subTitle: String) {
        viewModelScope.launch { _subTitle.emit(subTitle) }
    }

    /**
     * A null or non-positive endAt leaves any running countdown and its last text as they are.
     */
    private fun startCountdown(endAt: Int?) {
        if (endAt != null && endAt > 0) {
            countdownJob?.cancel()
            // This job runs outside viewModelScope, which is why onCleared cancels it explicitly.
            // Cancelling it first also keeps two timers from emitting at the same time.
            countdownJob = CoroutineScope(Dispatchers.Main).launch {
                _timeSaleEndAt.emit(TextUtils2.formatRemainingTime(endAt))
                delay(1000)
                // Refresh every second until the end time (in epoch seconds) has passed
                while (true) {
                    // For example, with endAt 90 seconds ahead, diff counts down from about 90,
                    // and the loop stops once it drops below zero.
                    val diff = endAt - System.currentTimeMillis() / 1000
                    if (diff < 0) {
                        countdownJob?.cancel()
                        break
                    }
                    _timeSaleEndAt.emit(TextUtils2.formatRemainingTime(endAt))
                    delay(1000)
                }
            }
        }
    }

    private fun setTitle(title: String) {
        viewModelScope.launch { _title.emit(title) }
    }

    fun fetch() {
        // job is the previous fetch, which is cancelled so that a quick tab change cannot apply a
        // stale page after a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            if (relatedSection) {
                fetchRelatedSection()
            } else {
                fetchSectionDetail()
            }
        }
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // When the user is not logged in, no request is made and cartCount keeps its last
            // value.
            if (!accountRepository.isLogIn()) return@launch
            cartRepository.getCartCount()
                .success { _cartCount.emit(it.count) }
                .collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }

    fun selectTab(index: Int) {
        // Indices beyond the loaded categories are ignored, which includes every index before the
        // categories arrive.
        if (index >= categories.size) return
        selectedTab = index
        // This resets paging, so the new tab is loaded from page 1.
        nextPage = null
        fetch()
    }

    suspend fun isLogin() = accountRepository.isLogIn()
}
