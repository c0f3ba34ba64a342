/*
 * Pairs an appliedAt string with a Float value, both required.
 */
package app.travel.model

data class ExchangeRateToday(
    val appliedAt: String,
    val value: Float
) {
}
