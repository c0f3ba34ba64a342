// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.open.option

enum class Language { KOREAN }
