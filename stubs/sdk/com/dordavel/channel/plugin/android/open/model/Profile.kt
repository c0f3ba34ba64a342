// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.open.model

class Profile private constructor() {
    var name: String? = null
    var mobileNumber: String? = null
    private val properties = mutableMapOf<String, Any?>()

    fun setProperty(key: String, value: Any?): Profile = apply { properties[key] = value }

    override fun toString() = "Profile(name=$name, mobileNumber=$mobileNumber, properties=$properties)"

    companion object {
        @JvmStatic
        fun create() = Profile()
    }
}
