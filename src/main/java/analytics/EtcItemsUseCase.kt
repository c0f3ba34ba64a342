/*
 * Takes the first emitted feature-flag state and maps its flags by key; any non-success state
 * yields an empty map.
 */
package analytics

import app.api2.AppConfigApi
import app.ui.state.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EtcItemsUseCase(private val etcRepository: AppConfigApi) {
    suspend operator fun invoke() = etcRepository.getFeatureFlags().map {
        if (it is UiState.SuccessState) it.data.associateBy { flag -> flag.key }
        else emptyMap()
    }.first()
}
