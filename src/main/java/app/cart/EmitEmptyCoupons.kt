/*
 * Emits an UpdateCouponFilter action with an empty coupon list to clear the filter.
 */
package app.cart

class EmitEmptyCoupons(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        viewModel.eventMutable.emit(
            CartViewModel.CartAction.UpdateCouponFilter(emptyList())
        )
    }
}
