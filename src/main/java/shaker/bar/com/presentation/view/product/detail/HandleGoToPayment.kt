/*
 * Passes the received integer straight to the activity's goToPayment.
 */
package shaker.bar.com.presentation.view.product.detail

fun ProductDetailActivity.handleGoToPayment(it : Int) {
    goToPayment(it)
}
