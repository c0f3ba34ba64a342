/*
 * Backs the invite screen. On creation it checks the login state, then either loads the invitation
 * into read-only state flows or emits a one-off login-required signal. The view reads the loading
 * flag, the invitation and the viral text from these flows. Button taps are forwarded to tracking
 * by a numeric id.
 */
package shaker.bar.com.presentation.view.invite

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import app.api2.EventInvitationApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.promo.Invitation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class InviteViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val eventRepository: EventInvitationApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * Ids meant for sendInviteButtonClickEvent, which passes any Int through to tracking
         * without checking it against these.
         */
        const val BUTTON_ID_COPY_CODE = 1
        const val BUTTON_ID_COPY_LINK = 2
        const val BUTTON_ID_KAKAO_SHARE = 3
    }

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    private val invitationState = MutableStateFlow(Invitation())
    val invitation = invitationState.asStateFlow()

    private val viralState = MutableStateFlow("")
    val viral = viralState.asStateFlow()

    /**
     * No replay, so checkLoginOnStart waits for the view to start collecting before it emits.
     */
    private val requiredLoginEvent = MutableSharedFlow<Boolean>()
    val requiredLogin = requiredLoginEvent.asSharedFlow()

    init {
        checkLoginOnStart()
    }

    // Loads the invitation when logged in, otherwise asks the view to require a login
    private fun checkLoginOnStart() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                fetchInvitation()
            } else {
                // Without this wait, emitting with no subscribers returns at once and the true
                // value is lost, so the view would never be asked to log in.
                requiredLoginEvent.subscriptionCount.first { it > 0 }
                requiredLoginEvent.emit(true)
            }
        }
    }

    private suspend fun fetchInvitation() {
        // Nothing runs until the trailing collect(). onStart raises the loading flag before the
        // request, and both outcome blocks lower it, so loading ends either way. A failure leaves
        // the earlier invitation and viral values untouched.
        eventRepository.fetchInvitation()
            .onStart {
                loadingState.emit(true)
            }
            .success {
                loadingState.emit(false)
                invitationState.emit(it)
                // The viral value is read only after a successful fetch, and a null result is
                // stored as an empty string.
                viralState.emit(accountRepository.getViral().orEmpty())
            }
            .failure {
                loadingState.emit(false)
            }
            .collect()
    }


    fun sendInviteButtonClickEvent(buttonId: Int) {
        trackEventUseCase.inviteButtonClickEvent(buttonId)
    }
}
