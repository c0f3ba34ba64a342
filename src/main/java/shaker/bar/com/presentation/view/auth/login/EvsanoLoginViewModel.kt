/*
 * Holds the login form's state and runs the sign-in request. The id, password and progress flows
 * feed a combined flag that enables the button. signIn reads the current credentials, sets
 * progress while the request runs, resets it in both the success and failure handlers, and emits
 * the returned user on a shared flow.
 */
package shaker.bar.com.presentation.view.auth.login

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import shaker.bar.com.domain.model.user.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EvsanoLoginViewModel @Inject constructor(
    private val accountRepository: UserApi,
) : BaseViewModel() {

    val progress = MutableStateFlow(false)
    val id = MutableStateFlow("")
    val password = MutableStateFlow("")

    /**
     * True only when no request is running and both fields are non-empty; for example id "a" with
     * an empty password gives false. Lazily starts on the first collector, and the flag reads
     * false until then.
     */
    val isLoginButtonEnable: StateFlow<Boolean> = combine(
        progress,
        id,
        password,
    ) { isProgress, id, password ->
        !isProgress && id.isNotEmpty() && password.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * With no replay, a user emitted while nothing collects is dropped.
     */
    private val signInEvents = MutableSharedFlow<User>()
    private val signInFlow = signInEvents.asSharedFlow()
    val signIn: SharedFlow<User> get() = signInFlow

    // Signs in with the entered credentials; the signed-in user is emitted on signIn.
    fun signIn(deviceToken: String) {
        viewModelScope.launch {
            // The id and password are read once when the request starts, so later edits do not
            // change it.
            accountRepository.signInUser(
                id.value,
                password.value,
                deviceToken,
            ).onStart {
                progress.value = true
            }.success { user ->
                progress.value = false
                signInEvents.emit(user)
            }.failure {
                progress.value = false
            }.collect()
        }
    }
}
