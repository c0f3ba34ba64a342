/*
 * Deserializes a banner, defaulting a missing id to -1, strings to empty and priority to 0, and
 * copies every field into the domain Banner.
 */
package shaker.bar.com.data.model.response.banner

import app.promo.Banner
import kotlinx.serialization.Serializable

@Serializable
data class BannerRes(
    val id: Int = -1,
    val name: String = "",
    val image: String = "",
    val link: String = "",
    val priority: Int = 0
) {
    fun mapToDomain() = Banner(id = id, name = name, image = image, link = link, priority = priority)
}
