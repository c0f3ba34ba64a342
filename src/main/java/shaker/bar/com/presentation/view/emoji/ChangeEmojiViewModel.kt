/*
 * Holds two observable states for the emoji screen: the avatar list and the result of changing the
 * user's avatar. Each method launches a coroutine in viewModelScope, collects a flow from UserApi
 * and writes into a private MutableStateFlow whose read-only view the screen observes.
 */
package shaker.bar.com.presentation.view.emoji

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.user.User

@HiltViewModel
class ChangeEmojiViewModel @Inject constructor(private val accountRepository: UserApi) : BaseViewModel() {

    /**
     * Starts as Idle, and only updateAvatar writes it.
     */
    private val userMutableState = MutableStateFlow<Resource<User?>>(Resource.Idle)
    val userState: StateFlow<Resource<User?>> = userMutableState.asStateFlow()

    private val avatarsMutableState = MutableStateFlow<Resource<List<String>>>(Resource.Idle)
    val avatarsState: StateFlow<Resource<List<String>>> = avatarsMutableState.asStateFlow()

    fun fetchAvatars() {
        viewModelScope.launch {
            val result = accountRepository.fetchAvatars()
            // onStart emits Loading before the upstream request begins, so the screen can show
            // progress first.
            result.onStart { avatarsMutableState.emit(Resource.Loading) }
                .success { avatarsMutableState.emit(Resource.Success(it)) }
                .failure()
                .collect()
        }
    }

    fun updateAvatar(emoji: String){
        viewModelScope.launch {
            // The id is fetched first because the update call needs it.
            val userId = accountRepository.getUserId()
            val result = accountRepository.updateAvatar(emoji, userId)
            result.onStart { userMutableState.emit(Resource.Idle) }
                .success { user ->
                    userMutableState.emit(Resource.Success(user))
                    // Runs after the new user is emitted, so observers see Success before
                    // updateUser completes.
                    accountRepository.updateUser(user)
                }
                .failure()
                .collect()
        }
    }

}
