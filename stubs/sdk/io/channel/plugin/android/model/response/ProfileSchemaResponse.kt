// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.model.response

class ProfileSchemaResponse(val profileSchemas: List<Any>?)
