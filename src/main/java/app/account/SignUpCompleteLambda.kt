/*
 * Builds a JSON request body from the constructor-held flags and keys. It sends the body through
 * patchAccountsSignUpComplete for userId and forwards the single response to the given collector.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse

// Builds the sign-up completion request and emits the service response.
class SignUpCompleteLambda(
    private val pickupProductEventId: String,
    private val referrer: String,
    private val certificationKey: String,
    private val accountRepository: AccountRepository,
    private val userId: Int,
    private val isOptionalPrivacyAgreed: Boolean,
    private val isAdvertise: Boolean,
    private val isNightAdvertise: Boolean
) {
    suspend fun invoke(collector: FlowCollector<ApiResponse<UserRes>>) {
        val rootJson = JSONObject()
        // The three consent flags are always sent, nested in their own "profile" object rather
        // than at the top level.
        val profileJson = JSONObject()
        profileJson.put("is_optional_privacy_agreed", isOptionalPrivacyAgreed)
        profileJson.put("is_advertise", isAdvertise)
        profileJson.put("is_night_advertise", isNightAdvertise)

        // An empty string counts as absent, so the key is left out rather than sent as "". For
        // example, referrer = "" yields a body with no referrer field.
        if (pickupProductEventId.isNotEmpty()) {
            rootJson.put("pickup_product_event_id", pickupProductEventId)
        }
        if (referrer.isNotEmpty()) {
            rootJson.put("referrer", referrer)
        }

        rootJson.put("profile", profileJson)
        // certification_key is written unconditionally, even when it is empty.
        rootJson.put("certification_key", certificationKey)

        val jsonString = rootJson.toString()
        val requestBody =
            jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Exceptions from the service call are not caught here. They leave invoke before anything
        // is emitted.
        val response = accountRepository.accountService.patchAccountsSignUpComplete(userId, requestBody)
        // Exactly one value is emitted per invoke call.
        return collector.emit(response)
    }
}
