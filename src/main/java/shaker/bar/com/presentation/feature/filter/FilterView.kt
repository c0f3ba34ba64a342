/*
 * A vertical compound view that stacks a filter bar above a strip of selected filters and reports
 * user actions through FilterListener. Construction inflates both sections and attaches lazily
 * created adapters. Their item handlers keep a reference to this view and read its listener at
 * click time, so the listener can be attached after construction. setFilters stores the filter
 * list and the sold-out selection. Each section then recomputes the applied-filter count from that
 * shared state, sets its badge and visibility from it, and hands the data to its adapter. The view
 * never edits the filters itself; new state arrives only through setFilters.
 */
package shaker.bar.com.presentation.feature.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.filter.FilterAdapter
import app.filter.SelectedFilterAdapter
import app.ui.binding.FilterBarBinding
import app.ui.binding.SelectedFilterBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.filter.FilterNew

class FilterView : LinearLayout {

    private lateinit var filterBarBinding: FilterBarBinding
    private lateinit var filterSelectedBinding: SelectedFilterBinding

    /**
     * Created on first access inside bindFilterBar during init; the handler keeps this view so it
     * can reach listener later.
     */
    private val filterBarAdapter: FilterAdapter by lazy { createFilterBarAdapter() }
    private val filterSelectedAdapter: SelectedFilterAdapter by lazy { createFilterSelectedAdapter() }
    private var filters: List<FilterNew> = emptyList()
    /**
     * The sold-out toggle is counted separately from the filters; the default Selection is used
     * until setFilters supplies one.
     */
    private var soldoutFilter: FilterNew.Selection = FilterNew.Selection()

    /**
     * Read by the item handlers on every click; while it is null, clicks are ignored.
     */
    internal var listener: FilterListener? = null

    constructor (context: Context) : super(context) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Each inflate attaches to this layout in turn, so the filter bar sits above the
     * selected-filter section.
     */
    private fun init() {
        orientation = VERTICAL
        bindFilterBar()
        bindFilterSelected()
        refreshLayout()
    }

    /**
     * Sums the selections of every filter and adds one for a checked sold-out toggle; e.g. filters
     * with 2 and 1 selections plus a checked toggle give 4.
     */
    private fun getTotalAppliedFilterCount(): Int {
        var totalAppliedCount = 0
        filters.forEach { filter ->
            totalAppliedCount += filter.selections.size
        }

        totalAppliedCount += if (soldoutFilter.isChecked) 1 else 0

        return totalAppliedCount
    }

    private fun refreshLayout() {
        requestLayout()
        invalidate()
    }

    private fun bindFilterBar() {
        filterBarBinding = FilterBarBinding.inflate(LayoutInflater.from(context), this, true)
        filterBarBinding.btnFilter.setOnSingleClickListener (::onFilterButtonClick)
        filterBarBinding.rvFilterBar.adapter = filterBarAdapter
    }

    private fun bindFilterSelected() {
        filterSelectedBinding = SelectedFilterBinding.inflate(LayoutInflater.from(context), this, true)
        filterSelectedBinding.btnReset.setOnSingleClickListener (::onResetButtonClick)
        filterSelectedBinding.rvFilterSelected.adapter = filterSelectedAdapter
    }

    private fun updateFilterBar() {
        val totalAppliedCount = getTotalAppliedFilterCount()
        // The badge hides at zero, but its text is still set so it is current when the badge
        // reappears.
        filterBarBinding.tvFilterCount.isVisible = totalAppliedCount > 0
        filterBarBinding.tvFilterCount.text = totalAppliedCount.toString()

        filterBarAdapter.setItem(filters)
    }

    private fun updateFilterSelected() {
        val totalAppliedCount = getTotalAppliedFilterCount()
        // The whole selected section and its reset button are hidden while nothing is applied.
        filterSelectedBinding.root.isVisible = totalAppliedCount > 0
        filterSelectedBinding.btnReset.isVisible = totalAppliedCount > 0

        filterSelectedAdapter.setItem(
            items = filters,
            soldoutFilter = soldoutFilter
        )
    }

    private fun createFilterBarAdapter(): FilterAdapter {
        val itemHandler = FilterBarItemHandler(this)
        return FilterAdapter(itemHandler)
    }

    private fun createFilterSelectedAdapter(): SelectedFilterAdapter {
        val selectedItemListener = FilterSelectedItemHandler(this)
        return SelectedFilterAdapter(selectedItemListener)
    }

    private fun onFilterButtonClick(view: View) {
        // The header button opens the dialog with a fixed menu name rather than the name of a
        // specific filter.
        listener?.showFilterDialog("전체")
    }

    private fun onResetButtonClick(view: View) {
        listener?.resetFilters()
    }

    interface FilterListener {
        fun showFilterDialog(menuName: String)
        fun removeSelectedItem(selection: FilterNew.Selection)
        fun resetFilters()
    }

    fun addOnFilterListener(listener: FilterListener) {
        this.listener = listener
    }

    /**
     * An empty list is ignored, which keeps the previously shown filters, counts and sold-out
     * state; otherwise both sections refresh from the new data.
     */
    fun setFilters(filters: List<FilterNew>, soldoutFilter: FilterNew.Selection) {
        if (filters.isNotEmpty()) {
            this.filters = filters
            this.soldoutFilter = soldoutFilter

            updateFilterBar()
            updateFilterSelected()
            refreshLayout()
        }
    }
}
