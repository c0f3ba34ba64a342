/*
 * Undoes a wish locally: logs the click with its source, clears the wish id, lowers the count,
 * unmarks it, shows a snackbar and posts a wish event.
 */
package shaker.bar.com.presentation.view.product.detail

internal suspend fun ProductDetailNewViewModel.emitDeleteWish() {
    trackClickEvent("item_wish_click", arrayListOf(Pair("is_wish", false), Pair("from", from)))
    wishId = null
    _wishCount.value = _wishCount.value - 1
    _isWished.value = false
    events.emit(ProductDetailNewViewModel.ProductDetailListener.ShowWishSnackBar("👋🏻", "술킷리스트에서 제외됐어요."))
    postWishEvent()
}
