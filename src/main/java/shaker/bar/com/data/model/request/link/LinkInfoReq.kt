/*
 * Request body for a link: its target URL, fallback URLs per platform and a social preview block,
 * written to JSON under snake_case keys by kotlinx.serialization.
 */
package shaker.bar.com.data.model.request.link

import kotlinx.serialization.SerialName

/**
 * The fallback URLs default to empty strings, while social and linkUrl have no defaults and must
 * be given.
 */
@kotlinx.serialization.Serializable
data class LinkInfoReq(
    val social: Social,
    @SerialName("other_fallback_url") val otherFallbackUrl: String = "",
    @SerialName("ios_fallback_url") val iosFallbackUrl: String = "",
    @SerialName("android_fallback_url") val androidFallbackUrl: String = "",
    @SerialName("link_url")val linkUrl: String,
){
    /**
     * Every field defaults to an empty string, so Social() builds a blank preview.
     */
    @kotlinx.serialization.Serializable
    data class Social(
        @SerialName("social_title") val socialTitle: String = "",
        @SerialName("social_description") val socialDescription: String = "",
        @SerialName("social_image") val socialImage: String = ""
    )
}
