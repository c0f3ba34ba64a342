/*
 * Holds banner fields with defaults; the bundle property stays outside equals, hashCode and copy.
 */
package app.promo

import ads.ObleRiaBundle

data class Banner(
    val id: Int = -1,
    val name: String = "",
    val image: String = "",
    val link: String = "",
    val priority: Int = 0
) {
    var obleRiaBundle: ObleRiaBundle? = null
}
