/*
 * Drives a two-step sign-up screen: an ID step with a duplicate check, then a password step. The
 * input fields are writable StateFlows, and the validity flags and the button-enabled flag are
 * derived from them with map and combine, then shared lazily in viewModelScope. checkId and signUp
 * call the repository, set progress when a request starts and clear it on success or failure, and
 * publish results through shared flows that the screen collects.
 */
package shaker.bar.com.presentation.view.auth.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import account.dto.CheckDuplicate
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.api2.UserApi
import shaker.bar.com.domain.model.user.User

@HiltViewModel
class SignUpViewModel @Inject constructor(
    accountRepository: UserApi,
) : BaseViewModel() {
    private val repository = accountRepository

    /**
     * Selects which step's inputs gate the button, and toString gives the fixed labels "ID" and
     * "PASSWORD".
     */
    sealed class UiMode {
        data object IdMode : UiMode() {
            override fun toString(): String = "ID"
        }

        data object PasswordMode : UiMode() {
            override fun toString(): String = "PASSWORD"
        }
    }

    val uiMode = MutableStateFlow<UiMode>(UiMode.IdMode)
    val progress = MutableStateFlow(false)
    val id = MutableStateFlow("")
    private val idDuplicated = MutableStateFlow(false)
    /**
     * This is the same MutableStateFlow object, so writes through isIdDuplicated (as checkId does)
     * change idDuplicated.
     */
    val isIdDuplicated = idDuplicated
    val password = MutableStateFlow("")
    val passwordConfirm = MutableStateFlow("")
    /**
     * An empty ID counts as valid, so the field reads true before typing. A non-empty ID that
     * fails the pattern reads false.
     */
    private val validId = id.map { it.isEmpty() || idUsablePattern.matches(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = true
        )
    val isValidId = validId
    private val validPassword = password.map { it.isEmpty() || passwordUsablePattern.matches(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = true
        )
    val isValidPassword = validPassword
    /**
     * Reads false until first collected. After that, an empty confirmation maps to true and a
     * mismatch maps to false.
     */
    private val validPasswordConfirm =
        combine(password, passwordConfirm) { pw, pc -> pc.isEmpty() || pw == pc }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = false
            )
    val isValidPasswordConfirm = validPasswordConfirm

    // The button is enabled only when the current step (ID or password) has valid, non-empty input
    // and no request is in progress.
    private val buttonEnabled = combine(
        uiMode,
        progress,
        id,
        idDuplicated,
        password,
        passwordConfirm
    ) {
        // Six flows use combine's array overload, so values arrive by position in the order listed
        // above. Reordering that list breaks these casts.
        val uiMode = it[0] as UiMode
        val progress = it[1] as Boolean
        val id = it[2] as String
        val idDuplicated = it[3] as Boolean
        val password = it[4] as String
        val passwordConfirm = it[5] as String
        // The infix-free .or binds before &&, so this is isNotEmpty && (matches || isEmpty). For
        // "" that gives false, so the button, unlike validId, needs a non-empty matching ID.
        val validId = id.isNotEmpty() && id.matches(idUsablePattern).or(id.isEmpty())
        val validPassword = password.isNotEmpty() && password.matches(passwordUsablePattern)
            .or(password.isEmpty())
        // An empty confirmation disables the button, although validPasswordConfirm shows it as
        // valid.
        val validPasswordConfirm = passwordConfirm.isNotEmpty() && password == passwordConfirm

        // idDuplicated keeps the last checkId result, and editing id does not clear it here.
        if (uiMode == UiMode.IdMode) {
            !progress && validId && !idDuplicated
        } else {
            !progress && validPassword && validPasswordConfirm
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Companion.Lazily,
            initialValue = false
        )
    val isButtonEnable = buttonEnabled

    /**
     * No replay is set, so a result emitted while nothing collects is not delivered later.
     */
    private val checkIdResults = MutableSharedFlow<CheckDuplicate>()
    private val checkIdFlow = checkIdResults.asSharedFlow()
    val checkId = checkIdFlow

    private val signUpResults = MutableSharedFlow<User>()
    private val signUpFlow = signUpResults.asSharedFlow()
    val signUp = signUpFlow

    /**
     * Sends the current id. On success the duplicate flag is set before emitting, so collectors
     * already see the updated button state.
     */
    fun checkId() {
        viewModelScope.launch {
            repository.checkDuplicate(id.value)
                .onStart { progress.value = true }
                .success {
                    progress.value = false
                    isIdDuplicated.value = it.isDuplicated
                    checkIdResults.emit(it)
                }
                .failure { progress.value = false }
                .collect()
        }
    }

    /**
     * The ID and password come from the state flows, but the confirmation comes from the argument,
     * not from passwordConfirm.
     */
    fun signUp(passwordConfirm: String) {
        viewModelScope.launch {
            repository.signUpUser(
                id.value,
                password.value,
                passwordConfirm
            )
                .onStart { progress.value = true }
                .success {
                    progress.value = false
                    signUpResults.emit(it)
                }
                .failure { progress.value = false }
                .collect()
        }
    }
}
