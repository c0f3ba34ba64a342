/*
 * Models a filter that carries a numeric range and a list of named options, with its type strings
 * kept as constants. Mutable flags on the filter, its range and its options hold the current
 * choice. Selection flattens one filter's range and option state into a single Parcelable,
 * Serializable record.
 */
package shaker.bar.com.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

data class Filter(
    val id: Int,
    val name: String,
    val parameterName: String,
    val filterType: String,
    val range: Range,
    val options:List<Option>
) {
    companion object {
        const val TYPE_SELECT = "select"
        const val TYPE_PRICE = "price"
        const val TYPE_VIVINO = "vivino_score"
        const val PARAMETER_NAME_INCLUDE_SOLDOUT = "include_sold_out"
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString; the same holds for the Option and Range flags.
     */
    var isSelected: Boolean = false

    data class Option (
            val name:String,
            var value:String
    ){
        var isSelected: Boolean = false
    }
    data class Range (
            val min:Float,
            var max:Float,
            val step:Float
    ) {
        var selectedMin: Float = 0F
        var selectedMax: Float = 0F
        var isSelected: Boolean = false
    }

    /**
     * Every property has a default, so an instance can be built with no arguments and filled in
     * field by field.
     */
    @Serializable
    @Parcelize
    data class Selection (
            var filterId: Int = -1,
            var filterType: String = "",
            var filterName: String = "",
            var parameterName: String = "",
            var rangeMin: Float = 0F,
            var rangeMax: Float = 0F,
            var rangeStep: Float = 0F,
            var rangeSelectedMin: Float = 0F,
            var rangeSelectedMax: Float = 0F,
            var rangeSelected: Boolean = false,
            var optionName: String = "",
            var optionValue: String = "",
            var optionSelected: Boolean = false,
            var optionDisplayName: String = ""
    ): Parcelable

}
