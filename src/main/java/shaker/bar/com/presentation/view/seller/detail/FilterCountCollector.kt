/*
 * Pushes each applied filter count into the product adapter header, along with the bundle and
 * sold-out filter selections read from the view model.
 */
package shaker.bar.com.presentation.view.seller.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * 필터 개수 상태 수집 리스너
 */
class FilterCountCollector(private val activity: SellerActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Negative counts are dropped and leave the adapter unchanged.
        if (value < 0) return
        
        activity.productAdapter.setAppliedFilterCount(value)
        activity.productAdapter.setHeaderBundleFilter(activity.viewModel.isSelectedBundleFilter())
        activity.productAdapter.setHeaderSoldOutFilter(activity.viewModel.isSelectedSoldOutFilter())
    }
}
