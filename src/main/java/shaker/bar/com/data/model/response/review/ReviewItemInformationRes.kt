/*
 * Deserializes a review item's title, question and information entries, then maps the whole tree
 * to domain ReviewItemInformation, converting each nested entry in list order.
 */
package shaker.bar.com.data.model.response.review

import app.review.ReviewItemInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewItemInformationRes(
    val title: String = "",
    val question: String = "",
    val info: List<InformationRes> = emptyList(),
) {
    fun mapToDomain(): ReviewItemInformation {
        return ReviewItemInformation(
            title,
            question,
            info.map { it.mapToDomain() }
        )
    }

    /**
     * Every entry field is nullable and stays null when absent from the payload; graphValue is
     * read from the JSON key graph_value.
     */
    @Serializable
    data class InformationRes(
        val label: String? = null,
        val value: String? = null,
        @SerialName("graph_value") val graphValue: Int? = null,
    ) {
        fun mapToDomain(): ReviewItemInformation.Information {
            return ReviewItemInformation.Information(label, value, graphValue)
        }
    }
}
