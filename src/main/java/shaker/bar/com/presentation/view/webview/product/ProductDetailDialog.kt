/*
 * Dialog kinds; CloseBottomSheetDialog carries one to say which sheet closes.
 */
package shaker.bar.com.presentation.view.webview.product

enum class ProductDetailDialog {
    ADD_WISH,
    REQUEST_RESTOCK,
    RELEASE_RESTOCK
}
