/*
 * Maps each boolean to the progress view's visibility: true shows it, false hides it with GONE.
 */
package shaker.bar.com.presentation.view.main.wish

import android.view.View

private class ProgressVisibilityCollector(private val fragment: MainWishFragment) {
    suspend operator fun invoke(visible: Boolean) {
        fragment.binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
