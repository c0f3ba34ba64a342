/*
 * Suspending no-op: its body is empty, so calls have no effect.
 */
package shaker.bar.com.presentation.view.cart

suspend fun fetchCartCouponDone() {
}
