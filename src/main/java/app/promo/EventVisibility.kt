/*
 * Wraps one visibility flag that defaults to false when not supplied.
 */
package app.promo

data class EventVisibility(
    val visibility: Boolean = false
)
