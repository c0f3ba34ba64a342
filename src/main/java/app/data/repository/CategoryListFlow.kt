/*
 * Presents a flow of category list responses as a flow of UiState<List<Category>>. Each collect
 * call starts a fresh collection of the source, wrapped in a new CategoryListCollector.
 */
package app.data.repository

import category.Category
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.network.ApiResponse

class CategoryListFlow constructor(
    private val source: Flow<ApiResponse<List<CategoryRes>>>
) : Flow<UiState<List<Category>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<Category>>>) {
        source.collect(CategoryListCollector(collector))
    }
}
