/*
 * Wraps a nullable position, so an absent position differs from any number.
 */
package app.promo

data class BannerPosition(
    val position: Int?
)
