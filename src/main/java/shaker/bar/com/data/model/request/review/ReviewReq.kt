package shaker.bar.com.data.model.request.review

import ee.LoginRequired
import ee.RequestBody2

/**
 * Only rate is required; every other field defaults to null when omitted.
 */
data class ReviewReq(
    val rate: Int,
    val text: RequestBody2? = null,
    val isPositiveServiceExperience: Boolean? = null,
    val serviceExperienceDetails: RequestBody2? = null,
    val serviceExperienceOptions: List<Int>? = null,
    val reviewTastingNote: RequestBody2? = null,
    val reviewWineTaste: RequestBody2? = null,
    val images: List<LoginRequired.Image>? = null,
)
