/*
 * Deserializes a payment label/value pair, with absent fields defaulting to empty strings, and
 * maps it to LabeledSecret.
 */
package shaker.bar.com.data.model.response.payment

import app.order.LabeledSecret
import kotlinx.serialization.Serializable

@Serializable
data class InfoRes(
    val label: String = "",
    val value: String = "",
) {
    fun mapToDomain() = LabeledSecret(label, value)
}
