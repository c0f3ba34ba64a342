/*
 * Holds the context and the property map passed unchanged to the user service.
 */
package tech.jalsano.command.models

import android.content.Context

data class SetUserPropertiesPayload(
    private val appContext: Context,
    val params: Map<String, Any>,
) : ContextHolder {
    override fun getContext(): Context = appContext
}
