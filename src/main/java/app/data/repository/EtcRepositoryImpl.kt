/*
 * Wraps SystemApi calls as cold flows that each emit one response, convert it with toResultWrapper
 * (mapping DTOs to domain types where needed) and pass it through retryAndCatch. The methods share
 * only the injected service and build independent flows. No request is sent until the returned
 * flow is collected.
 */
package app.data.repository

import app.api.SystemApi
import app.api2.AppConfigApi
import app.tab.Tab
import app.ui.state.UiState
import app.util.encryptCBC
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.network.toResultWrapper

class EtcRepositoryImpl(
    private val etcService: SystemApi
) : AppConfigApi {

    /**
     * The response DTO is converted to its domain model inside the toResultWrapper lambda.
     */
    override suspend fun fetchAppVersion() = flow {
        emit(etcService.getAppVersion())
    }.map {
        it.toResultWrapper { appVersionRes ->
            appVersionRes.mapToDomain()
        }
    }.retryAndCatch()

    /**
     * Each flag in the response list is mapped on its own, so the result keeps the list's order
     * and length.
     */
    override suspend fun getFeatureFlags() = flow {
        emit(etcService.getFeatureFlags())
    }.map {
        it.toResultWrapper { flagRes ->
            flagRes.map { flag ->
                flag.mapToDomain()
            }
        }
    }.retryAndCatch()

    /**
     * The list of known type values is rebuilt for every tab checked. Unknown tabs are dropped
     * before mapping, so the result can be shorter than the response.
     */
    override suspend fun getHomeTabs(): Flow<UiState<List<Tab>>> =
        flow { emit(etcService.getHomeTabs()) }
            .map { response ->
                response.toResultWrapper { tabListRes ->
                    tabListRes
                        // Drop tabs whose type is not one of the known tab types
                        .filter { tab ->
                            Tab.TabType.entries.map { it.value }.contains(tab.tabType)
                        }
                        .map {
                            it.mapToDomain()
                        }
                }
            }.retryAndCatch()

    /**
     * The body is discarded, so only success or failure reaches the caller.
     */
    override suspend fun checkBenepiaAuth(token: String) =
        flow { emit(etcService.getBenepiaAuth(token)) }
            .map { response ->
                response.toResultWrapper { }
            }.retryAndCatch()

    override suspend fun checkServerStatus(): Flow<UiState<Unit>> =
        flow { emit(etcService.checkServerStatus()) }
            .map { response ->
                response.toResultWrapper { res -> }
            }.retryAndCatch()

    /**
     * If both flags are false, the flow completes without emitting anything, so collectors get no
     * value rather than an error. On success the result carries only the popup id.
     */
    override suspend fun checkEventPopup(isCheckEventPopup: Boolean, isForce: Boolean): Flow<UiState<Int>> =
        flow { if (isCheckEventPopup || isForce) emit(etcService.getEventPopup()) }
            .map { response -> response.toResultWrapper { it.id } }
            .retryAndCatch()

    override suspend fun getTestGroup(testId: Int): Flow<UiState<String>> =
        flow { emit(etcService.getAbTestGroup(testId)) }
            .map { response ->
                response.toResultWrapper { it.jsonObject["group"]?.jsonPrimitive?.content ?: "" }
            }.retryAndCatch()

    override suspend fun saveCustomerReport(
        content: String,
        phone: String,
        hasConsent: Boolean
    ): Flow<UiState<Unit>> {
        // The JSON body is built inside the flow, so it is rebuilt each time the flow is
        // collected.
        return flow {
            val json = JSONObject().apply {
                put("content", content)
                put("has_personal_data_consent", hasConsent)
                // An empty phone omits the key entirely. A non-empty one is sent only in its
                // encryptCBC form.
                if (phone.isNotEmpty()) put("phone", encryptCBC(phone))
            }

            val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            emit(etcService.postCustomerReport(requestBody))
        }
            .map { response -> response.toResultWrapper {} }
            .retryAndCatch()
    }
}
