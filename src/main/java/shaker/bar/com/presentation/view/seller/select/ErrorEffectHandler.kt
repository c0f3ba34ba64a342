/*
 * Dispatches a dialog event: three kinds hand processError a follow-up action (clearing and
 * refilling the cart, or starting payment with the current quantity), a pickup-date reservation
 * opens the date screen directly, and any other event goes to processError without an action.
 */
package shaker.bar.com.presentation.view.seller.select

import app.data.error.DialogEvent
import app.util.processError

/** 에러 이벤트 종류별 처리 */
internal fun SellerSelectActivity.ErrorEffectHandler(state: DialogEvent) {
	when (state) {
		is DialogEvent.CartClear ->
			processError(state, action = { viewModel.clearAndAddingCart() })

		is DialogEvent.LocationDiscrepancy ->
			processError(state, action = { startPayment(viewModel.quantity.value) })

		is DialogEvent.MovePickupDateReservation ->
			openPickupDate()

		is DialogEvent.ShowCartCouponRestrictionDialog ->
			processError(state, action = { startPayment(viewModel.quantity.value) })

		else ->
			processError(state)
	}
}
