/*
 * Decodes a filter definition from JSON and converts it into the domain Filter, mapping the nested
 * range and each option through their own mapToDomain.
 */
package shaker.bar.com.data.model.response.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.filter.Filter

/**
 * Every property has a default, so a missing key decodes to it, e.g. id -1, blank strings and no
 * options.
 */
@Serializable
data class FilterRes(
    @SerialName("id") val id: Int = -1,
    @SerialName("name") val name: String = "",
    @SerialName("parameter_name") val parameterName: String = "",
    @SerialName("filter_type") val filterType: String = "",
    @SerialName("range") val range: RangeRes = RangeRes(),
    @SerialName("options") val options: List<Option> = emptyList()
) {
    @Serializable
    data class Option(
        @SerialName("name") val name: String = "",
        @SerialName("value") val value: String = ""
    ) {
        fun mapToDomain(): Filter.Option {
            return Filter.Option(
                name = name,
                value = value
            )
        }
    }

    /**
     * When the range object or any key is absent, the range decodes as min 0, max 1, step 1.
     */
    @Serializable
    data class RangeRes(
        @SerialName("min") val min: Float = 0f,
        @SerialName("max") val max: Float = 1f,
        @SerialName("step") val step: Float = 1f
    ) {
        fun mapToDomain(): Filter.Range {
            return Filter.Range(
                min = min,
                max = max,
                step = step,
            )
        }
    }

    /**
     * Options are mapped in their original order, and an empty list yields a Filter with no
     * options.
     */
    fun mapToDomain(): Filter {
        return Filter(
            id = id,
            name = name,
            filterType = filterType,
            parameterName = parameterName,
            range = range.mapToDomain(),
            options = options.map { it.mapToDomain() }
        )
    }
}
