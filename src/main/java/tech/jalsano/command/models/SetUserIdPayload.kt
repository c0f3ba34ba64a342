/*
 * Holds the context and target user id, where null or empty clears the user.
 */
package tech.jalsano.command.models

import android.content.Context

data class SetUserIdPayload(
    private val appContext: Context,
    val userId: String? = null,
) : ContextHolder {
    override fun getContext(): Context = appContext
}
