/*
 * Adds the current item to the cart for a logged-in user; otherwise it shows the login dialog and
 * stops.
 */
package shaker.bar.com.presentation.view.seller.select

import app.util.showLoginDialog

/** 로그인 확인 후 장바구니 담기 */
internal suspend fun SellerSelectActivity.LoginCartAdder() {
	if (!viewModel.isLogin()) {
		showLoginDialog()
		return
	}
	viewModel.isAddToCart = true
	viewModel.sendItemOrderCartClickEvent()
	viewModel.saveCart()
}
