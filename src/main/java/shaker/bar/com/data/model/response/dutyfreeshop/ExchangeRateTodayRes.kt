/*
 * Decodes one exchange rate from JSON and converts it into the domain ExchangeRateToday, keeping
 * both fields unchanged.
 */
package shaker.bar.com.data.model.response.dutyfreeshop

import app.travel.model.ExchangeRateToday

@kotlinx.serialization.Serializable
data class ExchangeRateTodayRes(
    @kotlinx.serialization.SerialName("applied_at")
    val appliedAt: String = "",
    val value: Float = 0.0f
) {
    fun mapToDomain(): ExchangeRateToday {
        return ExchangeRateToday(appliedAt, value)
    }
}
