/*
 * Pairs a language list with a profile schema response, in that order, so
 * SettingsInitSuccessFunction can destructure the result as (languages, response).
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.rx.functions.Func2

import io.channel.plugin.android.model.response.ProfileSchemaResponse

internal object SettingsInitZipFunction : Func2<List<Language>, ProfileSchemaResponse, Pair<List<Language>, ProfileSchemaResponse>> {
    override fun call(languages: List<Language>, response: ProfileSchemaResponse): Pair<List<Language>, ProfileSchemaResponse> {
        return languages to response
    }
}
