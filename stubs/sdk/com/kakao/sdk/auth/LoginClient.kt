// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.auth

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient

/** The older name of the login entry point; it answers as UserApiClient does. */
class LoginClient private constructor() {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        UserApiClient.instance.isKakaoTalkLoginAvailable(context)

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        UserApiClient.instance.loginWithKakaoTalk(context, callback)

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        UserApiClient.instance.loginWithKakaoAccount(context, callback)

    companion object {
        @JvmStatic
        val instance: LoginClient by lazy { LoginClient() }
    }
}
