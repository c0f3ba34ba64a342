/*
 * Names the SDK kinds as an enum.
 */
package tech.jalsano.sdk

enum class SdkType {
    REACT_NATIVE,
    FLUTTER,
    ;

    /**
     * For example, REACT_NATIVE becomes "react_native".
     */
    fun toLowerCaseName(): String = name.lowercase()
}
