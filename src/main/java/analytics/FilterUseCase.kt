/*
 * Prepares filter lists for the UI and passes count, selection and query calls straight through to
 * ItemService. fetch builds a cold flow that runs on each collection: it may first call clear,
 * then loads filters. Only on a success state does it widen price ranges, copy saved selections
 * onto options or ranges, and mark the first filter selected. It then emits exactly one state.
 * save, fetchSelections and clearSelections work on the same repository selections that fetch
 * reads back.
 */
package analytics

import app.api2.ItemService
import app.ui.state.CountData
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shaker.bar.com.domain.model.filter.Filter

class FilterUseCase(
    private val productRepository: ItemService
) {
    // 필터 데이터 가져오기
    suspend fun fetch(
        refresh: Boolean,
        sellerId: Int? = null,
        serviceType: Int? = null
    ): Flow<UiState<List<Filter>>> = flow {
        // refresh triggers the same clear call as clearSelections, and it runs before the saved
        // selections are read below.
        if (refresh) {
            productRepository.clear()
        }

        var result = productRepository.getFilters(sellerId, serviceType)
        if (result is UiState.SuccessState) {
            val filters = result.data
            
            // UI에 적용 전 데이터 가공 (비즈니스 로직)
            incrementPriceRange(filters)
            
            // 현재 선택된 항목 적용
            val selections = productRepository.fetchSelections()
            // Price and vivino_score filters are matched by filter id alone and restore a range.
            // Every other type is matched per option by filter id and option name.
            filters.forEach { filter ->
                if (filter.filterType != "price" && filter.filterType != "vivino_score") {
                    filter.options.forEach { option ->
                        val itemArr = selections.firstOrNull {
                            // When several selections match, the first one wins. Options with no
                            // match keep the isSelected value they were loaded with.
                            it.filterId == filter.id && it.optionName == option.name
                        }
                        if (itemArr != null) {
                            option.isSelected = itemArr.optionSelected
                        }
                    }
                } else {
                    val itemArr = selections.firstOrNull {
                        it.filterId == filter.id
                    }
                    // The comparison with true covers both a missing selection and rangeSelected
                    // false, and in either case the range is left untouched.
                    if (itemArr?.rangeSelected == true) {
                        filter.range.selectedMin = itemArr.rangeSelectedMin
                        filter.range.selectedMax = itemArr.rangeSelectedMax
                        filter.range.isSelected = true
                    }
                }
            }

            // 첫 번째 필터 선택
            if (filters.isNotEmpty()) {
                // Only the first filter is marked here. The isSelected flag of the other filters
                // is not changed.
                val firstFilter = filters.first()
                firstFilter.isSelected = true
            }

            // The new SuccessState wraps the same list that was changed in place above.
            result = UiState.SuccessState(filters)
        }
        
        emit(result)
    }

    // 아이템 개수 가져오기
    suspend fun fetchItemsCount(
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        sellerId: Int? = null,
        serviceType: Int? = null,
        filterQuery: String = ""
    ): Flow<UiState<CountData>> {
        // The repository flow is returned as is, with no mapping.
        return productRepository.getItemsCount(
            categoryId, subCategoryId, sellerId, serviceType, filterQuery
        )
    }

    // 선택 항목 저장
    suspend fun save(data: List<Filter.Selection>) {
        productRepository.save(data)
    }

    // 모든 선택 항목 가져오기
    suspend fun fetchSelections(): List<Filter.Selection> {
        return productRepository.fetchSelections()
    }

    // 필터 쿼리 생성 (비즈니스 로직)
    suspend fun getFilterQuery(filters: List<Filter.Selection>? = null): String {
        return productRepository.getFilterQuery(filters)
    }

    // 모든 선택 항목 초기화
    suspend fun clearSelections() {
        productRepository.clear()
    }

    // 가격 범위 계산 (비즈니스 로직)
    private fun incrementPriceRange(data: List<Filter>) {
        for (item in data) {
            if (item.filterType == "price") {
                // Only "price" filters are widened, not vivino_score. For example, a max of 50000
                // with a step of 5000 becomes 55000.
                item.range.max = item.range.max + item.range.step
            }
        }
    }
}
