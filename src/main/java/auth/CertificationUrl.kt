/*
 * Wraps a single url string in a data class.
 */
package auth

data class CertificationUrl(
    val url: String
)
