/*
 * Keeps the product filters of a category page in two copies: a saved set that drives the filter
 * view and an edited set that the filter dialog changes. Filters load once from productUseCase at
 * creation; opening the dialog copies the saved state into the edited one. Each edit goes through
 * emit, which pushes the edited list and reloads the matching item count, and saveFilter copies
 * the edits back. Most mutators take an isSaving flag that picks the copy they change, and
 * getFilterQuery turns either copy into request parameters.
 */
package shaker.bar.com.presentation.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.CountData as ItemCount
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.filter.FilterNew.Selection as FilterSelection
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import app.domain.model.Resource

class FilterNewViewModel @AssistedInject constructor(
    private val productUseCase: ProductUseCase,
    @Assisted val categoryIds: ArrayList<Int>,
    @Assisted("categoryName") val categoryName: String,
    @Assisted("pageType") val pageType: String,
) : BaseViewModel() {

    /**
     * Every flow here is a MutableSharedFlow with default settings and no replay, so a value
     * emitted while nothing collects is not kept for later collectors.
     */
    private val _filterView = MutableSharedFlow<List<FilterNew>>()
    val filterView: SharedFlow<List<FilterNew>> = _filterView.asSharedFlow()

    private val _filterDialog = MutableSharedFlow<List<FilterNew>>()
    val filterDialog: SharedFlow<List<FilterNew>> = _filterDialog.asSharedFlow()

    /**
     * Each count request started from emit sends Loading first, then Success or Error.
     */
    private val _itemsCountState = MutableSharedFlow<Resource<ItemCount>>()
    val itemsCountState: SharedFlow<Resource<ItemCount>> = _itemsCountState.asSharedFlow()

    private val _moveToMenuAction = MutableSharedFlow<Int>()
    val moveToMenuAction: SharedFlow<Int> = _moveToMenuAction.asSharedFlow()

    /**
     * Carries an index into editedFilters, or 0 when a reset scrolls the dialog to the top.
     */
    private val _moveToSectionAction = MutableSharedFlow<Int>()
    val moveToSectionAction: SharedFlow<Int> = _moveToSectionAction.asSharedFlow()

    /**
     * savedFilters feeds filterView and saving queries, and editedFilters feeds filterDialog and
     * count queries. The mutators change their selections lists in place.
     */
    private var savedFilters: List<FilterNew> = emptyList()
    private var editedFilters: List<FilterNew> = emptyList()

    /**
     * Both soldout selections start with the same id, type and name. Afterwards only isChecked and
     * time change, or the object is replaced by copy().
     */
    var savedSoldoutFilter: FilterSelection = FilterSelection(
        id = 991,
        type = "soldout",
        name = "품절포함",
    )
        private set

    var editedSoldoutFilter: FilterSelection = FilterSelection(
        id = 991,
        type = "soldout",
        name = "품절포함",
    )
        private set

    /**
     * Set to the last edited filter whose name matches the dialog's menu, or -1 when none matches.
     */
    var initPosition: Int = -1

    init {
        fetchFilters()
    }

    private fun fetchFilters() {
        viewModelScope.launch {
            // A select filter with an empty options list never reaches filterView. A failure is
            // collected without emitting anything.
            productUseCase.fetchItemsFiltersNew(getCategoryQueries()).onSuccess { filters ->
                savedFilters = filters.filterNot { item ->
                    item.filterType == "select" && item.options.isEmpty()
                }
                _filterView.emit(savedFilters)
            }.onFailure().collect()
        }
    }

    // Saved state only refreshes the filter view; edited state refreshes the dialog and reloads the item count.
    private fun emit(isScrollTop: Boolean = false, isSaving: Boolean = false) {
        viewModelScope.launch {
            // A saving change only refreshes the filter view; the edited state is not pushed and
            // no count is fetched.
            if (isSaving) {
                _filterView.emit(savedFilters)
                return@launch
            }

            _filterDialog.emit(editedFilters)
            if (isScrollTop) _moveToSectionAction.emit(0)

            // Cancelling the previous count job means rapid edits let only the latest query
            // finish, so an older count cannot arrive after a newer one.
            job?.cancel()
            job = launch {
                // With false, the query is built from editedFilters and editedSoldoutFilter.
                productUseCase.fetchItemsCountWithFilter(
                    getFilterQuery(false),
                ).onStart {
                    _itemsCountState.emit(Resource.Loading)
                }.onSuccess {
                    _itemsCountState.emit(Resource.Success(it))
                }.onFailure {
                    // The failure's cause is not passed on; the error holds a new Throwable.
                    _itemsCountState.emit(Resource.Error(Throwable()))
                }.collect()
            }
        }
    }

    /**
     * Example: [] gives no parameters, [7] gives category_id=7, and [7,9] gives category_ids=7,9.
     */
    private fun getCategoryQueries(): Map<String, String> = when (categoryIds.size) {
        0 -> emptyMap()
        1 -> mapOf("category_id" to categoryIds[0].toString())
        else -> mapOf("category_ids" to categoryIds.joinToString(","))
    }

    /**
     * Defaults to the saved copy. Example: with categoryIds [7,9], soldout checked and a filter
     * whose selection values are a and b, the result is category_ids=7,9, include_sold_out=1 and
     * that filter's parameterName=a,b.
     */
    fun getFilterQuery(isSaving: Boolean = true): Map<String, String> {
        val filters = if (isSaving) savedFilters else editedFilters
        val isSoldoutChecked = if (isSaving) {
            savedSoldoutFilter.isChecked
        } else {
            editedSoldoutFilter.isChecked
        }
        val queryParams: MutableMap<String, String> = mutableMapOf()

        // A -1 anywhere in categoryIds leaves out the category parameter.
        if (!categoryIds.contains(-1)) {
            queryParams["category_ids"] = categoryIds.joinToString(",")
        }
        queryParams["include_sold_out"] = if (isSoldoutChecked) "1" else "0"

        // Filters without selections add nothing. With a price range of 0..100000, a selection of
        // 0..50000 becomes ",50000". Two filters with the same parameterName leave only the later
        // value in the map.
        filters.filter { it.selections.isNotEmpty() }.forEach { filter ->
            val value = if (filter.filterType == "price") {
                // Bounds equal to the filter's full range are left empty.
                filter.selections.joinToString(",") { selection ->
                    val min = if (selection.min == filter.range.min) "" else selection.min.toString()
                    val max = if (selection.max == filter.range.max) "" else selection.max.toString()
                    "$min,$max"
                }
            } else {
                filter.selections.joinToString(",") { it.value }
            }
            queryParams[filter.parameterName] = value
        }

        return queryParams
    }

    fun initializeDialogWithSavedFilters(menuName: String) {
        // Rebuilding the edited state each time the dialog opens throws away unsaved edits from an
        // earlier session.
        editedFilters = savedFilters.map { it.deepCopy() }
        editedSoldoutFilter = savedSoldoutFilter.copy()
        initPosition = editedFilters.indexOfLast { it.name == menuName }
        emit(false, false)
    }

    fun moveToSectionPosition(sectionId: Int) {
        viewModelScope.launch {
            // Looks sections up by filter id. An unknown id emits nothing.
            val sectionPosition = editedFilters.indexOfFirst { it.id == sectionId }
            if (sectionPosition != -1) {
                _moveToSectionAction.emit(sectionPosition)
            }
        }
    }

    /**
     * Other selections are found by filter id and then removed by equal name and value. A soldout
     * item only clears its flag. If no filter has the id, nothing is removed, but emit still runs.
     */
    fun removeSelectedItem(item: FilterSelection, isSaving: Boolean = false) {
        if (isSaving) {
            if (item.type != "soldout") {
                savedFilters.find { it.id == item.id }?.selections?.removeAll { it.name == item.name && it.value == item.value }
            } else savedSoldoutFilter.isChecked = false
        } else {
            if (item.type != "soldout") {
                editedFilters.find { it.id == item.id }?.selections?.removeAll { it.name == item.name && it.value == item.value }
            } else editedSoldoutFilter.isChecked = false
        }
        emit(false, isSaving)
    }

    fun resetFilters(isSaving: Boolean = false) {
        if (isSaving) {
            // Selections are cleared in place. In edit mode, emit then scrolls the dialog to
            // section 0.
            savedFilters.forEach { it.selections.clear() }
            savedSoldoutFilter.isChecked = false
        } else {
            editedFilters.forEach { it.selections.clear() }
            editedSoldoutFilter.isChecked = false
        }
        emit(true, isSaving)
    }

    fun saveFilter() {
        // savedFilters takes deepCopy results of the edited filters rather than the edited list
        // itself.
        savedFilters = editedFilters.map { it.deepCopy() }
        savedSoldoutFilter = editedSoldoutFilter.copy()
        emit(false, true)
    }

    fun sendFilterButtonClickEvent(menuName: String) {
        AnalyticsTracker.clickEvent(
            "filter_click",
            listOf(
                "page_type" to pageType,
                "menu_name" to menuName,
            ),
        )
    }

    fun sendFilterSaveClickEvent(selectedMenuNames: List<String>) {
        val menuNames = selectedMenuNames.toMutableList()
        // The soldout label is logged with the chosen menus only while the edited soldout flag is
        // checked.
        if (editedSoldoutFilter.isChecked) menuNames.add("품절포함")

        AnalyticsTracker.clickEvent(
            "filter_save_click",
            listOf(
                "page_type" to pageType,
                "menu_name" to menuNames,
            ),
        )
    }

    fun setEditedFilterItem(item: FilterNew) {
        // Replaces the filter by id. If no id matches, the list stays the same, but a count
        // request still runs.
        editedFilters = editedFilters.map {
            if (it.id == item.id) item else it
        }
        emit(false, false)
    }

    fun setSoldoutFilter(isChecked: Boolean, isSaving: Boolean = false) {
        if (isSaving) {
            savedSoldoutFilter.isChecked = isChecked
            // time is stamped with the current clock on every toggle, checked or not.
            savedSoldoutFilter.time = System.currentTimeMillis()
        } else {
            editedSoldoutFilter.isChecked = isChecked
            editedSoldoutFilter.time = System.currentTimeMillis()
        }
        emit(false, isSaving)
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(
            categoryIds: ArrayList<Int>,
            @Assisted("categoryName") categoryName: String,
            @Assisted("pageType") pageType: String,
        ): FilterNewViewModel
    }

    /**
     * Lets ViewModelProvider build the view model with the assisted arguments. Any other requested
     * class throws IllegalArgumentException.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val categoryIds: ArrayList<Int>,
        private val categoryName: String,
        private val pageType: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FilterNewViewModel::class.java)) {
                return assistFactory.create(categoryIds, categoryName, pageType) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
