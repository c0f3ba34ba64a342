/*
 * Deserializes an item group response with defaults for absent fields, then builds the domain
 * ItemGroup, converting each nested ItemRes through its own mapToDomain.
 */
package shaker.bar.com.data.model.response.group

import kotlinx.serialization.Serializable
import domain.ItemGroup
import shaker.bar.com.data.model.response.product.ItemRes
import kotlinx.serialization.SerialName

@Serializable
data class ItemGroupRes(
    val id: Int = -1,
    @SerialName("floating_button_text") val floatingButtonText: String = "",
    @SerialName("floating_button_url") val floatingButtonUrl: String = "",
    val items: List<ItemRes> = emptyList(),
) {
    fun mapToDomain(): ItemGroup {
        // Arguments are positional, so they must follow ItemGroup's parameter order: id, button
        // text, button URL, items.
        return ItemGroup(
            id,
            floatingButtonText,
            floatingButtonUrl,
            items.map { it.mapToDomain() }
        )
    }
}
