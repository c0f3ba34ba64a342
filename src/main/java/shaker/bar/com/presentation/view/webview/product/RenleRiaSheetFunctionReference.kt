/*
 * Wraps the view model's showRenleRiaSelectBottomSheet call so it can be passed where a () -> Unit
 * is expected.
 */
package shaker.bar.com.presentation.view.webview.product

internal class RenleRiaSheetFunctionReference(
    private val receiver: ProductDetailWebViewViewModel
) : () -> Unit {

    override operator fun invoke() {
        receiver.showRenleRiaSelectBottomSheet()
    }
}
