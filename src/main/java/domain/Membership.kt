/*
 * One user's membership record, with start and end kept as strings and point-earning details.
 */
package domain

data class Membership(
    val membershipId: Int,
    val membershipName: String,
    val userId: Int,
    val startedAt: String,
    val endedAt: String,
    val membershipMainBenefitTitle: String,
    val membershipPaymentEarningPoint: Int,
    val membershipPaymentEarningPointTitle: String,
)
