/*
 * Sends the given avatar string as the profile's only field to patchAccountsUser for one user,
 * then emits the response. Every invoke call builds a new body and sends one request.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Patches the user's profile "avatar" and emits the raw response. */
internal class AvatarPatchSuspend(
    private val avatar: String,
    private val accountRepository: AccountRepository,
    private val userId: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val avatarUri =
            JSONObject().apply {
                put("avatar", avatar)
            }
        // For avatar "a.png" the body is {"profile":{"avatar":"a.png"}}, and JSONObject escapes
        // the string when it serializes.
        val isAbsoluteObject =
            JSONObject().apply {
                put(
                    "profile",
                    avatarUri,
                )
            }
        val requestBodyAboutMe =
            isAbsoluteObject.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
            )

        // A thrown exception here skips the emit and leaves invoke.
        val response =
            accountRepository.accountService.patchAccountsUser(
                body = requestBodyAboutMe,
                userId = userId,
            )
        collector.emit(response)
    }
}
