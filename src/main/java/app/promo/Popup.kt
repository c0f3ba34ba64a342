/*
 * Holds popup fields with defaults; the bundle property is left out of equals, hashCode and copy.
 */
package app.promo

import ads.ObleRiaBundle

data class Popup(
    val id: Int = -1,
    val name: String = "",
    val image: String = "",
    val link: String = "",
    val buttonText: String = ""
) {
    var obleRiaBundle: ObleRiaBundle? = null
}
