/*
 * Loads the limited products and exposes the result as a read-only state stream that starts as
 * Loading. fetchLimitedProducts collects the use case's flow and replaces the state with Success
 * holding the product, or with Error.
 */
package shaker.bar.com.presentation.view.limited

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import cl.LimitedProducts as LimitedProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.DrawUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import app.domain.model.Resource

@HiltViewModel
class LimitedItemMoreViewModel @Inject constructor(
    private val drawUseCase: DrawUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below and see Loading
     * until the first fetch finishes.
     */
    private val mutableProducts =
        MutableStateFlow<Resource<LimitedProduct>>(Resource.Loading)
    val limitedProducts: StateFlow<Resource<LimitedProduct>> = mutableProducts.asStateFlow()


    fun fetchLimitedProducts() {
        // Each call starts a new coroutine tied to the ViewModel, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            drawUseCase.fetchLimitedProducts()
                .onSuccess {
                    mutableProducts.emit(Resource.Success(it))
                }.onFailure {
                    // The failure handler gets no cause, so a bare Throwable is reported
                    mutableProducts.emit(Resource.Error(Throwable()))
                }.collect()
        }
    }

}
