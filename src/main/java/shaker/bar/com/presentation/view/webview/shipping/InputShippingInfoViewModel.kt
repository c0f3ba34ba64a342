/*
 * Fetches the session token once, when the view model is constructed, by launching a coroutine
 * that stores the result of AccountUseCase.getSessionToken in a public field that callers read
 * directly.
 */
package shaker.bar.com.presentation.view.webview.shipping

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel

class InputShippingInfoViewModel(private val accountUseCase: AccountUseCase) : BaseViewModel() {
    /**
     * Stays an empty string until the launched fetch completes, so a read made soon after
     * construction can still see the empty value.
     */
    var sessionToken = ""

    // -----------------------------------------------------------
    // Init
    // -----------------------------------------------------------
    init {
        fetchUserInfo()
    }

    // -----------------------------------------------------------
    // Data
    // -----------------------------------------------------------
    private fun fetchUserInfo() {
        viewModelScope.launch {
            sessionToken = accountUseCase.getSessionToken()
        }
    }
}
