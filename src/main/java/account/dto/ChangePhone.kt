/*
 * Holds one required phone string, with no default value.
 */
package account.dto

data class ChangePhone(
    val phone: String,
)
