// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.model.api

class NameDesc(val name: String?, val description: String?)
