/*
 * On success, this stores the seller as the activity's selection and binds its details. Other
 * states are ignored.
 */
package shaker.bar.com.presentation.view.cu

import resource.Resource
import shaker.bar.com.domain.model.seller.Seller

internal fun showSelectedSeller(activity: CuMapActivity, state: Resource<Seller>) {
    if (state is Resource.Success) {
        activity.selectedSeller = state.data
        activity.bindSellerInfo(state.data)
    }
}
