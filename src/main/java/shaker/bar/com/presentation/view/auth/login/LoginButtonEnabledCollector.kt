package shaker.bar.com.presentation.view.auth.login

/**
 * Enables or disables the login button for each emitted state.
 */
internal class LoginButtonEnabledCollector(
    private val activity: EvsanoLoginActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        // Writes to a view, so the flow must be collected on the main thread.
        activity.binding.btnLogin.isEnabled = enabled
    }
}
