/*
 * Passes the given categories, unchanged, to the view model's category flow.
 */
package shaker.bar.com.presentation.view.seller.detail

import category.Category

internal suspend fun SellerViewModel.emitCategories(categories: List<Category>) {
    categoryListFlow.emit(categories)
}
