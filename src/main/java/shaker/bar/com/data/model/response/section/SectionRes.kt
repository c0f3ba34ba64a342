/*
 * Decodes a section payload from JSON with kotlinx.serialization and turns it into the domain
 * Section. SerialName maps snake_case keys to these properties, and every property has a default,
 * so a missing key still decodes. mapToDomain copies the fields and converts the nested items and
 * time sale through their own mapToDomain.
 */
package shaker.bar.com.data.model.response.section

import app.section.Section
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.product.ItemRes

@Serializable
data class SectionRes(
    val id: Int = -1,
    val title: String = "",
    @SerialName("sub_title")
    val subTitle: String = "",
    val type: Int = 0,
    @SerialName("floating_button_text")
    val floatingButtonText: String = "",
    @SerialName("floating_button_url")
    val floatingButtonUrl: String = "",
    @SerialName("is_related_product_section")
    val isRelatedProductSection: Boolean = false,
    val items: List<ItemRes> =  listOf(),
    @SerialName("time_sale")
    val timeSale: TimeSaleRes = TimeSaleRes(),
    @SerialName("blux_recommendation_id")
    val bluxRecommendationId: String = ""
) {

    /**
     * If "time_sale" is absent, the outer default builds one with id and endAt both -1, and these
     * values pass through unchanged.
     */
    @Serializable
    data class TimeSaleRes(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("end_at")
        val endAt: Int = -1,
    ) {
        fun mapToDomain(): Section.TimeSale {
            return Section.TimeSale(
                id = id,
                endAt = endAt
            )
        }

    }

    /**
     * Items keep their order, and an empty list maps to an empty list.
     */
    fun mapToDomain(): Section {
        return Section(
            id = id,
            title = title,
            subTitle = subTitle,
            type = type,
            floatingButtonText = floatingButtonText,
            floatingButtonUrl = floatingButtonUrl,
            isRelatedProductSection = isRelatedProductSection,
            items = items.map { it.mapToDomain() },
            timeSale = timeSale.mapToDomain(),
            bluxRecommendationId = bluxRecommendationId,
        )
    }
}
