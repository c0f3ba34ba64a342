// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.enumerate

enum class FetchState { LOADING, COMPLETE, EMPTY, FAILED }
