/*
 * Runs the social login screen: login asks the user repository for a login flow and turns its
 * progress into UiState events for collectors. On success the returned user is passed to
 * createUser, then checkValidationAndLogin picks between reporting success and opening the
 * certification and agreement page. The class also exposes a flag-driven text visibility and
 * forwards screen analytics.
 */
package shaker.bar.com.presentation.view.auth.login

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.binding.EventBus
import app.binding.FeatureFlags
import app.data.error.ReviewEvent
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.user.User

@HiltViewModel
class LoginPlatformViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    /**
     * With no replay or buffer, an emit waits for current collectors and is dropped if none are
     * collecting, so events sent before the screen subscribes are lost.
     */
    private val mutableEvent = MutableSharedFlow<UiState>()
    val event = mutableEvent.asSharedFlow()

    /**
     * Stays false until the flag check in init finishes, so the text starts hidden.
     */
    private val mutableFirstBuyText = MutableStateFlow(false)
    val isVisibleFirstBuyText = mutableFirstBuyText.asStateFlow()

    init {
        viewModelScope.launch {
            // Feature 10 decides whether the first-buy text is shown
            mutableFirstBuyText.value = FeatureFlags.isActive(10)
        }
    }

    fun login(
        socialLoginType: String?,
        platform: String,
        accessToken: String,
        code: String = "",
        idToken: String = "",
    ) {
        viewModelScope.launch {
            accountRepository.loginSocial(
                platform,
                accessToken,
                code,
                idToken,
                socialLoginType,
            ).onStart {
                // Sent once collect() below starts the chain, before the repository yields a
                // result.
                mutableEvent.emit(UiState.Loading(true))
            }.success {
                // createUser finishes first, so the validation events are sent only after it
                // returns.
                createUser(platform, it)
                checkValidationAndLogin(
                    platform = platform,
                    userId = it.id,
                    isValidated = it.profile.isValidated
                )
            }.failure {
                // Only the loading state is cleared here; no error state is emitted.
                mutableEvent.emit(UiState.Loading(false))
            }.collect()
        }
    }

    suspend fun createUser(platform: String, user: User) {
        accountRepository.createUser(
            user,
            user.token,
            platform,
        )
    }

    fun sendLoginCloseClickEvent() {
        trackEventUseCase.loginCloseClick()
    }

    fun sendLoginViewEvent() {
        trackEventUseCase.loginViewEvent()
    }

    /**
     * A validated profile gets LoginSuccess with no Loading(false), while an unvalidated one gets
     * Loading(false) and then MoveToCertAndAgreePage, in that order.
     */
    fun checkValidationAndLogin(platform: String, userId: Int, isValidated: Boolean) {
        viewModelScope.launch {
            if (isValidated) {
                EventBus.post(ReviewEvent.Login)
                mutableEvent.emit(UiState.LoginSuccess(platform = platform, userId = userId))
            } else {
                mutableEvent.emit(UiState.Loading(false))
                mutableEvent.emit(UiState.MoveToCertAndAgreePage)
            }
        }
    }

    suspend fun getLoginPlatform(): String = accountRepository.getLoginPlatform()

    sealed interface UiState {
        data class LoginSuccess(val platform: String, val userId: Int) : UiState
        data object MoveToCertAndAgreePage : UiState
        data class Loading(val isLoading: Boolean) : UiState
    }
}
