/*
 * Returns the test group string for a group number from the first state AppConfigApi emits, and
 * returns "A" for any non-success state.
 */
package analytics

import app.api2.AppConfigApi
import app.ui.state.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TestGroupUseCase(
    private val etcRepository: AppConfigApi
) {

    suspend operator fun invoke(group: Int): String{
        return etcRepository.getTestGroup(group).map { uiState ->
            when (uiState){
                is UiState.SuccessState -> uiState.data
                else -> "A"
            }
        }.first()
    }

}
