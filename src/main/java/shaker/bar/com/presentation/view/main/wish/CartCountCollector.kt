/*
 * Forwards each received cart count unchanged to the fragment's wish view model.
 */
package shaker.bar.com.presentation.view.main.wish

private class CartCountCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(count: Int) {
        fragment.getWishViewModel().setCartCount(count)
    }
}
