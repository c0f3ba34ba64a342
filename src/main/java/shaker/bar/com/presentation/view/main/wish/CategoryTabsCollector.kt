/*
 * Rebuilds the category tab row from each received list, clearing the old tabs first.
 */
package shaker.bar.com.presentation.view.main.wish

import app.util.setTabMargin

private class CategoryTabsCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(categories: List<MainWishViewModel.CategoryItem>) {
        fragment.binding.tabCategory.removeAllTabs()
        // An empty list leaves the row with no tabs, and margins are applied only after tabs
        // exist.
        if (categories.isNotEmpty()) {
            fragment.addCategoryTabs(categories)
            setTabMargin(fragment.binding.tabCategory, 16)
        }
    }
}
