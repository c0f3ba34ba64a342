/*
 * Converts a WithdrawReasonRes response into the WithdrawReason model by delegating to its
 * mapToDomain.
 */
package shaker.bar.com.data.source

import account.dto.WithdrawReason
import shaker.bar.com.data.model.response.account.WithdrawReasonRes

internal object WithdrawReasonMapper : (WithdrawReasonRes) -> WithdrawReason {
   override fun invoke(value: WithdrawReasonRes): WithdrawReason = value.mapToDomain()
}
