/*
 * Applies a change of user id. It compares the new id with the stored one, then on an IO coroutine
 * sets or removes the id. It refreshes in-app state when the ids differ and clears it when the new
 * id is empty. SDK state ends READY on success or FAILED on any exception.
 */
package tech.jalsano.command.models

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import storage.StorageKeys
import tech.jalsano.inapp.InAppManager
import tech.jalsano.sdk.SdkState
import tech.jalsano.sdk.SdkStateManager
import tech.jalsano.utils.Logger
import tech.jalsano.utils.UserService

class SetUserIdCommand(override val payload: SetUserIdPayload) : Command() {

    override val commandType: CommandType
        get() = CommandType.SET_USER_ID

    override fun execute() {

        super.execute()

        val context = payload.context

        val storedUserId: String? =
            PreferenceStore.get(context, StorageKeys.USER_ID) as String?

        val userId: String? = payload.userId

        // Null and empty count as equal, so clearing an id that is already absent is no change.
        val areUserIdsSame: Boolean =
            (storedUserId.isNullOrEmpty() && userId.isNullOrEmpty()) || (storedUserId == userId)

        // Merging applies only when going from no stored id to a new one, e.g. null to "u1", not
        // "u1" to "u2".
        val shouldMergeData: Boolean = !areUserIdsSame && storedUserId.isNullOrEmpty()

        val shouldClearData: Boolean = userId.isNullOrEmpty()

        // The flags above are computed synchronously; execute returns before this work runs.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                if (!userId.isNullOrEmpty()) {

                    if (!areUserIdsSame) {

                        UserService.setUserProperties(
                            context,
                            mapOf(
                                "external_user_id" to userId,
                            )
                        )
                    }
                } else {

                    UserService.removeUserId(context)
                }

                if (!areUserIdsSame) {
                    InAppManager.refresh(context, shouldMergeData)
                }

                if (shouldClearData) {
                    InAppManager.clearUserState()
                }

                SdkStateManager.setState(SdkState.READY)
            } catch (e: Exception) {
                Logger.e("[Jalsano] setUserId failed", e)
                SdkStateManager.setState(SdkState.FAILED)
            }
        }
    }
}
