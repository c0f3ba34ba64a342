/*
 * Carries a review submission with text as OkHttp request bodies and images as multipart parts.
 */
package shaker.bar.com.data.model.request.review

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Only rate is required; every other field defaults to null.
 */
data class ReviewReq(
    val rate: Int,
    val text: RequestBody? = null,
    val isPositiveServiceExperience: Boolean? = null,
    val serviceExperienceDetails: RequestBody? = null,
    val serviceExperienceOptions: List<Int>? = null,
    val reviewTastingNote: RequestBody? = null,
    val reviewWineTaste: RequestBody? = null,
    val images: List<MultipartBody.Part>? = null,
)
