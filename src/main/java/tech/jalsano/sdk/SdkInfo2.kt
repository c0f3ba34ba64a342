/*
 * Keeps the SDK type and version in one process-wide object; both start null, so each getter
 * returns null until its setter runs.
 */
package tech.jalsano.sdk

/** These values are set dynamically */
object SdkInfo2 {
    private var sdkType: SdkType? = null

    private var sdkVersion: String? = null

    fun getSdkType(): SdkType? = sdkType

    fun getSdkVersion(): String? = sdkVersion

    fun setSdkType(type: SdkType) {
        sdkType = type
    }

    fun setSdkVersion(v: String) {
        sdkVersion = v
    }
}
