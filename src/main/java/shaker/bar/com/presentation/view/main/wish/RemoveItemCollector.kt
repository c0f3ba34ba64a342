/*
 * Removes a wish from the fragment's adapter and, once the adapter is empty, swaps the list for
 * the empty view.
 */
package shaker.bar.com.presentation.view.main.wish

import android.view.View
import app.wish.Wish

private class RemoveItemCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(wish: Wish) {
        fragment.getWishAdapter().removeItem(wish)
        // The count is checked after removal, so removing the last item triggers the swap.
        if (fragment.getWishAdapter().itemCount == 0) {
            fragment.binding.rvWish.visibility = View.GONE
            fragment.binding.emptyView.root.visibility = View.VISIBLE
        }
    }
}
