/*
 * Intercepts HTTP responses and, when the API reports an insufficient-scope error, requests the
 * missing scopes from the user and retries the request with the new access token. The response
 * body is read once, then put into a rebuilt response so it can still be returned or parsed.
 * Successful responses, unparsable errors and errors with any other reason pass through unchanged.
 * The consent flow is a chain of async callbacks that the interceptor thread waits on with a
 * latch. It then proceeds with a token-bearing copy of the original request.
 */
package kakao.auth

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.model.ApplicationContextInfo
import ga.b_2
import ga.d_2
import ia.a_2
import java.util.concurrent.CountDownLatch
import la.k_2
import ma.e_2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The context info defaults to the one exposed by a_2 and provides the application context for the
 * consent flow.
 */
class InsufficientScopeInterceptor(
    private val contextInfo: ApplicationContextInfo =
        a_2.applicationContextInfo
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body
        // An OkHttp body can be consumed only once, so its text is kept for parsing and copied
        // into a new body.
        val rawBody = responseBody?.string()
        val copiedResponse = response.newBuilder()
            .body(rawBody?.toResponseBody(responseBody?.contentType()))
            .build()
        rawBody?.toResponseBody(responseBody?.contentType())

        if (copiedResponse.isSuccessful) return copiedResponse

        val apiErrorResponse = rawBody?.let { k_2.fromJson<ApiErrorResponse>(it, ApiErrorResponse::class.java) }
        // The numeric error code is converted to an ApiErrorCause; if either parse yields null,
        // the response is returned unchanged below.
        val apiErrorCause = apiErrorResponse?.let {
            k_2.fromJson<ApiErrorCause>(it.code.toString(), ApiErrorCause::class.java)
        }
        return if (apiErrorCause != null) {
            val apiError = ApiError(
                copiedResponse.code,
                apiErrorCause,
                apiErrorResponse!!
            )
            val requiredScopes = apiError.response.requiredScopes
            if (apiError.reason != ApiErrorCause.InsufficientScope) return copiedResponse

            // An empty scope list is treated like a missing one.
            when (requiredScopes?.takeIf { it.isNotEmpty() }) {
                null -> {
                    apiError.run {
                        // With no scopes to request, the error is rethrown with reason Unknown,
                        // keeping the original status code and scope lists.
                        throw e_2(
                            ApiError(
                                statusCode = statusCode,
                                reason = ApiErrorCause.Unknown,
                                response = ApiErrorResponse(
                                    ApiErrorCause.Unknown.errorCode,
                                    "requiredScopes not exist",
                                    requiredScopes = this.response.requiredScopes,
                                    allowedScopes = this.response.allowedScopes
                                ),
                            )
                        )
                    }
                }

                else -> {
                    var oAuthToken: OAuthToken? = null
                    var oAuthError: Throwable? = null
                    CountDownLatch(1).let { latch ->
                        b_2.instance.agt { authCode, error ->
                            if (error != null) {
                                oAuthError = error
                                latch.countDown()
                            } else {
                                // One verifier is created and passed to both the authorization
                                // call and the token request, as the PKCE pairing in OAuth
                                // requires.
                                val codeVerifier = d_2.codeVerifier()
                                d_2.instance.authorizeWithKakaoAccount(
                                    contextInfo.applicationContext,
                                    scopes = requiredScopes,
                                    agt = authCode,
                                    codeVerifier = codeVerifier,
                                ) { authenticationCode, authError ->
                                    if (authError != null) {
                                        oAuthError = authError
                                        latch.countDown()
                                    } else {
                                        b_2.instance.issueAccessToken(
                                            authenticationCode!!,
                                            codeVerifier,
                                        ) { oAuthExtendedToken, throwable ->
                                            oAuthToken = oAuthExtendedToken
                                            // Both the token and any error are recorded; the
                                            // countdown releases the waiting thread.
                                            oAuthError = throwable
                                            latch.countDown()
                                        }
                                    }
                                }
                            }
                        }
                        // Blocks the interceptor thread; each branch above counts the latch down
                        // once, whether it succeeds or fails.
                        latch.await()
                    }

                    // 재인증
                    oAuthToken?.accessToken?.let {
                        // The retried response is returned as is, without passing through this
                        // error check again.
                        chain.proceed(
                            ha.b_2.withAccessToken(
                                copiedResponse.request, it
                            )
                        )
                    } ?: throw e_2(oAuthError!!)
                }
            }
        } else {
            copiedResponse
        }
    }
}
