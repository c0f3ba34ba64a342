/*
 * Decodes a limited-products JSON response and maps it into the LimitedProducts domain model; the
 * outer mapToDomain converts each Product with its own mapToDomain, keeping list order and size,
 * so an empty event_list gives an empty item list.
 */
package shaker.bar.com.data.model.response.limited

import cl.LimitedProducts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LimitedProductsRes(
    @SerialName("reserve_point")
    val reservePoint: Int = 0,
    @SerialName("user_remained_point")
    val userRemainedPoint: Int = 0,
    @SerialName("event_list")
    val limitedItemList: List<Product> = emptyList(),
) {
    /**
     * Every field has a default, so an item missing a key still decodes, with id -1 and empty
     * strings or zeros.
     */
    @Serializable
    data class Product(
        val id:Int =-1,
        val title:String = "",
        @SerialName("sub_title")
        val subTitle: String = "",
        @SerialName("thumbnail_image")
        val thumbnail: String = "",
        @SerialName("d_day")
        val dday: Int = 0,
        val status: Int = 0
    ) {
        /**
         * The JSON id is passed on as eventId.
         */
        fun mapToDomain() = LimitedProducts.Item(
            eventId = id,
            title = title,
            subTitle = subTitle,
            thumbnail = thumbnail,
            dDay = dday,
            status = status
        )
    }

    fun mapToDomain() = LimitedProducts(
        reservePoint = reservePoint,
        userRemainedPoint = userRemainedPoint,
        limitedItemList = limitedItemList.map { it.mapToDomain() }
    )
}
