package tech.jalsano.command.models

import android.content.Context

/**
 * params is handed to UserService.setUserProperties as is.
 */
data class SetUserPropertiesPayload(
    override val context: Context,
    val params: Map<String, Any>,
) : ContextHolder
