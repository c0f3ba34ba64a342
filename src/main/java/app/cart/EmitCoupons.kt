/*
 * Emits an UpdateCouponFilter action carrying the given coupons on the cart event flow.
 */
package app.cart

import shaker.bar.com.domain.model.coupon.Coupon

class EmitCoupons(private val viewModel: CartViewModel) {
    suspend operator fun invoke(coupons: List<Coupon>) {
        viewModel.eventMutable.emit(CartViewModel.CartAction.UpdateCouponFilter(coupons))
    }
}
