/*
 * When the filter dialog reports it has been applied, asks the activity's view model to set the
 * filter for the currently selected category and subcategory tabs.
 */
package shaker.bar.com.presentation.view.seller.detail

import app.filter.dialog.FilterDialog

/**
 * 상품 필터 적용 리스너
 */
class FilterApplyListener(private val activity: SellerActivity) : FilterDialog.ProcessListener {

    override fun onProcess() {
        activity.viewModel.setFilter(
            categoryTabPosition = activity.binding.tabLayoutCategory.selectedTabPosition,
            subCategoryTabPosition = activity.binding.tabLayoutSubCategory.selectedTabPosition,
        )
    }
}
