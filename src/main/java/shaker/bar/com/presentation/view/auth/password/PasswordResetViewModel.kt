/*
 * Holds the state of a password screen that first checks the current password and then sets a new
 * one, either as a change for the signed-in user or as a reset tied to a certification key. The
 * view writes text fields and error flags into plain mutable state flows, and derived flows
 * combine them into validity flags and one button-enabled flag whose rule depends on uiMode. Each
 * action calls the account repository, sets progress around the request and emits a one-shot event
 * on success. User info is loaded once at construction, and resetPassword later reads the username
 * from it.
 */
package shaker.bar.com.presentation.view.auth.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.util.isoFormatToCustomDateFormat
import app.util.onSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.user.User

/**
 * An empty certificationKey makes loadUserInfo use the signed-in user's stored data instead of
 * looking up an account.
 */
class PasswordResetViewModel @AssistedInject constructor(
    @Assisted val certificationKey: String,
    private val accountRepository: UserApi
    ) : BaseViewModel() {
    @AssistedFactory
    interface AssistFactory {
        fun create(certificationKey: String): PasswordResetViewModel
    }

    /**
     * Passes the key in at creation time; a request for any class that PasswordResetViewModel
     * cannot be assigned to throws IllegalArgumentException.
     */
    class ViewModelFactory(
        private val assistFactory: AssistFactory,
        private val certificationKey: String,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(PasswordResetViewModel::class.java)) {
                assistFactory.create(certificationKey) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    val uiMode = MutableStateFlow<UiMode>(UiMode.Confirm)
    val progress = MutableStateFlow(false)

    val password = MutableStateFlow("")

    val isCurrentPasswordError = MutableStateFlow(false)

    val passwordNew = MutableStateFlow("")
    val passwordNewConfirm = MutableStateFlow("")
    val isDuplicatePasswordError = MutableStateFlow(false)
    /**
     * Empty input counts as valid so no error shows before the user types; any other text must
     * match passwordUsablePattern.
     */
    val isValidPasswordNew = passwordNew
        .transform {
            if (it.isEmpty()) {
                emit(true)
            } else {
                emit(it.matches(passwordUsablePattern))
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, true)
    /**
     * Valid when the confirmation is empty or equals the new password, so "abc1" against "abc"
     * gives false; before the first collection the value is false.
     */
    val isValidPasswordNewConfirm = combine(passwordNew, passwordNewConfirm) { password, passwordConfirm ->
        passwordConfirm.isEmpty() || (password == passwordConfirm)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * Seven flows need the array form of combine, and values arrive in the listed order, so the
     * index casts below must change whenever that list changes.
     */
    val isButtonEnable =
        combine(
            uiMode, progress, password, isCurrentPasswordError,
            passwordNew, passwordNewConfirm, isDuplicatePasswordError
        ) { values ->
            val pattern = values[0] as UiMode
            val progress = values[1] as Boolean
            val currentPassword = values[2] as String
            val currentPasswordError = values[3] as Boolean
            val newPassword = values[4] as String
            val newPasswordConfirm = values[5] as String
            val duplicatePasswordError = values[6] as Boolean
            val confirmCurrentPassword = currentPassword.isNotEmpty()
            val confirmNewPassword = newPassword.isNotEmpty() && newPassword.matches(passwordUsablePattern)
            val confirmNewPasswordConfirm = newPasswordConfirm.isNotEmpty() && (newPassword == newPasswordConfirm)
            // In Confirm mode only the current password counts: it must be non-empty, without
            // error and not in progress. Otherwise the new password must be non-empty, match the
            // pattern and equal its confirmation, with no duplicate error, so unlike
            // isValidPasswordNew an empty field never passes here.
            if(pattern == UiMode.Confirm) {
                !progress && confirmCurrentPassword && !currentPasswordError
            } else {
                !progress && confirmNewPassword && confirmNewPasswordConfirm && !duplicatePasswordError
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Pair of username and date, starting as two empty strings until loadUserInfo emits.
     */
    private val userInfoFlow = MutableStateFlow(Pair("", ""))
    val userInfo = userInfoFlow.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while no view is collecting is dropped, so the
     * screen has to be collecting before an action finishes.
     */
    private val confirmPasswordEvent = MutableSharedFlow<Unit>()
    val confirmPassword = confirmPasswordEvent.asSharedFlow()

    private val changePasswordEvent = MutableSharedFlow<User>()
    val changePassword = changePasswordEvent.asSharedFlow()

    private val resetPasswordEvent = MutableSharedFlow<Unit>()
    val resetPassword = resetPasswordEvent.asSharedFlow()

    init {
        loadUserInfo()
    }

    // With a certification key the account is looked up; otherwise the logged-in user's data is used
    private fun loadUserInfo() {
        viewModelScope.launch {
            if (certificationKey.isNotEmpty()) {
                accountRepository.findId(certificationKey)
                    .onSuccess {
                        userInfoFlow.emit(it.username to it.registrationDate)
                    }
                    .collect()
            } else {
                // A missing login id becomes an empty string rather than stopping the load.
                val loginId = accountRepository.getLoginId().orEmpty()
                val lastUpdate = accountRepository.getValidatedAt()
                val regDate = lastUpdate.orEmpty().isoFormatToCustomDateFormat("yyyy-MM-dd")
                userInfoFlow.emit(loginId to regDate)
            }
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            // Field values are read once when the request starts, so later edits don't change it.
            val current = password.value
            val new = passwordNew.value
            val id = accountRepository.getUserId()
            accountRepository.changePassword(current, new, id)
                .onStart {
                    progress.value = true
                }
                .success {
                    progress.value = false
                    changePasswordEvent.emit(it)
                }
                .failure {
                    progress.value = false
                }
                .collect()
        }
    }

    fun confirmPassword() {
        viewModelScope.launch {
            val password = password.value
            // Same progress handling as changePassword; only the password field is sent.
            accountRepository.confirmPassword(password)
                .onStart {
                    progress.value = true
                }
                .success {
                    progress.value = false
                    confirmPasswordEvent.emit(it)
                }
                .failure {
                    progress.value = false
                }
                .collect()
        }
    }

    /**
     * The username comes from userInfo, so a call before loadUserInfo has emitted sends an empty
     * string.
     */
    fun resetPassword() {
        viewModelScope.launch {
            accountRepository
                .resetPassword(
                    certificationKey,
                    userInfo.value.first,
                    passwordNew.value
                )
                .onStart {
                    progress.value = true
                }
                .success {
                    progress.value = false
                    resetPasswordEvent.emit(it)
                }
                .failure {
                    progress.value = false
                }
                .collect()
        }
    }

    /**
     * Confirm selects the current-password rule in isButtonEnable; Reset, the only other mode,
     * selects the new-password rule.
     */
    sealed class UiMode {
        data object Confirm : UiMode()
        data object Reset : UiMode()
    }
}
