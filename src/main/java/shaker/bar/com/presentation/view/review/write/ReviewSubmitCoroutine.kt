/*
 * Finishes a review save: it clears loading, reloads the service experience options for the saved
 * review's service type, then sends the review to the view model's success flow and posts a
 * review-update event on the app-wide event bus.
 */
package shaker.bar.com.presentation.view.review.write

import app.binding.EventBus
import app.data.error.ReviewEvent
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.presentation.support.constant.ServiceType

internal class ReviewSubmitCoroutine(private val viewModel: ReviewWriteViewModel) {

    suspend operator fun invoke(savedReview: Review) {

        viewModel._loading.emit(false)

        val serviceType = ServiceType.getServiceTypeById(savedReview.item.serviceType)

        viewModel.loadServiceExperienceOptions(savedReview, serviceType = serviceType)

        viewModel._saveSuccess.emit(savedReview)

        EventBus.post(ReviewEvent.ReviewUpdate(savedReview))
    }
}
