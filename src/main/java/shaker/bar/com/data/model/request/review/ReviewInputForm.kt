/*
 * Pairs a required review detail input with a service experience input that may be null, into one
 * serializable form.
 */
package shaker.bar.com.data.model.request.review

import kotlinx.serialization.Serializable

@Serializable
data class ReviewInputForm(
    val serviceExperienceInput: ServiceExperienceInput?,
    val reviewDetailInput: ReviewDetailInput,
)
