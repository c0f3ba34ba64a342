/*
 * Pairs a count with a flag for whether a sold-out item is present.
 */
package app.ui.state

data class CountData(
    val count: Int,
    val hasSoldOutItem: Boolean,
)
