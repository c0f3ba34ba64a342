/*
 * Removes a wish from the model's products, emitting it first and flagging a list that has become
 * empty.
 */
package shaker.bar.com.presentation.view.main.wish

import kotlinx.coroutines.flow.update
import app.wish.Wish

class RemoveWishAction(
    private val model: MainWishViewModel,
    private val wish: Wish
) {
    suspend operator fun invoke() {
        model.mutableRemoveItem.emit(wish)
        // List minus drops only the first equal element, so any duplicates remain.
        model.wishProducts.update { list ->
            list - wish
        }
        if (model.wishProducts.value.isEmpty()) {
            model.mutableEvents.emit(MainWishViewModel.ViewEffect.ShowEmptyView)
        }
    }
}
