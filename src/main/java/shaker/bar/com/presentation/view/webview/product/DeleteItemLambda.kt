/*
 * Suspend callback run after a wish is removed: clears the wish-list id, lowers the count and the
 * wished flag, emits a snack-bar event, then notifies and tracks.
 */
package shaker.bar.com.presentation.view.webview.product

class DeleteItemLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (Unit) -> Unit {

    override suspend fun invoke(p1: Unit) {
        viewModel.wishListItemId = null
        // The count must already be set, as by the item-loaded callback, since a null value throws
        // here.
        viewModel.mutableWishCount.value = viewModel.mutableWishCount.value!! - 1
        viewModel.mutableIsWished.value = false
        viewModel.mutableEventFlow.emit(ProductDetailWebViewViewModel.ProductDetailEvent.ShowDeleteWishSnackBar("👋🏻", "술킷리스트에서 삭제됐어요."))
        viewModel.notifyRenleRiaChanged()
        viewModel.trackWishClick(false)
    }
}
