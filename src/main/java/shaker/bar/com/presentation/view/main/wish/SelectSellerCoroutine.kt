/*
 * Saves and tracks the chosen item and seller, then either opens a bottom sheet or moves to the
 * seller map, depending on the item's service type.
 */
package shaker.bar.com.presentation.view.main.wish

import itemseller.ItemSeller
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

private suspend fun MainWishViewModel.selectSellerCoroutine(
    item: Item,
    seller: Seller
) {
    val itemSeller = ItemSeller(
        item = item,
        seller = seller,
        1
    )
    // Saved and tracked before routing, so every branch below runs with the selection already
    // stored.
    setSelectedItemSeller(itemSeller)
    trackWishOrderClick(itemSeller)
    // A Store item takes this branch only when the seller name contains that text; other Store
    // items go on to the later checks.
    if (
        item.serviceType == ServiceType.Store.id &&
        seller.name.contains("일본")
    ) {
        // All four sheet branches emit the same effect with isSeller false and differ only in the
        // condition that admits them.
        events.emit(
            MainWishViewModel.ViewEffect.ShowBottomSheetDialog(
                item = item,
                seller = seller,
                isSeller = false
            )
        )
    } else if (itemSeller.item.serviceType == ServiceType.Shipment.id) {
        // 배송대행
        events.emit(
            MainWishViewModel.ViewEffect.ShowBottomSheetDialog(
                item = item,
                seller = itemSeller.seller,
                isSeller = false
            )
        )
    } else if (itemSeller.item.serviceType == ServiceType.TelvaTroShop.id) {
        // 면세점
        events.emit(
            MainWishViewModel.ViewEffect.ShowBottomSheetDialog(
                item = item,
                seller = itemSeller.seller,
                isSeller = false
            )
        )
    } else if (itemSeller.item.serviceType == ServiceType.GlobalShipment.id) {
        events.emit(
            MainWishViewModel.ViewEffect.ShowBottomSheetDialog(
                item = item,
                seller = itemSeller.seller,
                isSeller = false
            )
        )
    } else {
        // Any item that no condition above matched opens the seller map with the full item-seller
        // pair.
        events.emit(
            MainWishViewModel.ViewEffect.MoveSellerOfProductMap(itemSeller)
        )
    }
}
