package shaker.bar.com.presentation.view.product.detail

//start loading while the cart is being saved
suspend fun startCartLoading(model: ProductDetailViewModel){
    // Stays true until saveCartEffects or resetCartLoading emits false.
    model.mutableLoading.emit(true)
}
