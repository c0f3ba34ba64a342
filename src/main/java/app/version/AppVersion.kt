/*
 * Holds the update popup text and whether the update is mandatory.
 */
package app.version

data class AppVersion(
    val updatePopupText: String = "",
    val isUpdateRequired: Boolean = false
)
