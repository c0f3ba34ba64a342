/*
 * Deserializes four nullable wine taste scores and copies them, nulls included, into the domain
 * WineTaste.
 */
package shaker.bar.com.data.model.response.review

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.WineTaste

@Serializable
data class WineTasteRes(
    val body: Int?,
    val tannin: Int?,
    val sweetness: Int?,
    val acidity: Int?
) {
    /**
     * No defaults or range checks are applied.
     */
    fun mapToDomain(): WineTaste =
        WineTaste(
            body = body,
            tannin = tannin,
            sweetness = sweetness,
            acidity = acidity
        )
}
