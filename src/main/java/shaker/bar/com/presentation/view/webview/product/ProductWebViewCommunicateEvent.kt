/*
 * Sealed, so a when over it can be exhaustive without else.
 */
package shaker.bar.com.presentation.view.webview.product

sealed class ProductWebViewCommunicateEvent {
    data class CloseBottomSheetDialog(val dialogType: ProductDetailDialog) : ProductWebViewCommunicateEvent()
}
