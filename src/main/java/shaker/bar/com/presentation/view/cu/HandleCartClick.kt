/*
 * Handles a cart tap: a logged-in user opens CartActivity for ServiceType.CU, and anyone else is
 * shown the login dialog instead.
 */
package shaker.bar.com.presentation.view.cu

import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.view.cart.CartActivity

internal suspend fun handleCartClick(activity: CuMapActivity) {
    if (activity.viewModel.isLogin()) {
        CartActivity.start(activity.binding.root.context, ServiceType.CU)
    } else {
        activity.binding.root.context.showLoginDialog()
    }
}
