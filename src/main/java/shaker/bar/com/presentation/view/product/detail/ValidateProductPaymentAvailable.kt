/*
 * Sends a payment-page navigation event on the events flow.
 */
package shaker.bar.com.presentation.view.product.detail

suspend fun ProductDetailNewViewModel.emitMovePaymentPage(
    productIndex: Int,
    checked: Boolean
) {
    // Throws NullPointerException unless item and seller are both set.
    events.emit(
        ProductDetailNewViewModel.ProductDetailListener.MovePaymentPage(
            item!!,
            seller!!,
            productIndex,
            checked,
            from
        )
    )
}
