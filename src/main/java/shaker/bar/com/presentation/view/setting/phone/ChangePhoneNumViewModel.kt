/*
 * Tracks a phone-number change: updatePhone sends the stored certificationKey, and the returned
 * flow moves changePhoneNumState from Idle to Loading and, on success, to Success carrying the new
 * phone.
 */
package shaker.bar.com.presentation.view.setting.phone

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.api2.UserApi
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePhoneNumViewModel @Inject constructor(
    private val accountRepository: UserApi
) : BaseViewModel() {

    /**
     * Private mutable source; screens observe only the read-only view below, which starts at Idle.
     */
    private val mutableChangePhoneNumState = MutableStateFlow<Resource<Any?>>(Resource.Idle)
    val changePhoneNumState: StateFlow<Resource<Any?>> = mutableChangePhoneNumState.asStateFlow()

    /**
     * Set this before calling updatePhone, which sends whatever value it holds at launch time.
     */
    var certificationKey = ""

    suspend fun getPhone(): String? {
        return accountRepository.getPhone()
    }

    fun updatePhone() {
        viewModelScope.launch {
            accountRepository.postChangePhone(certificationKey)
                .onStart { mutableChangePhoneNumState.emit(Resource.Loading) }
                .success {
                    // The new phone is stored before Success is emitted, so observers see Success
                    // only after the store call returns.
                    accountRepository.updatePhone(it.phone)
                    mutableChangePhoneNumState.emit(Resource.Success(it.phone))
                }
                .failure()
                .collect()
        }
    }
}
