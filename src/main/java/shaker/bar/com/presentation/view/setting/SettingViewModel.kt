/*
 * Exposes account checks from the injected UserApi and runs sign-out. On a successful remote
 * sign-out it clears the local session and announces logout twice: through a one-shot SettingEvent
 * flow and through the app-wide EventBus.
 */
package shaker.bar.com.presentation.view.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.binding.EventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.data.error.ReviewEvent

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val accountRepository: UserApi,
) : BaseViewModel() {

    suspend fun isSocial(): Boolean {
        return accountRepository.isSocial()
    }

    suspend fun isUserStaff(): Boolean {
        return accountRepository.isUserStaff()
    }

    /**
     * No replay is configured, so a Logout emitted while nothing collects event is dropped rather
     * than delivered later.
     */
    private val events = MutableSharedFlow<SettingEvent>()

    val event: SharedFlow<SettingEvent> = events.asSharedFlow()

    fun signOut() {
        viewModelScope.launch {
            // The local logout, the emit and the bus post all sit inside the success block, so
            // none of them runs when the remote sign-out fails.
            accountRepository.signOut().success {
                // Once signed out remotely, clear the local session and notify listeners
                accountRepository.logout()

                events.emit(SettingEvent.Logout)
                EventBus.post(ReviewEvent.Logout)
            }.failure().collect()
        }
    }

    sealed interface SettingEvent {

        data object Logout: SettingEvent
    }
}
