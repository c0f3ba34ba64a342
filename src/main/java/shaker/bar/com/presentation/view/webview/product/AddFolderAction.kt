/*
 * Callback that runs addFolderAction for the held renleRia, then emits a ShowToastMessage event
 * with the given message.
 */
package shaker.bar.com.presentation.view.webview.product

import androidx.lifecycle.viewModelScope
import app.wish.RenleRia
import kotlinx.coroutines.launch

class AddFolderAction(
    private val viewModel: ProductDetailWebViewViewModel,
    private val renleRia: RenleRia
) : (String) -> Unit {

    override fun invoke(message: String) {
        // Tied to viewModelScope; the toast is emitted only after addFolderAction returns, and not
        // if it throws.
        viewModel.viewModelScope.launch {
            viewModel.addFolderAction(renleRia)
            viewModel.mutableEventFlow.emit(ProductDetailWebViewViewModel.ProductDetailEvent.ShowToastMessage(message))
        }
    }
}
