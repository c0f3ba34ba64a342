// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import com.kakao.sdk.template.model.DefaultTemplate

class SharingResult(val intent: Intent)

/** KakaoTalk is never reachable here: sharing through it answers with an error. */
class ShareClient private constructor() {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean = false

    fun shareDefault(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        callback(null, IllegalStateException("KakaoTalk sharing is not available here"))
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
