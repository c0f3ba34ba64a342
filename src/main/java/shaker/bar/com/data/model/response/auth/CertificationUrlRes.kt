/*
 * Decodes a certification URL response and wraps its url in the domain CertificationUrl.
 */
package shaker.bar.com.data.model.response.auth

import auth.CertificationUrl
import kotlinx.serialization.Serializable

@Serializable
data class CertificationUrlRes(
    val url: String = ""
) {
    fun mapToDomain(): CertificationUrl {
        return CertificationUrl(url = url)
    }
}
