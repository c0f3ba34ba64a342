/*
 * Runs the limited-product apply request and exposes two hot flows. `isLoading` goes true when the
 * request flow starts and false when it ends. `saveLimitedProductApply` emits true only after a
 * success. Both are `SharedFlow`s with no replay, so a value emitted while no collector is active
 * is dropped.
 */
package shaker.bar.com.presentation.view.limited

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.DrawUseCase
import shaker.bar.com.presentation.base.BaseViewModel

@HiltViewModel
class DrawViewModel @Inject constructor(private val useCase: DrawUseCase) : BaseViewModel() {
    private val mutableLoading = MutableSharedFlow<Boolean>()
    val isLoading = mutableLoading.asSharedFlow()

    private val mutableSaveLimitedProductApply = MutableSharedFlow<Boolean>()
    val saveLimitedProductApply = mutableSaveLimitedProductApply.asSharedFlow()


    fun saveLimitedProductApply(id: Int, referrer: String, answerCount: Int) {
        // The request runs in `viewModelScope`, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            useCase.saveLimitedProductApply(id, referrer, answerCount)
                .onStart {
                    mutableLoading.emit(true)
                }
                .onSuccess {
                    mutableLoading.emit(false)
                    // A failure emits nothing here, so observers only hear about success.
                    mutableSaveLimitedProductApply.emit(true)
                }
                .onFailure {
                    // Resets loading on failure so the UI does not stay stuck in the loading
                    // state.
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }
}
