/*
 * Shows the information section only when items exist, keeps every item page loaded offscreen, and
 * then hands the list to the activity's adapter.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.core.view.isVisible
import app.review.ReviewItemInformation

class ReviewWriteActivityInformationHandler(private val activity: ReviewWriteActivity) {

    suspend operator fun invoke(information: List<ReviewItemInformation>) {
        val hasInformation = information.isNotEmpty()

        activity.binding.layoutInformation.isVisible = hasInformation

        // ViewPager2 needs a limit of at least 1
        activity.binding.vpInformation.offscreenPageLimit = if (hasInformation) information.size else 1

        activity.informationAdapter.setItem(information)
    }
}
