package shaker.bar.com.mypage

import android.provider.Settings
import app.ui.state.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.App
import shaker.bar.com.run.Phone

/** Signs a seeded user in as the ID login does: the sign-in call, then the user saved as LoginPlatformActivity saves it. */
fun signIn(username: String = "tester", password: String = "test1234") = runBlocking {
    val app = RuntimeEnvironment.getApplication() as App
    // The device id Phone gives the device; the sign-in call already sends it.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    val user = (app.accountRepository.signInUser(username, password, null).first { it !is UiState.LoadingState } as UiState.SuccessState).data
    app.accountRepository.createUser(user, user.token, "evsano")
}

/** Opens a link while the app runs (launcher → main screen first), as a link tapped in a push or a web page. */
fun openLink(link: String): Phone = Phone().start().settle(7000).start(link).settle(4000)
