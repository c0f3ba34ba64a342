/*
 * Forwards a filter-bar item click to the owning FilterView's listener as a request to open that
 * menu's dialog.
 */
package shaker.bar.com.presentation.feature.filter

import app.filter.FilterAdapter

internal class FilterBarItemHandler(private val filterView: FilterView) : FilterAdapter.OnFilterClickListener {
    override fun onClickItem(menuName: String) {
        filterView.listener?.showFilterDialog(menuName)
    }
}
