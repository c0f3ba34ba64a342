/*
 * Immutable holder for one setting, cardInterestFreeUrl, kept as a string.
 */
package domain

data class ConstantSetting(
    val cardInterestFreeUrl: String
)
