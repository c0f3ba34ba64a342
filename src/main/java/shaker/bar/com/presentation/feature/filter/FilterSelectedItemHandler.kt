/*
 * Passes the removal of one selected filter from SelectedFilterAdapter to the FilterView's
 * listener, and does nothing while no listener is attached.
 */
package shaker.bar.com.presentation.feature.filter

import app.filter.SelectedFilterAdapter
import shaker.bar.com.domain.model.filter.FilterNew

internal class FilterSelectedItemHandler(private val filterView: FilterView) : SelectedFilterAdapter.SelectedItemListener {
    override fun removeSelectedItem(item: FilterNew.Selection) {
        filterView.listener?.removeSelectedItem(item)
    }
}
