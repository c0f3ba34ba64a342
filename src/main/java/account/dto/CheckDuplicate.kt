/*
 * Pairs a username with a duplicate flag, which defaults to empty and false.
 */
package account.dto

data class CheckDuplicate(
    val username: String = "",
    val isDuplicated: Boolean = false,
)
