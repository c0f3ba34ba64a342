/*
 * Suspend callback that moves the wish list into the chosen RenleRia's folder by id and name, with
 * an AddFolderAction for it.
 */
package shaker.bar.com.presentation.view.webview.product

import app.wish.RenleRia

class ItemSelectLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (RenleRia) -> Unit {

    override suspend fun invoke(item: RenleRia) {
        viewModel.moveWishListToFolder(item.id, item.name, AddFolderAction(viewModel, item))
    }
}
