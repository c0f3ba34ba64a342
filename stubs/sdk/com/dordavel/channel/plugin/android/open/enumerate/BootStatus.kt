// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.open.enumerate

enum class BootStatus { NOT_INITIALIZED, NOT_AVAILABLE }
