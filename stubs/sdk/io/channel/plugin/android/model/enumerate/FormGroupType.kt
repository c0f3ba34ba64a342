// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.model.enumerate

import io.channel.plugin.android.model.entity.FormInput

enum class FormGroupType {
    PROFILE, OTHER;

    companion object {
        fun fromFormInput(input: FormInput): FormGroupType =
            if (input.bindingKey?.startsWith("user.profile.") == true) PROFILE else OTHER
    }
}
