/*
 * Reads an optional affiliate_user_id from a payment-availability response and maps it to
 * AffiliateUser.
 */
package shaker.bar.com.data.model.response.payment

import app.order.AffiliateUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentAvailableRes(
    @SerialName("affiliate_user_id")
    val affiliateUserId: String? = null
) {
    fun mapToDomain(): AffiliateUser {
        // A missing or null id becomes an empty string, so AffiliateUser always gets a non-null
        // value.
        return AffiliateUser(affiliateUserId.orEmpty())
    }
}
