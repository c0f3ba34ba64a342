/*
 * Deserializes a banner position and hands its nullable position, unchanged, to the domain
 * BannerPosition.
 */
package shaker.bar.com.data.model.response.banner

import app.promo.BannerPosition
import kotlinx.serialization.Serializable

@Serializable
data class BannerPositionRes(
    val position: Int? = null
) {
    fun mapToDomain() = BannerPosition(position = position)
}
