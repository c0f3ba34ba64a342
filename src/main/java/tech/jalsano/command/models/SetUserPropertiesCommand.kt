/*
 * Sends the payload's property map to the user service on an IO coroutine, so execute returns
 * without waiting for it.
 */
package tech.jalsano.command.models

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.jalsano.utils.Logger
import tech.jalsano.utils.UserService

class SetUserPropertiesCommand(override val payload: SetUserPropertiesPayload) : Command() {

    override val commandType: CommandType
        get() = CommandType.SET_USER_PROPERTIES

    override fun execute() {

        super.execute()

        CoroutineScope(Dispatchers.IO).launch {
            try {

                UserService.setUserProperties(
                    payload.context,
                    payload.params,
                )
            } catch (e: Exception) {
                // Failures are only logged as warnings; unlike the user id command, no SDK state
                // change follows.
                Logger.w("Jalsano setUserProperties failed", e)
            }
        }
    }
}
