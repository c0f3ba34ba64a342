/*
 * Shows the progress indicator when true, otherwise hides it with GONE so it takes no layout
 * space.
 */
package shaker.bar.com.presentation.view.product.compare

import android.view.View

private suspend fun SellerOfProductMapFragment.setProgressVisibility(value: Boolean) {
    binding.progress.visibility = if (value) View.VISIBLE else View.GONE
}
