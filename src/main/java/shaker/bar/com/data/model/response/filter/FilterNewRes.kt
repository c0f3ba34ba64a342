/*
 * Decodes a filter description (id, name, parameter, type, a numeric range and named options) and
 * converts it into the domain FilterNew. mapToDomain passes the filter type down so the range
 * conversion can depend on it.
 */
package shaker.bar.com.data.model.response.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.filter.FilterNew

/**
 * Every property has a default, so any missing key decodes to it, such as id -1 or an empty
 * options list.
 */
@Serializable
data class FilterNewRes(
    val id: Int = -1,
    val name: String = "",
    @SerialName("parameter_name") val parameterName: String = "",
    @SerialName("filter_type") val filterType: String = "",
    val range: RangeRes = RangeRes(),
    val options: List<Option> = emptyList()
) {

    fun mapToDomain(): FilterNew =
        FilterNew(
            id = id,
            name = name,
            parameterName = parameterName,
            filterType = filterType,
            range = range.mapToDomain(filterType),
            options = options.map { it.mapToDomain() }
        )

    @Serializable
    data class Option(
        val name: String = "",
        val value: String = ""
    ) {

        fun mapToDomain() = FilterNew.Option(
            name = name,
            value = value
        )
    }

    @Serializable
    data class RangeRes(
        val min: Float = 0f,
        val max: Float = 1f,
        val step: Float = 1f
    ) {

        // Every filter type except the score range gets its upper bound extended by one step.
        fun mapToDomain(filterType: String): FilterNew.Range {
            return if (filterType == "vivino_score") {
                FilterNew.Range(min, max, step)
            } else {
                // For example, min 0, max 10 and step 1 become Range(0, 11, 1).
                FilterNew.Range(min, max + step, step)
            }
        }
    }
}
