/*
 * Function object that WithdrawReasonCollector passes to toResultWrapper to turn a
 * WithdrawReasonRes into a WithdrawReason. All the conversion happens in mapToDomain.
 */
package app.account

import account.dto.WithdrawReason
import shaker.bar.com.data.model.response.account.WithdrawReasonRes

internal object WithdrawReasonDomainMapper : (WithdrawReasonRes) -> WithdrawReason {
    override fun invoke(withDrawReasonRes: WithdrawReasonRes): WithdrawReason {
        return withDrawReasonRes.mapToDomain()
    }
}
