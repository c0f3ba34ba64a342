package shaker.bar.com.presentation.view.auth.login

import kotlinx.serialization.json.Json
import shaker.bar.com.domain.model.user.User

/**
 * Serializes each emitted user to JSON and hands it to the activity.
 */
internal class SaveUserCollector(
    private val activity: EvsanoLoginActivity
) : suspend (User) -> Unit {

    override suspend fun invoke(userInstance: User) {
        // Uses default Json settings. A serialization exception is thrown into the collecting
        // coroutine.
        val json_string = Json.encodeToString(User.serializer(), userInstance)

        activity.handleUserJson(json_string)
    }
}
