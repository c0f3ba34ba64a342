/*
 * Wraps the Kakao SDK login and logout and forwards the login result to a caller-supplied
 * callback. setInterface must be called before startLogin, because onLoginResult reads the
 * lateinit kakaoLoginInterface and throws if it was never assigned. startLogin prefers KakaoTalk
 * login when it is available and otherwise falls back to Kakao account login; both routes end in
 * onLoginResult.
 */
package kakaologin

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import io.sentry.Sentry
import timber.log.Timber

class KakaoLoginManager(val context: Context) {
    /**
     * 카카오 로그인시 콜백 리스너
     */
    interface KakaoLoginCallback {
        fun loginResult(token: String)
        fun loginFail()
    }

    val TAG = "KAKAO_LOGIN"
    lateinit var kakaoLoginInterface: KakaoLoginCallback

    /**
     * 로그인
     */
    fun startLogin() {

        val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->

            //모든 로그인 플로우에 따른 결과를 카카오 콜백으로 처리
            onLoginResult(token, error)
        }

        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            UserApiClient.instance.loginWithKakaoTalk(context, callback = callback)
        } else {
            UserApiClient.instance.loginWithKakaoAccount(context, callback = callback)
        }
    }

    /**
     * 로그인 결과 콜백
     */
    private fun onLoginResult(token: OAuthToken?, error: Throwable?) {
        // Results are dropped when the context is not an Activity or is finishing or destroyed, so
        // no toast or callback reaches a screen that is going away.
        if (context !is Activity || context.isDestroyed || context.isFinishing) return

        // An error is checked before the token, and when both are null nothing is reported.
        if (error != null) {
            Sentry.captureException(error)
            Toast.makeText(context, "카카오 로그인 실패", Toast.LENGTH_SHORT).show()
            kakaoLoginInterface.loginFail()
        } else if (token != null) {
            kakaoLoginInterface.loginResult(token.accessToken)
        }
    }

    private val onLogoutResult: (Throwable?) -> Unit = { error ->
        if (error != null) {
            Timber.e("로그아웃 실패. SDK에서 토큰 삭제됨")
        } else {
            Toast.makeText(context, "카카오 로그아웃 성공", Toast.LENGTH_SHORT).show()

        }
    }

    fun logout() {
        UserApiClient.instance.logout(onLogoutResult)
    }

    fun setInterface(kakaoLoginInterface: KakaoLoginCallback) {
        this.kakaoLoginInterface = kakaoLoginInterface
    }
}
