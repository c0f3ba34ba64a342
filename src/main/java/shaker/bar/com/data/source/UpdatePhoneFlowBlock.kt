/*
 * Sends one user's new phone number to the account service and emits the outcome into a flow. The
 * JSON request body is built first, then sent through updateUser. The response is converted to a
 * Resource with UpdatePhoneMapper, and each invoke call emits exactly one value.
 */
package shaker.bar.com.data.source

import shaker.bar.com.domain.model.user.User as AuthResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import qk.Resource
import qk.toResultWrapper

class UpdatePhoneFlowBlock(
    private val phone: String,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userId: Int
) {
    suspend fun invoke(collector: FlowCollector<Resource<AuthResult>>) {
        // Build the JSON body
        val profileJson = JSONObject().apply {
            put("phone", phone)
        }
        // The phone is nested under "profile", so a phone of "555" gives the body
        // {"profile":{"phone":"555"}}.
        val rootJson = JSONObject().apply {
            put("profile", profileJson)
        }
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = rootJson.toString().toRequestBody(jsonMediaType)

        val result = userRemoteDataSource
            .accountService
            .updateUser(
                updateUserBody = requestBody,
                userId = userId
            ).toResultWrapper(UpdatePhoneMapper)

        // Only the mapped result is emitted, with no Loading value before it.
        collector.emit(result)
    }
}
