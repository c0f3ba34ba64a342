/*
 * Backs a change-password screen: three field flows and a wrong-password flag feed a derived
 * button-enabled state. changePassword collects the account use case's flow in the view model
 * scope and reports attempts through a one-shot event stream. The show, hide and clear methods
 * reset the flag and fields, which recomputes the button state.
 */
package shaker.bar.com.presentation.view.setting.password

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {
    /**
     * Has no replay, so an event emitted while nothing collects is lost rather than delivered
     * later.
     */
    private val changePasswordEvents = MutableSharedFlow<Boolean>()
    val changePasswordEvent = changePasswordEvents.asSharedFlow()
    val originalPassword = MutableStateFlow("")
    val newPassword = MutableStateFlow("")
    val newPasswordConfirm = MutableStateFlow("")
    var isPasswordWrong = MutableStateFlow(false)

    /**
     * Recomputes on any change of the four flows; for example, a 7-character new password keeps it
     * false. Lazily starts on the first collector and holds false until then.
     */
    val isLoginButtonEnable: StateFlow<Boolean> = combine(
        originalPassword,
        newPassword,
        newPasswordConfirm,
        isPasswordWrong
    ) { email, password, confirmPassword, passwordWrong ->
        email.isNotEmpty() && password.length >= 8 && confirmPassword.length >= 8 && !passwordWrong
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    fun showPasswordWrongErrorVisible() {
        isPasswordWrong.value = true
    }

    fun hidePasswordWrongErrorVisible() {
        isPasswordWrong.value = false
    }

    fun changePassword(originalPassword: String, newPassword: String) {
        viewModelScope.launch {
            accountUseCase.changePassword(originalPassword, newPassword)
                .onStart {
                    // Runs before the use case's flow produces anything, so every attempt first
                    // sends false and clears the flag.
                    changePasswordEvents.emit(false)
                    isPasswordWrong.value = false
                }
                .onSuccess {
                    changePasswordEvents.emit(true)
                }
                .onFailure {

                }.collect()
        }
    }

    fun clearOriginalPassword() {
        originalPassword.value = ""
    }

    fun clearNewPassword() {
        newPassword.value = ""
    }

    fun clearNewPasswordConfirm() {
        newPasswordConfirm.value = ""
    }

}
