/*
 * Decodes the positive and negative review option lists from JSON and converts them to a domain
 * ReviewOptions, mapping each entry through OptionRes so both lists keep their order.
 */
package shaker.bar.com.data.model.response.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.ReviewOptions
import shaker.bar.com.domain.model.review.ReviewOptions.Option

@Serializable
data class ReviewOptionRes(
    @SerialName("positive_options")
    val positiveOptions: List<OptionRes> = listOf(),
    @SerialName("negative_options")
    val negativeOptions: List<OptionRes> = listOf()
) {

    /**
     * Maps each list element by element; a missing JSON key leaves an empty list, which yields an
     * empty domain list.
     */
    fun mapToDomain(): ReviewOptions {
        return ReviewOptions(
            positiveOptions = positiveOptions.map { it.mapToDomain() },
            negativeOptions = negativeOptions.map { it.mapToDomain() }
        )
    }

    @Serializable
    data class OptionRes(
        val value: Int = 0,
        val label: String = "",
    ) {

        /**
         * A missing value or label arrives as 0 or an empty string.
         */
        fun mapToDomain(): Option {
            return Option(value, label)
        }
    }
}
