/*
 * Builds a JSON body that sets only the profile's is_advertise flag, sends it with the user id
 * through the account service's patchAccountsUser, and emits the response. Each invoke call sends
 * one request and emits one value.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Patches the user's profile "is_advertise" flag and emits the raw response. */
internal class AdvertisePatchSuspend(
    private val isAdvertise: Boolean,
    private val accountRepository: AccountRepository,
    private val userId: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val advertiseObject =
            JSONObject().apply {
                put("is_advertise", isAdvertise)
            }
        // Nesting gives, for isAdvertise = true, the body {"profile":{"is_advertise":true}}.
        val isAdvertiseObject =
            JSONObject().apply {
                put(
                    "profile",
                    advertiseObject,
                )
            }
        val requestBodyAboutMe =
            isAdvertiseObject.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
            )

        // If this call throws, nothing is emitted and the exception propagates out of invoke.
        val response =
            accountRepository.accountService.patchAccountsUser(
                body = requestBodyAboutMe,
                userId = userId,
            )
        // The response is emitted unchanged and typed Any?, so the collector must check or cast
        // it.
        collector.emit(response)
    }
}
