/*
 * Serializable service-experience review answers; every field defaults to null, so callers may set
 * any subset.
 */
package shaker.bar.com.data.model.request.review

import kotlinx.serialization.Serializable

@Serializable
data class ServiceExperienceData(
    val isPositiveServiceExperience: Boolean? = null,
    val serviceExperienceOptions: List<Int>? = null,
    val serviceExperienceDetails: String? = null,
)
