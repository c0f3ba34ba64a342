/*
 * Runs Kakao sign-in and sign-out and reports the login outcome to a LoginListener. startLogin
 * uses KakaoTalk login when it is available and account login otherwise, and both routes share one
 * callback. setInterface must be called before that callback fires, because the listener field is
 * lateinit.
 */
package shaker.bar.com.presentation.view.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.kakao.sdk.auth.LoginClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import io.sentry.Sentry

class KakaoLogin(val context: Context) {
    val TAG = "KAKAO_LOGIN"

    /**
     * Unset until setInterface runs, and reading it before then throws.
     */
    lateinit var kakaoLoginInterface: LoginListener

    fun startLogin() {
        val userCallback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            if (context is Activity && !context.isDestroyed && !context.isFinishing) {
                if (error != null) {
                    Sentry.captureException(error)
                    Toast.makeText(context, "카카오 로그인 실패", Toast.LENGTH_SHORT).show()
                    kakaoLoginInterface.loginFail()
                } else if (token != null) {
                    kakaoLoginInterface.loginResult(token = token.accessToken)
                }
            }
        }

        if (LoginClient.instance.isKakaoTalkLoginAvailable(context)) {// 카카오톡 설치 o
            LoginClient.instance.loginWithKakaoTalk(context, callback = userCallback)
        } else {// 카카오톡 설치 X -> 카카오 계정으로 로그인
            LoginClient.instance.loginWithKakaoAccount(context, callback = userCallback)
        }
    }

    fun setInterface(kakaoLoginInterface: LoginListener) {
        this.kakaoLoginInterface = kakaoLoginInterface
    }

    fun logout() {
        UserApiClient.instance.logout { error ->
            if (error != null) {
                Log.e(TAG, "로그아웃 실패. SDK에서 토큰 삭제됨", error)
            } else {
                Toast.makeText(context, "카카오 로그아웃 성공", Toast.LENGTH_SHORT).show()
            }
        }
    }

    interface LoginListener {
        fun loginResult(token: String)

        fun loginFail()
    }
}
