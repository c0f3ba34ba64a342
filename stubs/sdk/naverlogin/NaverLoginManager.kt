// Stand-in for the Naver sign-in SDK: no Naver account is reachable here, so sign-in always fails.
package naverlogin

import android.content.Context
import naverauth.NaverLoginCallback

object NaverLoginManager {
    fun authenticate(context: Context, callback: NaverLoginCallback) {
        callback.onFailure(-1, "Naver login is not available here")
    }

    fun getAccessToken(): String? = null

    /** No session is ever held, so there is nothing to end. */
    fun logout() = Unit
}
