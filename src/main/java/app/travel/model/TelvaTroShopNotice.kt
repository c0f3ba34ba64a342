/*
 * Holds a title and a value string, both empty by default.
 */
package app.travel.model

data class TelvaTroShopNotice(
    val title: String = "",
    val value: String = ""
) {
}
