/*
 * Appends one page of wish products, stores the next-page cursor, and emits effects that clear,
 * fill or empty the product view.
 */
package shaker.bar.com.presentation.view.main.wish

import kotlinx.coroutines.flow.update
import app.ui.state.WishResultPage

suspend fun MainWishViewModel.resultsCoroutine(result: WishResultPage) {
    nextCursor = result.next
    // Checked before appending, so the view is cleared whenever the stored list was empty.
    if (wishProducts.value.isEmpty()) {
        events.emit(MainWishViewModel.ViewEffect.ClearWishProduct)
    }
    wishProducts.update { items ->
        items + result.results
    }
    if (wishProducts.value.isEmpty()) {
        events.emit(MainWishViewModel.ViewEffect.ShowEmptyView)
    } else {
        events.emit(
            MainWishViewModel.ViewEffect.AddWishProduct(result.results)
        )
    }
}
