/*
 * Applies a created wish: logs the click, keeps its id, raises the count, marks it wished, shows a
 * snackbar and posts a wish event.
 */
package shaker.bar.com.presentation.view.product.detail

internal suspend fun ProductDetailNewViewModel.emitCreateWish(id: Int) {
    trackClickEvent("item_wish_click", arrayListOf(Pair("is_wish", true)))
    wishId = id
    _wishCount.value = _wishCount.value + 1
    _isWished.value = true
    events.emit(ProductDetailNewViewModel.ProductDetailListener.ShowWishSnackBar("❤️", "술킷리스트에 저장됐어요."))
    postWishEvent()
}
