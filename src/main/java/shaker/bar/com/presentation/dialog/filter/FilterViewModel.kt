/*
 * Holds the filter dialog's state: the Filter list loaded through FilterUseCase and the list of
 * chosen selections, both published to the UI through shared flows. fetch loads filters and stored
 * selections, and addOption, removeOption, removeOptions and resetOption change the Filter objects
 * in place and the selection list, then call emit. emit republishes both lists, can scroll menu
 * and section back to the top, and restarts an item-count request for the current selections.
 * saveOption stores the selections, and the two send methods forward tracking events to
 * TrackEventUseCase.
 */
package shaker.bar.com.presentation.dialog.filter

import analytics.FilterUseCase
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.ui.state.CountData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject
import shaker.bar.com.domain.model.filter.Filter

@HiltViewModel
class FilterViewModel @Inject constructor(
    internal val filterUseCase: FilterUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    var isInitialize = true
    /**
     * -1 means not set; fetch and emit turn each -1 id into null before calling FilterUseCase.
     */
    var categoryId: Int = -1
    var subCategoryId: Int = -1
    var sellerId: Int = -1
    var serviceType: Int = -1
    var pageType: String = ""
    internal var filterList: MutableList<Filter> = mutableListOf()
    internal var selectedOptions: MutableList<Filter.Selection> = mutableListOf()
    /**
     * Built with no replay and no buffer, so a value emitted while nothing collects is dropped,
     * and a collector that subscribes later does not get earlier values.
     */
    private val filtersFlow: MutableSharedFlow<List<Filter>> = MutableSharedFlow()
    private val filtersState = filtersFlow.asSharedFlow()
    val filters get() = filtersState
    private val selectionsFlow: MutableSharedFlow<List<Filter.Selection>> = MutableSharedFlow()
    private val selectionsState = selectionsFlow.asSharedFlow()
    val selections get() = selectionsState
    internal val itemsCountFlow = MutableSharedFlow<Resource<CountData>>()
    val itemsCountState = itemsCountFlow.asSharedFlow()
    private val menuActionFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val moveToMenuAction = menuActionFlow.asSharedFlow()
    private val sectionActionFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val moveToSectionAction = sectionActionFlow.asSharedFlow()
    var soldOutFilter = Filter.Selection(
        filterId = -1,
        filterType = "include_sold_out",
        optionDisplayName = "품절포함", optionName = "0"
    )

    /**
     * For price and vivino_score the range takes the selection's chosen bounds and is marked
     * selected; for select every option whose name matches is marked. Other filter types leave the
     * Filter objects unchanged but still enter selectedOptions.
     */
    fun addOption(selection: Filter.Selection) {
        for(filter in filterList) {
            if(filter.id == selection.filterId) {
                when (filter.filterType) {
                    "price", "vivino_score" -> {
                        filter.range.selectedMin = selection.rangeSelectedMin
                        filter.range.selectedMax = selection.rangeSelectedMax
                        filter.range.isSelected = true
                    }

                    "select" -> {
                        for (i in filter.options)
                            if (i.name == selection.optionName)
                                i.isSelected = true
                    }
                }
            }
        }

        // A select filter may hold several options at once, so only the same option is replaced; a
        // range filter keeps one entry per filter id. Example: choosing price 10..20 after 5..30
        // leaves one price entry, 10..20.
        if(selection.filterType == "select")
            selectedOptions.removeAll { it.filterId == selection.filterId && it.optionName == selection.optionName}
        else
            selectedOptions.removeAll { it.filterId == selection.filterId }

        // The newest selection is put first.
        selectedOptions.add(0, selection)
        emit()
    }

    fun emit(resetPosition: Boolean = false) {
        // Collectors receive the same list objects this class goes on mutating, and what they see
        // is the lists as they stand when this coroutine runs.
        viewModelScope.launch {
            filtersFlow.emit(filterList)
            selectionsFlow.emit(selectedOptions)
            if(resetPosition) {
                menuActionFlow.emit(0)
                sectionActionFlow.emit(0)
            }

            // Only the latest items-count request is kept running
            job?.cancel()
            // The request uses selectedOptions as they are when it starts; it emits Loading first,
            // then Success with the count, or Idle on the failure branch.
            job = launch {
                val category = if (categoryId == -1) null else categoryId
                val subCategory = if (subCategoryId == -1) null else subCategoryId
                val seller = if (sellerId == -1) null else sellerId
                val service = if (serviceType == -1) null else serviceType
                // The query string is built by FilterUseCase from the selection list.
                val query = filterUseCase.getFilterQuery(selectedOptions)
                filterUseCase
                    .fetchItemsCount(category, subCategory, seller, service, query)
                    .onStart { itemsCountFlow.emit(Resource.Loading) }
                    .success { itemsCountFlow.emit(Resource.Success(it)) }
                    .failure { itemsCountFlow.emit(Resource.Idle) }
                    .collect()
            }
        }
    }

    /**
     * On success filterList is replaced as a whole and the selections are reloaded from
     * FilterUseCase, so unsaved local choices are lost; isInitialize is cleared only on this path.
     */
    fun fetch(refresh: Boolean = false) {
        viewModelScope.launch {
            val seller = if (sellerId == -1) null else sellerId
            val service = if (serviceType == -1) null else serviceType
            filterUseCase
                .fetch(refresh, seller, service)
                .success {
                    isInitialize = false
                    filterList = it.toMutableList()
                    selectedOptions = filterUseCase.fetchSelections().toMutableList()
                    emit()
                }
                .failure()
                .collect()
        }
    }

    /**
     * The range goes back to the bounds carried in the selection (rangeMin, rangeMax), not the
     * filter's own min and max as in removeOptions.
     */
    fun removeOption(selection: Filter.Selection) {
        for(filter in filterList) {
            if(filter.id == selection.filterId) {
                when (filter.filterType) {
                    "price", "vivino_score" -> {
                        filter.range.selectedMin = selection.rangeMin
                        filter.range.selectedMax = selection.rangeMax
                        filter.range.isSelected = false
                    }

                    "select" -> {
                        for (i in filter.options)
                            if (i.name == selection.optionName)
                                i.isSelected = false
                    }
                }
            }
        }

        // Same matching rule as addOption, without adding anything back.
        if(selection.filterType == "select")
            selectedOptions.removeAll { it.filterId == selection.filterId && it.optionName == selection.optionName}
        else
            selectedOptions.removeAll { it.filterId == selection.filterId }

        emit()
    }

    /**
     * Clears every selection of one filter: a range goes back to the filter's own min and max, and
     * each option of a select filter is cleared.
     */
    fun removeOptions(filterId: Int) {
        for(filter in filterList) {
            if(filter.id == filterId) {
                when (filter.filterType) {
                    "price", "vivino_score" -> {
                        filter.range.selectedMin = filter.range.min
                        filter.range.selectedMax = filter.range.max
                        filter.range.isSelected = false
                    }

                    "select" -> {
                        for (i in filter.options)
                            i.isSelected = false
                    }
                }
            }
        }
        selectedOptions.removeAll { it.filterId == filterId }
        emit()
    }

    /**
     * Resets range and options on every filter whatever its type, then emit(true) sends position 0
     * to both the menu and the section flows.
     */
    fun resetOption()  {
        for(filter in filterList) {
            filter.range.selectedMin = filter.range.min
            filter.range.selectedMax = filter.range.max
            filter.range.isSelected = false
            for(i in filter.options)
                i.isSelected = false
        }
        selectedOptions.clear()
        emit(true)
    }

    /**
     * Stores the current selections only; nothing is emitted.
     */
    fun saveOption() {
        viewModelScope.launch {
            filterUseCase.save(selectedOptions)
        }
    }

    fun sendFilterModalSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterModalSoldOutClickEvent(pageType, isChecked)
    }

    fun sendFilterSaveClickEvent(properties: List<Pair<String, Any?>>) {
        trackEventUseCase.filterSaveClickEvent(properties)
    }

    /**
     * Example: with filter ids [3, 7, 9], filterId 7 gives position 1; an id not in the list emits
     * nothing.
     */
    fun updateSectionPosition(filterId: Int) {
        viewModelScope.launch {
            // The labelled run lets the loop return the found index straight away, with -1 left as
            // the result when the loop ends without a match.
            val position = run forEach@ {
                for ((i, value) in filterList.withIndex()) {
                    if (value.id == filterId) return@forEach i
                }
                -1
            }
            if(position != -1)
                sectionActionFlow.emit(position)
        }
    }

}
