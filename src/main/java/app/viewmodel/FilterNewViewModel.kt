/*
 * Holds two copies of a product filter list: a saved copy for the applied filters and a temporary
 * copy edited inside a filter dialog, each paired with its own sold-out selection. fetchFilters
 * loads the filters from ItemService, pre-selects any requested service types, stores them as the
 * saved list and emits it on filterView. initializeDialogWithSavedFilters must run before dialog
 * edits, because it deep-copies the saved state into the temporary state. Each dialog edit goes
 * through reloadFilters, which emits the temporary list on filterDialog and refreshes the matching
 * item count. saveFilter copies the temporary state back, and the send methods report filter
 * actions through TrackEventUseCase.
 */
package app.viewmodel

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ItemService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.ui.state.CountData
import app.util.NumberFormatting
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * The five assisted values are supplied per screen through AssistFactory, and the repository and
 * tracker come from injection; the query builders and the analytics events all read the assisted
 * values.
 */
class FilterNewViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted("tagId") val tagId: String,
    @Assisted("categoryIds") val categoryIds: ArrayList<Int>,
    @Assisted("categoryName") val categoryName: String,
    @Assisted("searchKeyword") val searchKeyword: String,
    @Assisted("pageType") val pageType: String,
) : BaseViewModel() {

    /**
     * Carries the saved filter list after a fetch, a save or a saved-side change; with no replay,
     * anything emitted while no collector is active is lost.
     */
    private val _filterView = MutableSharedFlow<List<FilterNew>>()
    val filterView: SharedFlow<List<FilterNew>> = _filterView.asSharedFlow()

    /**
     * Carries the temporary list each time reloadFilters runs for a dialog-side change.
     */
    private val _filterDialog = MutableSharedFlow<List<FilterNew>>()
    val filterDialog: SharedFlow<List<FilterNew>> = _filterDialog.asSharedFlow()

    /**
     * Goes to Loading when a count request starts, then to Success with the count, or to Idle if
     * the request fails.
     */
    private val _itemsCountState = MutableSharedFlow<Resource<CountData>>()
    val itemsCountState: SharedFlow<Resource<CountData>> = _itemsCountState.asSharedFlow()

    private val _moveToMenuAction = MutableSharedFlow<Int>()
    val moveToMenuAction: SharedFlow<Int> = _moveToMenuAction.asSharedFlow()

    /**
     * Carries an index into tempFilters for scrolling the dialog: 0 after a clear, or the position
     * found by moveToSectionPosition.
     */
    private val _moveToSectionAction = MutableSharedFlow<Int>()
    val moveToSectionAction: SharedFlow<Int> = _moveToSectionAction.asSharedFlow()

    // 내부 상태 변수 (Mutable)
    private var savedFilters: List<FilterNew> = emptyList()
    /**
     * savedFilters and tempFilters are each replaced whole, but their selections lists are also
     * changed in place, so the deep copies made on init and save keep edits on one side from
     * reaching the other.
     */
    private var tempFilters: List<FilterNew> = emptyList()

    // 복제된 데이터를 저장할 임시 변수
    var savedSoldoutFilter = FilterNew.Selection(
        id = 991,
        type = "soldout",
        name = "품절포함"
    )
        private set
    /**
     * A separate Selection instance from savedSoldoutFilter; initialize and save swap in copies,
     * so toggling one side never changes the other.
     */
    var editedSoldoutFilter = FilterNew.Selection(
        id = 991,
        type = "soldout",
        name = "품절포함"
    )
        private set

    /**
     * Looks up the section by filter id; an id not in tempFilters finds -1, and nothing is
     * emitted.
     */
    fun moveToSectionPosition(id: Int) {
        viewModelScope.launch {
            val position = tempFilters.indexOfFirst { it.id == id }
            if (position != -1) _moveToSectionAction.emit(position)
        }
    }

    /**
     * Set by initializeDialogWithSavedFilters to the last tempFilters index whose name equals the
     * menu name, or -1 if there is none.
     */
    var initPosition = -1

    /**
     * Builds a new list with the element of the same id swapped for item; if no id matches, the
     * list keeps the same content. The dialog list and the count are then refreshed.
     */
    fun setEditedFilterItem(item: FilterNew) {
        tempFilters = tempFilters.map { original ->
            if (original.id == item.id) item else original
        }
        reloadFilters()
    }

    /**
     * Builds request parameters from the saved side (default) or the dialog side. For example,
     * categoryIds [3,5] adds category_ids "3,5", while any -1 or an empty list adds nothing.
     * include_sold_out is always present as "1" or "0". Each filter with selections adds
     * parameterName mapped to its joined values, and a later filter with the same parameterName
     * overwrites an earlier one.
     */
    fun getFilterQuery(isSaved: Boolean = true): Map<String, String> {

        val baseFilters = if (isSaved) savedFilters else tempFilters
        val isSoldoutChecked =
            if (isSaved) savedSoldoutFilter.isChecked else editedSoldoutFilter.isChecked
        val params = mutableMapOf<String, String>()

        // categoryIds 동적으로 가져옴
        if (!categoryIds.contains(-1) && categoryIds.isNotEmpty()) {
            params["category_ids"] = categoryIds.joinToString(",")
        }

        // 품절 포함 여부 설정
        params["include_sold_out"] = if (isSoldoutChecked) "1" else "0"

        // searchKeyword가 비어 있지 않은 경우만 추가
        if (searchKeyword.isNotEmpty()) {
            params["q"] = searchKeyword
        }

        // 필터 데이터 처리 (List<FilterNew> 구조)
        baseFilters
            .filter { it.selections.isNotEmpty() } // "selections"가 있는 필터만 처리
            .forEach { filter ->
                val queryValues = when (filter.filterType) {
                    "price" -> filter.selections.joinToString(",") {
                        // Two price selections each give "min,max", so the joined result is a flat
                        // "min1,max1,min2,max2".
                        queryMinMaxLabel(filter, it)
                    }

                    "vivino_score" -> filter.selections.joinToString(",") {
                        vivinoQueryMinMaxLabel(filter, it)
                    }
                    // 기본적으로 'selection.value' 사용
                    else -> filter.selections.joinToString(",") { it.value }
                }
                // 필터의 파라미터 이름으로 매핑
                params[filter.parameterName] = queryValues
            }

        // 완성된 쿼리 반환
        return params
    }


    /**
     * exclude_tag_id is always added, even when tagId is empty. If any filter fails to parse, the
     * whole list keeps its previous saved value.
     */
    fun fetchFilters(serviceTypeIds: ArrayList<Int> = ArrayList()) {
        val queryParams = buildBaseQuery()
        val finalQuery = withExcludeTag(queryParams, tagId)
        viewModelScope.launch {
            productRepository.getItemsFiltersNew(finalQuery)
                .success { filters ->
                    val filteredFilters = mutableListOf<FilterNew>()
                    filters.forEach { filter ->
                        var hasFilter = false
                        // Each requested id is kept only when an option of the service_types
                        // filter has that value as text; matches become selections carrying the
                        // filter's id and type, so later removal by id finds this filter.
                        if (serviceTypeIds.isNotEmpty() && filter.parameterName == "service_types") {
                            val list = serviceTypeIds.mapNotNull { item ->
                                filter.options.find { it.value == item.toString() }?.let {
                                    FilterNew.Selection(
                                        id = filter.id,
                                        type = filter.filterType,
                                        name = ServiceType.getServiceTypeNameById(item),
                                        value = item.toString()
                                    )
                                }
                            }
                            if (list.isNotEmpty()) {
                                hasFilter = true
                                filter.selections.addAll(list)
                                filter.isSelected = true
                            }
                        }
                        // filterType 이 select 이면서 options 가 없는 경우 예외처리
                        if(!hasFilter && filter.filterType == "select" && filter.options.isEmpty()) return@forEach
                        filteredFilters.add(filter)
                    }
                    // Only the saved side is replaced; tempFilters keeps its old contents until
                    // the dialog is initialized again.
                    savedFilters = filteredFilters
                    _filterView.emit(savedFilters)
                }.failure()
                .collect()
        }
    }

    /**
     * With isSaveSelected true, this only emits the saved list and returns, so isClear and the
     * count request are skipped. Otherwise it emits the dialog list, scrolls to the top when
     * clearing, and requests the count for the dialog selections.
     */
    private fun reloadFilters(isClear: Boolean = false, isSaveSelected: Boolean = false) {
        viewModelScope.launch {
            if (isSaveSelected) {
                _filterView.emit(savedFilters)
                return@launch
            } else {
                _filterDialog.emit(tempFilters)
            }

            if (isClear) {
                _moveToSectionAction.emit(0)
            }

            // The count uses the dialog query plus fix_tag_id, whereas the filter fetch used
            // exclude_tag_id.
            val fixQuery = withFixTagId(getFilterQuery(false), tagId)
            // Cancelling the previous request means that rapid edits let only the latest count
            // reach itemsCountState.
            job?.cancel()
            // Started as a child of the outer launch, so it is also cancelled when viewModelScope
            // ends.
            job = launch {
                productRepository
                    .getItemsCountWithFilter(fixQuery)
                    .onStart { _itemsCountState.emit(Resource.Loading) }
                    .success { _itemsCountState.emit(Resource.Success(it)) }
                    .failure { _itemsCountState.emit(Resource.Idle) }
                    .collect()
            }
        }
    }

    /**
     * Counts every saved selection plus one for a checked sold-out filter, so it is true if either
     * part is set.
     */
    fun isSelectedFilters() = (savedFilters.sumOf { it.selections.size } + if (savedSoldoutFilter.isChecked) 1 else 0) > 0

    // 선택 삭제 처리
    fun removeSelectedItem(item: FilterNew.Selection, isSaveSelected: Boolean = false) {
        if (isSaveSelected) {
            if (item.type != "soldout") {
                val filterNew = savedFilters.firstOrNull { it.id == item.id }
                filterNew?.selections?.removeAll { it isSameSelectionAsItem item }
            } else {
                savedSoldoutFilter.isChecked = false
            }
        } else {
            if (item.type != "soldout") {
                val filterNew = tempFilters.firstOrNull { it.id == item.id }
                filterNew?.selections?.removeAll { it isSameSelection item }
            } else {
                editedSoldoutFilter.isChecked = false
            }
        }

        reloadFilters(isSaveSelected = isSaveSelected)
    } // End Funtion - removeSelectedItem


    /**
     * Reads only the saved side, not the dialog state.
     */
    fun isCheckSoldoutFilter() = savedSoldoutFilter.isChecked

    /**
     * Clears selections in place on the chosen side, so the filter sections stay but become empty.
     * A saved-side reset only re-emits filterView because isSaveSelected returns early.
     */
    fun resetFilters(isSaveSelected: Boolean = false) {
        if (isSaveSelected) {
            savedFilters.forEach { it.selections.clear() }
            savedSoldoutFilter.isChecked = false
        } else {
            tempFilters.forEach { it.selections.clear() }
            editedSoldoutFilter.isChecked = false
        }
        reloadFilters(true, isSaveSelected)
    } // End Funtion - resetFilters

    /**
     * Deep copies make later dialog edits leave the applied filters alone until the next save.
     */
    fun saveFilter() {
        savedFilters = tempFilters.map { it.deepCopy() }
        savedSoldoutFilter = editedSoldoutFilter.copy()

        // Because isSaveSelected is true, this emits filterView only; no count request or scroll
        // happens.
        reloadFilters(true, true)
    } // End Funtion - saveFilter

    /**
     * True once a fetch has produced any filters, whether or not anything is selected.
     */
    fun isSavedFilters(): Boolean = savedFilters.isNotEmpty()

    /**
     * Stamps the change time on the chosen side along with the checked state.
     */
    fun setSoldoutFilter(isChecked: Boolean, isSaveSelected: Boolean = false) {
        if (isSaveSelected) {
            savedSoldoutFilter.isChecked = isChecked
            savedSoldoutFilter.time = System.currentTimeMillis()
        } else {
            editedSoldoutFilter.isChecked = isChecked
            editedSoldoutFilter.time = System.currentTimeMillis()
        }
        reloadFilters(isSaveSelected = isSaveSelected)
    } // End Funtion - setSoldoutFilter

    /**
     * Must come after fetchFilters has filled savedFilters; otherwise the dialog starts empty and
     * initPosition is -1.
     */
    fun initializeDialogWithSavedFilters(menuName: String) {
        // tempFilters 초기화 및 저장된 필터 상태 복원
        tempFilters = savedFilters.map { it.deepCopy() }
        editedSoldoutFilter = savedSoldoutFilter.copy()
        initPosition = tempFilters.indexOfLast { it.name == menuName }
        reloadFilters()
    }
    ////////////////////////////////////////////////////////////////////////////////
    // Private Method
    ////////////////////////////////////////////////////////////////////////////////

    // 파라미터 추가
    private fun withExcludeTag(
        origin: Map<String, String>,
        excludeTagId: String
    ): Map<String, String> = origin.toMutableMap().apply {
        put("exclude_tag_id", excludeTagId)
    }.toMap()

    // 파라미터 추가
    private fun withFixTagId(
        origin: Map<String, String>,
        fixTagId: String
    ): Map<String, String> {
        // An empty tag leaves the query untouched, so no empty fix_tag_id key is sent.
        if (fixTagId.isEmpty()) return origin
        return origin.toMutableMap().apply {
            // An existing value is kept and the new id appended, for example "7" plus tagId "12"
            // gives "7,12".
            val beforeTag = get("fix_tag_id").orEmpty()
            val stringBuilder = StringBuilder()
            if (beforeTag.isNotEmpty()) stringBuilder.append(beforeTag).append(",")
            put("fix_tag_id", stringBuilder.append(fixTagId).toString())
        }.toMap()
    } // End Function - withFixTagId

    // 초기 파라미터 설정
    private fun buildBaseQuery(): HashMap<String, String> {
        // Unlike getFilterQuery, one id goes under category_id and -1 is not filtered out, so [-1]
        // sends category_id "-1".
        val params = when (categoryIds.size) {
            0 -> HashMap()
            1 -> hashMapOf("category_id" to categoryIds[0].toString())
            else -> hashMapOf("category_ids" to categoryIds.joinToString(","))
        }

        if (searchKeyword.isNotEmpty()) {
            params["q"] = searchKeyword
        } // End If

        return params
    }

    /**
     * A bound equal to the filter's range end is left blank, meaning open-ended; a selection at
     * the range minimum with an inner max gives ",<formatted max>".
     */
    private fun queryMinMaxLabel(
        filterNew: FilterNew,
        minMax: FilterNew.Selection
    ): CharSequence {
        // 범위의 최소값/최대값과 같으면 해당 값은 공백
        val realMin = if (minMax.min == filterNew.range.min) {
            ""
        } else {
            NumberFormatting.getToStringWithoutDecimal(minMax.min)
        }

        val realMax = if (minMax.max == filterNew.range.max) {
            ""
        } else {
            NumberFormatting.getToStringWithoutDecimal(minMax.max)
        }

        return "$realMin,$realMax"
    }

    /**
     * Same blank-bound rule as the price label, but inner values use plain toString instead of
     * NumberFormatting.
     */
    private fun vivinoQueryMinMaxLabel(
        filterNew: FilterNew,
        minMax: FilterNew.Selection
    ): CharSequence {
        // 범위의 최소값/최대값과 같으면 해당 값은 공백
        val realMin = if (minMax.min == filterNew.range.min) {
            ""
        } else {
            minMax.min.toString()
        }

        val realMax = if (minMax.max == filterNew.range.max) {
            ""
        } else {
            minMax.max.toString()
        }

        return "$realMin,$realMax"
    }

    /**
     * Equality ignores id, type, bounds and checked state; two selections match if name and value
     * both match.
     */
    private infix fun FilterNew.Selection.isSameSelection(selection: FilterNew.Selection) =
        selection.name == this.name && selection.value == this.value

    /**
     * Compares the same fields as isSameSelection, so the saved and dialog removal paths match the
     * same entries.
     */
    private infix fun FilterNew.Selection.isSameSelectionAsItem(item: FilterNew.Selection) =
        item.name == this.name && item.value == this.value

    /**
     * Uses the constructor's pageType, unlike the two sold-out senders, which take it as a
     * parameter.
     */
    fun sendFilterClickEvent(menuName: String) {
        // 필터 메뉴 클릭 이벤트 전송
        trackEventUseCase.filterClickEvent(pageType, menuName)
    }

    /**
     * The pageType parameter shadows the constructor property, so the caller's value is sent.
     */
    fun sendFilterSoldOutClickEvent(selected: Boolean, pageType: String) {
        // 품절 필터 클릭 이벤트 전송
        trackEventUseCase.filterSoldOutClickEvent(pageType, selected)
    }

    fun sendFilterModalSoldOutClickEvent(selected: Boolean, pageType: String) {
        // 모달 품절 필터 클릭 이벤트 전송
        trackEventUseCase.filterModalSoldOutClickEvent(pageType, selected)
    }

    /**
     * The names list is added as menu_name before it is filled, and filling the same instance
     * afterwards means the event carries every name. Sold-out state is read from the edited copy,
     * while selections come from savedFilters.
     */
    fun sendFilterSaveClickEvent() {

        val filterSelectionNames = mutableListOf<String>()

        // 파라미터 구성하기
        val params = mutableListOf<Pair<String, Any>>().apply {
            // 페이지 타입 추가
            add("page_type" to pageType)

            // 메뉴 이름
            add("menu_name" to filterSelectionNames)

            // 품절 필터 클릭 여부 확인
            val soldOutKey = "품절포함"
            if (editedSoldoutFilter.isChecked) {
                // 필터 이름 추가 (품절 포함 추가)
                filterSelectionNames.add(soldOutKey)
                // 필터 값 추가
                add(soldOutKey to arrayListOf(soldOutKey))
            } // End If

            // 필터 항목들을 순회하며 데이터 구성
            savedFilters.forEach { filter ->

                if (filter.selections.isEmpty()) return@forEach

                // 필터 이름 추가
                filterSelectionNames.add(filter.name)

                /** 필터 값 추가 */
                when (filter.filterType) {
                    // 가격 필터인 경우
                    "price" -> {
                        // A selection whose min or max sits at the range maximum is shown one step
                        // lower, and the max gets the 이상 suffix; with range max 100000 and step
                        // 10000, 90000..100000 shows getWon(90000) on both sides plus 이상.
                        add(
                            filter.name to filter.selections.map { item ->
                                val minValue = NumberFormatting.getWon(
                                    if (item.min == filter.range.max) {
                                        item.min - filter.range.step
                                    } else {
                                        item.min
                                    }
                                )

                                val maxValue = if (item.max == filter.range.max) {
                                    "${NumberFormatting.getWon(item.max - filter.range.step)} 이상"
                                } else {
                                    NumberFormatting.getWon(item.max)
                                }
                                "${minValue}  ~  $maxValue"
                            }
                        )
                    }
                    // 비비노 필터인 경우
                    "vivino_score" -> {
                        // Only the min is moved one step down at the range maximum; the max always
                        // shows its own value, since at the range maximum it equals range.max.
                        add(
                            filter.name to filter.selections.map { item ->
                                val minValue = NumberFormatting.getVivinoScore(
                                    if (item.min == filter.range.max) {
                                        item.min - filter.range.step
                                    } else {
                                        item.min
                                    }
                                )

                                val maxValue =
                                    NumberFormatting.getVivinoScore(
                                        if (item.max == filter.range.max) filter.range.max else item.max
                                    )

                                "${minValue}  ~  $maxValue"
                            }
                        )
                    }
                    // 기본 값을 사용하는 경우
                    else -> {
                        // Other filter types report selection names rather than the query values.
                        add(filter.name to filter.selections.map { item -> item.name })
                    }
                }
            } // End ForEach
        } // End Parameter

        // 이벤트 전송
        trackEventUseCase.filterSaveClickEvent(params)
    } // End Function - sendFilterSaveClickEvent

    @AssistedFactory
    interface AssistFactory {
        fun create(
            @Assisted("tagId") tagId: String,
            @Assisted("categoryIds") categoryIds: ArrayList<Int>,
            @Assisted("categoryName") categoryName: String,
            @Assisted("searchKeyword") searchKeyword: String,
            @Assisted("pageType") pageType: String,
        ): FilterNewViewModel
    }

    /**
     * Adapts AssistFactory to ViewModelProvider so the screen values can reach the assisted
     * constructor; tagId defaults to empty, which makes withFixTagId skip fix_tag_id.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val tagId: String = "",
        private val categoryIds: ArrayList<Int>,
        private val categoryName: String,
        private val searchKeyword: String,
        private val pageType: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that FilterNewViewModel cannot be assigned to is rejected, so the
            // unchecked cast below only returns this view model.
            if (!modelClass.isAssignableFrom(FilterNewViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return assistFactory.create(tagId, categoryIds, categoryName, searchKeyword, pageType) as T
        }
    }
}
