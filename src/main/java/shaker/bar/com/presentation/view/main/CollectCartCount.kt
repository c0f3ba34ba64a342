/*
 * Publishes only the count of a received cart count to observers.
 */
package shaker.bar.com.presentation.view.main

import cart.CartCount

internal suspend fun MainViewModel.collectCartCount(cartCount: CartCount) {
    mutableCartCount.emit(cartCount.count)
}
