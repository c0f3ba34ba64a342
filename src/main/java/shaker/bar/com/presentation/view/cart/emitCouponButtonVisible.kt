/*
 * Emits true to the coupon button visibility flow only when the coupon page has results.
 */
package shaker.bar.com.presentation.view.cart

import paging.PagedResult
import shaker.bar.com.domain.model.coupon.Coupon

suspend fun emitCouponButtonVisible(
    model: CartViewModel,
    result: PagedResult<Coupon>
) {
    model.couponButtonVisibleFlow.emit(result.results.isNotEmpty())
}
