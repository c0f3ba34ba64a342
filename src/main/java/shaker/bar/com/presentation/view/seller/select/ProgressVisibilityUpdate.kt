/*
 * Shows the progress view for true and hides it for false, following each received flag.
 */
package shaker.bar.com.presentation.view.seller.select

import androidx.core.view.isVisible

class ProgressVisibilityUpdate(private val activity: SellerSelectActivity) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(visibility: Boolean) {
        activity.binding.progress.isVisible = visibility
    }
}
