/*
 * Immutable placement data nesting creatives and their media entries; every field defaults to
 * empty or zero, allowing no-argument construction.
 */
package ads

data class ObleRiaPlacement(
    val placementCode: String = "",
    val priority: Int = 0,
    val creativeSpecs: List<CreativeSpec> = emptyList()
) {

    data class CreativeSpec(
        val id: String = "",
        val mediaSpecs: List<MediaSpec> = emptyList()
    ) {
        data class MediaSpec(
            val type: String = "",
            val id: String = ""
        )
    }
}
