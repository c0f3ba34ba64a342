/*
 * Renders each paged product load result on the seller screen. Success fills or extends the
 * product list and header, and idle clears the list and shows the empty layout. Loading and error
 * only toggle the progress indicator. The header's service type comes from the seller currently
 * held in the view model.
 */
package shaker.bar.com.presentation.view.seller.detail

import android.view.View
import app.domain.model.Resource
import app.ui.state.Page
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * 로드 상태 수집 리스너
 */
class LoadStateCollector(private val activity: SellerActivity) : FlowCollector<Resource<Page<Item>>> {

    override suspend fun emit(value: Resource<Page<Item>>) {
        when (value) {
            is Resource.Success -> {
                // The view model's seller must already be set when a result arrives; a null seller
                // makes the !! throw a NullPointerException here.
                val serviceType = ServiceType.getServiceTypeById(activity.viewModel.seller.value!!.serviceType)
                val page = value.data
                activity.productAdapter.setHeader(page.count, activity.viewModel.getCurrentSortText(), serviceType)
                // A page with no previous link is the first page and replaces the list; later
                // pages are appended to it.
                if (page.previous == null) {
                    activity.productAdapter.setItem(page.results)
                } else {
                    activity.productAdapter.addItem(page.results)
                }

                activity.binding.progress.visibility = View.GONE
                activity.binding.layoutEmpty.visibility = View.GONE
            }

            is Resource.Idle -> {
                val serviceType = ServiceType.getServiceTypeById(activity.viewModel.seller.value!!.serviceType)
                // Idle resets the header count to 0 before the list is cleared, so the header
                // matches the empty layout shown below.
                activity.productAdapter.setHeader(0, activity.viewModel.getCurrentSortText(), serviceType)
                activity.productAdapter.clear()
                activity.binding.progress.visibility = View.GONE
                activity.binding.layoutEmpty.visibility = View.VISIBLE
            }

            is Resource.Error -> {
                activity.binding.progress.visibility = View.GONE
            }

            is Resource.Loading -> {
                activity.binding.progress.visibility = View.VISIBLE
            }
        }
    }
}
