/*
 * When a sort option is checked, passes its id with the current category and subcategory tab
 * positions to the view model, then closes the activity's dialog.
 */
package shaker.bar.com.presentation.view.seller.detail

import shaker.bar.com.presentation.dialog.CheckItemHandler

/**
 * 정렬 선택 리스너
 */
class SortSelectListener(private val activity: SellerActivity) : CheckItemHandler {
    override fun getCheckItemId(id: String) {
        activity.viewModel.clickSort(
            id,
            activity.binding.tabLayoutCategory.selectedTabPosition,
            activity.binding.tabLayoutSubCategory.selectedTabPosition
        )
        activity.dialog.dismiss()
    }
}
