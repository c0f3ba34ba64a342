/*
 * Handles the combined result of loading languages and the profile schema for the settings screen.
 * It registers user, texting-unsubscribe and email-unsubscribe actions with UserSelector, binds
 * each to the presenter, and then passes the follow-up schemas to the view.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.selector.UserSelector

import io.channel.plugin.android.model.response.ProfileSchemaResponse

internal class SettingsInitSuccessFunction(
    private val presenter: SettingsPresenter,
) : ApiCaller.SuccessFunction<Pair<List<Language>, ProfileSchemaResponse>> {
    override fun call(result: Pair<List<Language>, ProfileSchemaResponse>) {
        val (languages, response) = result

        UserSelector.bindUser(UserBindingAction(presenter, languages)).bind(presenter)
        UserSelector.bindUnsubscribeTexting(UnsubscribeTextingAction(presenter)).bind(presenter)
        UserSelector.bindUnsubscribeEmail(UnsubscribeEmailAction(presenter)).bind(presenter)
        // A null schema list reaches the view as an empty list.
        presenter.view.setFollowUpSchemas(response.profileSchemas ?: emptyList())
    }
}
