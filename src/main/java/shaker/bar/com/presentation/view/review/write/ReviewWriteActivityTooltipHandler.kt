/*
 * Shows the tooltip layout only while the flag marks this as the initial review registration.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.core.view.isVisible

class ReviewWriteActivityTooltipHandler(private val activity: ReviewWriteActivity) {

    suspend operator fun invoke(initialRegisterReview: Boolean) {
        activity.binding.layoutTooltip.isVisible = initialRegisterReview
    }
}
