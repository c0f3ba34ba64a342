/*
 * Holds a membership record decoded from snake_case JSON keys and converts it to the domain
 * Membership.
 */
package shaker.bar.com.data.model.response.membership

import domain.Membership
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to -1 for ids, 0 for points or an empty
 * string instead of failing.
 */
@Serializable
data class MembershipRes(
    @SerialName("membership_id")
    val membershipId: Int = -1,
    @SerialName("membership_name")
    val membershipName: String = "",
    @SerialName("user_id")
    val userId: Int = -1,
    @SerialName("started_at")
    val startedAt: String = "",
    @SerialName("ended_at")
    val endedAt: String = "",
    @SerialName("membership_main_benefit_title")
    val membershipMainBenefitTitle: String = "",
    @SerialName("membership_payment_earning_point")
    val membershipPaymentEarningPoint: Int = 0,
    @SerialName("membership_payment_earning_point_title")
    val membershipPaymentEarningPointTitle: String = ""
) {
    fun mapToDomain(): Membership {
        // Arguments are positional, so their order must match Membership's constructor; swapping
        // two String fields would still compile but mislabel data.
        return Membership(
            membershipId,
            membershipName,
            userId,
            startedAt,
            endedAt,
            membershipMainBenefitTitle,
            membershipPaymentEarningPoint,
            membershipPaymentEarningPointTitle
        )
    }
}
