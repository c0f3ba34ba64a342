/*
 * Loads withdraw reasons and submits the chosen reasons through the injected UserApi, publishing
 * each outcome as a Resource in two read-only state flows. Each public call launches a coroutine
 * in viewModelScope, attaches success and failure handlers to the API result, then collects it.
 * Both flows start as Loading and keep that value until their call finishes.
 */
package shaker.bar.com.presentation.view.withdraw

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import account.dto.WithdrawReason
import androidx.lifecycle.viewModelScope
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import java.util.ArrayList
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawViewModel @Inject constructor(private val accountRepository: UserApi) : BaseViewModel() {

    private val _saveUserWithdraw: MutableStateFlow<Resource<Boolean>> = MutableStateFlow(Resource.Loading)
    val saveUserWithdraw = _saveUserWithdraw.asStateFlow()

    private val _userWithdrawReasons: MutableStateFlow<Resource<WithdrawReason>> = MutableStateFlow(Resource.Loading)
    val userWithdrawReasons = _userWithdrawReasons.asStateFlow()

    fun fetchUserWithdrawReasons() {
        viewModelScope.launch {
            accountRepository.fetchUserWithdrawReasons().success {
                _userWithdrawReasons.emit(Resource.Success(it))
            }.failure {
                // The Error holds a new Throwable, so collectors get no detail from the API
                // failure.
                _userWithdrawReasons.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }

    fun saveUserWithdraw(reasons: ArrayList<String>){
        viewModelScope.launch {
            accountRepository.saveUserWithdraw(reasons).success {
                // Success always carries true; the API's returned value is not used.
                _saveUserWithdraw.emit(Resource.Success(true))
            }.failure {
                _saveUserWithdraw.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }

}
