/*
 * Serializable filter model: constructor fields describe the filter, while body properties track
 * what the user has selected. deepCopy encodes the whole object to JSON and decodes it again, so
 * the copy shares no lists or nested objects with the original.
 */
package shaker.bar.com.domain.model.filter

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class FilterNew(
    val id: Int,
    val name: String,
    val parameterName: String,
    val filterType: String,
    val range: Range,
    var options: List<Option>
) {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it and selections;
     * copy() would reset both to false and an empty list.
     */
    var isSelected = false
    val selections: MutableList<Selection> = mutableListOf()

    @Serializable
    data class Selection(
        var id: Int = 0,
        var type: String = "",
        var min: Float = 0.0f,
        var max: Float = 0.0f,
        var name: String = "",
        var value: String = "",
        var isChecked: Boolean = false,
        var time: Long = System.currentTimeMillis()
    )


    @Serializable
    data class Range(
        val min: Float,
        var max: Float,
        val step: Float
    )

    @Serializable
    data class Option(val name: String, var value: String)

    companion object {
        const val TYPE_SELECT = "select"
        const val TYPE_VIVINO = "vivino_score"
        const val TYPE_PRICE = "price"
    }

    fun deepCopy(): FilterNew {
        // encodeDefaults writes values equal to their defaults too, so the decoded copy keeps
        // every field as encoded.
        val json = Json { encodeDefaults = true }

        val jsonString = json.encodeToString(FilterNew.serializer(), this)

        return json.decodeFromString(FilterNew.serializer(), jsonString)
    }
}
