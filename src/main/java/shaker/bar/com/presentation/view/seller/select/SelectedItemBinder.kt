/*
 * Shows the selected item's name in the drag panel title and passes the item to the container
 * view.
 */
package shaker.bar.com.presentation.view.seller.select

import shaker.bar.com.domain.model.product.Item

/** 선택된 아이템을 화면에 반영 */
internal fun SellerSelectActivity.SelectedItemBinder(item: Item) {
	binding.tvDragProductName.text = item.name
	binding.container.setItem(item)
}
