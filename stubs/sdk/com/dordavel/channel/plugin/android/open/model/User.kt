// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.open.model

/** The booted user; never handed out here, as boot never succeeds. */
class User
