/*
 * Decodes a wishlist entry together with its nested item and turns both into the domain Wish,
 * mapping the item through its own mapToDomain.
 */
package shaker.bar.com.data.model.response.wish

import app.wish.Wish
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.product.ItemRes

@Serializable
data class WishRes(
    @SerialName("wishlist_id") val id: Int = -1,
    @SerialName("wishlist_folder_id") val folderId: Int? = null,
    @SerialName("wishlist_folder_name") val folderName: String? = null,
    val item: ItemRes
) {
    /**
     * Arguments follow Wish's constructor order, and because item has no default, a payload
     * without it fails to decode.
     */
    fun mapToDomain(): Wish = Wish(
        id,
        folderId,
        folderName,
        item.mapToDomain()
    )
}
