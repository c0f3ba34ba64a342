/*
 * Passes the given discount groups, unchanged, to the view model's discount group flow.
 */
package shaker.bar.com.presentation.view.seller.detail

import discount.CuDiscountGroup

internal suspend fun SellerViewModel.emitCuDiscountGroups(groups: List<CuDiscountGroup>) {
    cuDiscountGroupsFlow.emit(groups)
}
