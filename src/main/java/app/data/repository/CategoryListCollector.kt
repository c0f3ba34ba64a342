/*
 * Lets a collector of UiState<List<Category>> receive ApiResponse<List<CategoryRes>> values. Each
 * response is converted with toResultWrapper and CategoryListMapper, then emitted downstream in
 * arrival order.
 */
package app.data.repository

import category.Category
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class CategoryListCollector constructor(
    private val collector: FlowCollector<UiState<List<Category>>>
) : FlowCollector<ApiResponse<List<CategoryRes>>> {
    override suspend fun emit(value: ApiResponse<List<CategoryRes>>) {
        collector.emit(value.toResultWrapper(CategoryListMapper))
    }
}
