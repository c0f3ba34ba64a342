package shaker.bar.com.presentation.view.seller.select

import app.util.showLoginDialog

/** 로그인 확인 후 바로 결제 가능 여부 조회 */
internal suspend fun SellerSelectActivity.LoginBuyNowHandler() {
	if (!viewModel.isLogin()) {
		showLoginDialog()
		return
	}
	// False marks the buy-now path, unlike the cart flow's true.
	viewModel.isAddToCart = false
	viewModel.sendItemOrderBaroClickEvent()
	viewModel.fetchPaymentsPayAvailable(viewModel.quantity.value, viewModel.isGift)
}
