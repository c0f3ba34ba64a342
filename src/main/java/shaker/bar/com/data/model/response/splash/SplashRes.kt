/*
 * Deserializes a splash entry, reading mediaType and playbackDuration from the snake_case keys
 * media_type and playback_duration, with zero or empty defaults for missing keys, and maps each
 * field one-to-one into NestAd.
 */
package shaker.bar.com.data.model.response.splash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.NestAd

@Serializable
data class SplashRes(
    val id: Int = 0,
    val name: String = "",
    @SerialName("media_type") val mediaType: Int = 0,
    val file: String = "",
    @SerialName("playback_duration") val playbackDuration: Int = 0,
) {
    fun mapToDomain() = NestAd(
        id = id,
        name = name,
        mediaType = mediaType,
        file = file,
        playbackDuration = playbackDuration,
    )
}
