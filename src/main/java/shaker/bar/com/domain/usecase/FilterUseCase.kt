/*
 * Loads filter definitions from the product repository and adds each price range's step to its
 * max. It then overlays the stored selections onto ranges and options and emits the list as a
 * success; a failed fetch is emitted unchanged. The flow runs on the IO dispatcher, and
 * BaseUseCase's toApiResult turns it into the result callers receive. The remaining methods hand
 * item counts, filter queries and saving, clearing and reading selections straight to the
 * repository.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import qk.Resource
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.ProductRepository
import domain.ErrorHandler

class FilterUseCase(
    private val productRepository: ProductRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    /**
     * With isInitialize true, stored selections are cleared first, so the overlay finds none and
     * the filters keep their fetched state.
     */
    suspend fun fetch(isInitialize: Boolean) = fetchFlow(isInitialize).toApiResult()

    private fun fetchFlow(isInitialize: Boolean) = flow {
        if (isInitialize) {
            productRepository.clear()
        }

        val resFilter = productRepository.fetch()

        // Any non-success result goes downstream as is, and the step and overlay work is skipped.
        if (resFilter !is Resource.Success) {
            emit(resFilter)
            return@flow
        }
        val filters = resFilter.data
        // 가격 범위 옵션 MAX 값에 step 값을 더하는 작업을 해줌
        applyPriceSteps(filters)

        val selections = productRepository.fetchSelections()

        for (filter in filters) {
            val filterType = filter.filterType

            // A price filter's selection is matched by filterId alone and stored on its range.
            // Other filters match by filterId plus option name.
            if (filterType == "price") {
                val selection = selections.find {
                    it.filterId == filter.id
                }
                // A null or false rangeSelected leaves the range's fetched values in place.
                if (selection?.rangeSelected == true) {
                    filter.range.apply {
                        selectedMin = selection.rangeSelectedMin
                        selectedMax = selection.rangeSelectedMax
                        isSelected = true
                    }
                }
            } else {
                for (id in filter.options.indices) {
                    val option = filter.options[id]
                    val selection = selections.find {
                        (it.filterId == filter.id) && (it.optionName == option.name)
                    }
                    // Options with no stored selection keep their fetched flag. A stored false
                    // clears a fetched true.
                    if (selection != null) {
                        option.isSelected = selection.optionSelected
                    }
                }
            }
        }
        // The first filter is marked selected, and the check avoids an index error on an empty
        // list.
        if (filters.isNotEmpty()) {
            filters[0].isSelected = true
        }
        emit(Resource.Success(filters))
    }.flowOn(Dispatchers.IO)

    suspend fun fetchItemsCount(
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        sellerId: Int? = null,
        serviceType: Int? = null,
        filterQuery: String = "",
    ) = fetchItemCountFlow(categoryId, subCategoryId, sellerId, serviceType, filterQuery).toApiResult()

    private suspend fun fetchItemCountFlow(
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        sellerId: Int? = null,
        serviceType: Int? = null,
        filterQuery: String = "",
    ) = productRepository.fetchItemsCount(
        categoryId,
        subCategoryId,
        sellerId,
        serviceType,
        filterQuery
    )

    suspend fun getFilterQuery(sections: List<Filter.Selection>? = null): String {
        return productRepository.getFilterQuery(sections)
    }

    suspend fun save(configs: List<Filter.Selection>) {
        productRepository.save(configs)
    }

    suspend fun clearSelections() {
        productRepository.clear()
    }

    suspend fun fetchSelections(): List<Filter.Selection> {
        return productRepository.fetchSelections()
    }

    /**
     * Mutates the filters in place. For example, max 100000 with step 10000 becomes 110000.
     */
    private fun applyPriceSteps(filters: List<Filter>) {
        for (filter in filters) {
            if (filter.filterType == "price") {
                filter.range.max += filter.range.step
            }
        }
    }
}
