/*
 * Runs a server status check when the view model is created and turns its outcome into one of four
 * states published on a shared flow. A loading state is emitted when the request starts and a
 * success state on success. An error body picks either the maintenance page or a retry. The screen
 * can call checkServerStatus again to repeat the sequence.
 */
package shaker.bar.com.presentation.view.server

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import app.api2.AppConfigApi
import app.domain.model.BaseViewModel
import app.util.onErrorJson
import app.util.getInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

@HiltViewModel
class ServerWaitViewModel @Inject constructor(private val etcRepository: AppConfigApi) : BaseViewModel() {
    
    /**
     * Has no replay, so a state emitted while nothing is collecting is not delivered later;
     * eventFlow exposes it read-only.
     */
    private val stateFlow = MutableSharedFlow<ServerWaitState>()
    val eventFlow: Flow<ServerWaitState> = stateFlow.asSharedFlow()

    // Error code 1001 in the error body means the server is under maintenance.
    private fun isSuccessResponse(jsonString: String): Boolean {
        return try {
            // A body that is not a JSON object, such as an array or malformed text, throws here
            // and counts as not maintenance.
            val jsonObject = Json.parseToJsonElement(jsonString).jsonObject
            jsonObject.getInt("code") == 1001
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun checkServerStatus() {
        viewModelScope.launch {
            etcRepository.checkServerStatus()
                .onStart {
                    stateFlow.emit(ServerWaitState.LoadingState)
                }
                .success {
                    stateFlow.emit(ServerWaitState.SuccessState)
                }
                .onErrorJson {
                    // For example, a body whose code reads 1001 leads to the maintenance page,
                    // while code 500 or an unparsable body leads to RetryState.
                    val event = if (isSuccessResponse(it.jsonString)) {
                        ServerWaitState.MoveMaintenancePageState
                    } else {
                        ServerWaitState.RetryState
                    }
                    stateFlow.emit(event)
                }
                .collect()
        }
    }

    /**
     * Each state is a singleton, so collectors can match it with when; toString gives a short
     * label.
     */
    sealed class ServerWaitState {
        data object LoadingState : ServerWaitState() {
            override fun toString(): String = "Loading"
        }

        data object MoveMaintenancePageState : ServerWaitState() {
            override fun toString(): String = "MoveMaintenancePage"
        }

        data object RetryState : ServerWaitState() {
            override fun toString(): String = "Retry"
        }

        data object SuccessState : ServerWaitState() {
            override fun toString(): String = "Success"
        }
    }

    /**
     * Starting the check here runs it once per view model instance, not on each configuration
     * change.
     */
    init {
        checkServerStatus()
    }
}
