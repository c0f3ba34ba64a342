// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.FeedTemplate

/** There is no web sharer here, so the shared page is the template's own link. */
class WebSharerClient private constructor() {

    fun makeDefaultUrl(defaultTemplate: DefaultTemplate): Uri {
        val link = when (defaultTemplate) {
            is FeedTemplate -> defaultTemplate.content.link
        }
        return Uri.parse(link.webUrl ?: link.mobileWebUrl ?: "")
    }

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
