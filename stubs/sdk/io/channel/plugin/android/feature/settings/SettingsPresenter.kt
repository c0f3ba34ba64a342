// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.User

internal class SettingsPresenter(val view: View) {
    interface View {
        fun setFollowUpSchemas(schemas: List<Any>)
        fun setUser(user: User?, languages: List<Language>)
        fun setUnsubscribeTexting(user: User?)
        fun setUnsubscribeEmail(user: User?)
    }
}

internal class UserBindingAction(private val presenter: SettingsPresenter, private val languages: List<Language>) :
    (User?) -> Unit {
    override fun invoke(user: User?) = presenter.view.setUser(user, languages)
}

internal class UnsubscribeTextingAction(private val presenter: SettingsPresenter) : (User?) -> Unit {
    override fun invoke(user: User?) = presenter.view.setUnsubscribeTexting(user)
}

internal class UnsubscribeEmailAction(private val presenter: SettingsPresenter) : (User?) -> Unit {
    override fun invoke(user: User?) = presenter.view.setUnsubscribeEmail(user)
}
