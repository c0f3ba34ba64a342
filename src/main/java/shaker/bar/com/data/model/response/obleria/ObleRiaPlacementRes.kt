/*
 * Decodes a placement response, with nested creative and media specs, and maps it level by level
 * into the ObleRiaPlacement domain model.
 */
package shaker.bar.com.data.model.response.obleria

import ads.ObleRiaPlacement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys decode to empty strings, zero priority or
 * empty lists.
 */
@Serializable
data class ObleRiaPlacementRes(
    @SerialName("placement_code") val placementCode: String = "",
    @SerialName("priority") val priority: Int = 0,
    @SerialName("creative_specs") val creativeSpecs: List<CreativeSpecRes> = emptyList(),
) {
    /**
     * Each creative spec maps through its own mapToDomain, so the domain tree mirrors the response
     * one to one.
     */
    fun mapToDomain() = ObleRiaPlacement(
        placementCode = placementCode,
        priority = priority,
        creativeSpecs = creativeSpecs.map { it.mapToDomain() }
    )

    /**
     * Properties without SerialName use their own names as JSON keys.
     */
    @Serializable
    data class CreativeSpecRes(
        val id: String = "",
        @SerialName("media_specs") val mediaSpecs: List<MediaSpecRes> = emptyList(),
    ) {
        fun mapToDomain() = ObleRiaPlacement.CreativeSpec(
            id = id,
            mediaSpecs = mediaSpecs.map { it.mapToDomain() }
        )

        @Serializable
        data class MediaSpecRes(
            val type: String = "",
            val id: String = "",
        ) {
            fun mapToDomain() = ObleRiaPlacement.CreativeSpec.MediaSpec(
                type = type,
                id = id
            )
        }
    }
}
