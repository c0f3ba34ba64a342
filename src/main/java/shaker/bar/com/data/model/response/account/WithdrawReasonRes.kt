/*
 * Decodes the JSON list of withdrawal reasons and maps it to the domain WithdrawReason.
 */
package shaker.bar.com.data.model.response.account

import account.dto.WithdrawReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing withdraw_reason_list key decodes as an empty list.
 */
@Serializable
data class WithdrawReasonRes(
    @SerialName("withdraw_reason_list")
    val withdrawReasonList: List<String> = listOf()
){
    fun mapToDomain() = WithdrawReason(
        withdrawReasonList = withdrawReasonList
    )
}
