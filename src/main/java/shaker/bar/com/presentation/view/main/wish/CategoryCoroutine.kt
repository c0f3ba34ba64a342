/*
 * Rebuilds the category chips from a fresh list, keeping the current selection when its id is
 * still present, or shows the empty view instead.
 */
package shaker.bar.com.presentation.view.main.wish

import category.Category
import kotlinx.coroutines.flow.update

suspend fun MainWishViewModel.categoryCoroutine(categories: List<Category>) {
    categoryItemsState.update { emptyList() }
    val items = categories.map { category ->
        MainWishViewModel.CategoryItem(
            category, isSelected = category.id == selectedCategory.category.id
        )
    }
    // Fall back to the first category when the previous selection is gone
    if (items.isNotEmpty() && items.firstOrNull { it.isSelected } == null) {
        // Skipped when categories is empty.
        selectedCategory = MainWishViewModel.CategoryItem(categories.first(), true)
    }
    // A single category is treated like none, so chips are published only when at least two exist.
    if (items.size <= 1) {
        events.emit(MainWishViewModel.ViewEffect.ShowEmptyView)
    } else {
        categoryItemsState.update {
            // Selection is recomputed because the fallback above may have replaced
            // selectedCategory after items were built.
            items.map { item ->
                item.copy(isSelected = item.category.id == selectedCategory.category.id)
            }
        }
    }
}
