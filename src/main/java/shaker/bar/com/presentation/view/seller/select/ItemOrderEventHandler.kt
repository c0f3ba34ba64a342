/*
 * Maps each one-off view model event to a screen action: showing the cart dialog, moving to the
 * event's item and seller, or opening the pickup date screen.
 */
package shaker.bar.com.presentation.view.seller.select

/** 뷰모델의 단발 이벤트 처리 */
internal fun SellerSelectActivity.ItemOrderEventHandler(event: SellerSelectViewModel.Event) {
	when (event) {
		is SellerSelectViewModel.Event.AddCart -> showCartDialog()
		is SellerSelectViewModel.Event.InitMoveCamera -> selectSeller(event.item, event.seller)
		is SellerSelectViewModel.Event.PickupDateReservation -> openPickupDate()
	}
}
