// Stand-in for the Jalsano SDK's state holder, written from the app's calls.
package tech.jalsano.sdk

object SdkStateManager {
    @Volatile
    private var state: SdkState = SdkState.NOT_INITIALIZED

    @JvmStatic
    fun setState(state: SdkState) {
        this.state = state
    }
}
