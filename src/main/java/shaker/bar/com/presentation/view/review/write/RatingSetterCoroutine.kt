/*
 * Copies a nullable integer rating onto the small rating bar, so 4 becomes 4.0f and null leaves it
 * unchanged.
 */
package shaker.bar.com.presentation.view.review.write

suspend fun ReviewWriteActivity.ratingSetterCoroutine(rating: Int?) {
    if (rating != null) binding.rbSmall.rating = rating.toFloat()
}
