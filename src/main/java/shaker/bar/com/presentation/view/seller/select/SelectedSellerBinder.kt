/*
 * Passes the selected seller to the container view and leaves the drag panel title unchanged.
 */
package shaker.bar.com.presentation.view.seller.select

import shaker.bar.com.domain.model.seller.Seller

/** 선택된 셀러를 화면에 반영 */
internal fun SellerSelectActivity.SelectedSellerBinder(seller: Seller) {
	binding.container.setSeller(seller)
}
