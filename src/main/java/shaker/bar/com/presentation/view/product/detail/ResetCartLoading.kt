package shaker.bar.com.presentation.view.product.detail

//stop loading after saving the cart
suspend fun resetCartLoading(model: ProductDetailViewModel){
    // Clears loading without emitting success or sending analytics, unlike saveCartEffects.
    model.mutableLoading.emit(false)
}
