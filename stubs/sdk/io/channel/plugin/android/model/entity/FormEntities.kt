// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.api.NameDesc

class Form(val type: String?, val inputs: List<FormInput>, val submittedAt: Long?)

/** A form field; bindingKey names the profile field it fills, e.g. "user.profile.name". */
class FormInput(val bindingKey: String?, val value: Any?) {
    fun clone(value: Any?) = FormInput(bindingKey, value)
}

interface NameDescI18nEntity {
    val defaultName: String?
    val defaultDescription: String?
    val nameDescI18nMap: Map<String, NameDesc>?
}
