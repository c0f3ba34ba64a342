/*
 * Sends a customer report through EtcUseCase and reports the outcome to the screen.
 * saveCustomerReport collects the use case's flow in viewModelScope, raises the loading state when
 * it starts, clears it on either outcome, and pushes a one-shot success event.
 */
package shaker.bar.com.presentation.view.improve

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel

@HiltViewModel
class ImproveViewModel @Inject constructor(private val etcUseCase: EtcUseCase) : BaseViewModel() {
    /**
     * With no replay, a true emitted while nothing is collecting is dropped rather than delivered
     * later.
     */
    private val _registerSuccess = MutableSharedFlow<Boolean>()
    val isRegisterSuccess = _registerSuccess.asSharedFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    fun saveCustomerReport(content: String) {
        viewModelScope.launch {
            etcUseCase.saveCustomerReport(content)
                .onStart { _loading.emit(true) }
                .onSuccess {
                    _loading.emit(false)
                    _registerSuccess.emit(true)
                }.onFailure {
                    // A failure only resets loading and sends no event, so observers of
                    // isRegisterSuccess see nothing.
                    _loading.emit(false)
                }
                .collect()
        }
    }
}
