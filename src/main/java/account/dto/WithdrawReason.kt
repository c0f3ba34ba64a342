/*
 * Wraps a list of withdrawal reason strings, empty by default.
 */
package account.dto

data class WithdrawReason(val withdrawReasonList: List<String> = emptyList())
