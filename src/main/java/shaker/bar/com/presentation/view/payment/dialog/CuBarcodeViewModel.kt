/*
 * Holds the session token and user id for the barcode dialog, loaded once in a coroutine when the
 * view model is created.
 */
package shaker.bar.com.presentation.view.payment.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel

class CuBarcodeViewModel(
    private val accountUseCase: AccountUseCase,
) : BaseViewModel() {
    /**
     * Empty until the init coroutine fills it.
     */
    var token: String = ""
    var userId: Int = 0

    init {
        viewModelScope.launch {
            token = accountUseCase.getSessionToken()
            userId = accountUseCase.getUserId()
        }
    }
}
