/*
 * Checks a non-empty auth code through the repository and stores the result in the global model.
 */
package shaker.bar.com.presentation.view.main

import kotlinx.coroutines.flow.collect
import shaker.bar.com.App

internal suspend fun MainViewModel.checkBenepiaAuth(authCode: String) {
    // An empty code sends no request and leaves the global flag unchanged.
    if (authCode.length <= 0) {
        return
    }
    etcRepository.checkBenepiaAuth(authCode).success {
        mutableCheckBenepiaAuth.emit(true)
        App.globalModel.setBenepia(true)
    }.failure {
        App.globalModel.setBenepia(false)
    }.collect()
}
