package widget

/** The screen a TouchInterceptView reports touches to. */
interface ProductDetailView {
    fun onTouch()
}
