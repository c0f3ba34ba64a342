package model

import ads.ObleRiaBundle

/**
 * A splash creative: the server's splash or a nest ad, which carries its [obleRiaBundle].
 */
data class NestAd(
    val id: Int,
    val name: String,
    val mediaType: Int,
    val file: String,
    val playbackDuration: Int,
    val mediaTypeValue: String = "",
) {
    var obleRiaBundle: ObleRiaBundle? = null
}
