// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.option.Language

class BootConfig private constructor(val pluginKey: String) {
    var memberId: String? = null
    var language: Language? = null
    var profile: Profile? = null

    companion object {
        @JvmStatic
        fun create(pluginKey: String) = BootConfig(pluginKey)
    }
}
