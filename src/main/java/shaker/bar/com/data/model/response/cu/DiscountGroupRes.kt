/*
 * Deserializes a discount group, falling back to defaults for missing fields, and copies its id
 * and title into DiscountGroup.
 */
package shaker.bar.com.data.model.response.cu

import kotlinx.serialization.Serializable
import cudomain.DiscountGroup

@Serializable
data class DiscountGroupRes(
    val id: Int = -1,
    val title: String = "",
){
    fun mapToDomain() = DiscountGroup(
        id = id,
        title = title
    )
}
