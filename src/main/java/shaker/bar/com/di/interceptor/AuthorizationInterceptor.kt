/*
 * Passes each request through OkHttp unchanged and reacts only to the response status before
 * returning the same response. A 401 clears the stored login in the background, any 5xx is
 * reported to Sentry at info level, and 502, 503 or 504 opens the server-wait screen.
 */
package shaker.bar.com.di.interceptor

import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import shaker.bar.com.App
import app.prefs.UserLocalDataSource
import shaker.bar.com.presentation.view.server.ServerWaitActivity

class AuthorizationInterceptor(
    private val userLocalDataSource: UserLocalDataSource
) : Interceptor {

    private fun showServerWaitIfNeeded() {
        // Skips the launch when App.nowUseActivity already contains the screen's name, so a burst
        // of failing calls does not stack several wait screens.
        if (!App.nowUseActivity.contains("ServerWaitActivity")) {
            ServerWaitActivity.start(App.globalApplicationContext)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Unauthorized: drop the local session if one is still stored
        if (response.code == 401) {
            // Runs on a detached IO coroutine, so intercept returns the 401 response without
            // waiting for the logout to finish.
            CoroutineScope(Dispatchers.IO).launch {
                if (userLocalDataSource.isLogIn()) {
                    userLocalDataSource.logout()
                }
            }
        }

        // Report server errors
        if (response.code >= 500) {
            val info = "HTTP status code: ${response.code}\nRequest URL: ${request.url}"
            Sentry.captureMessage(info, SentryLevel.INFO)
        }

        // For example, a 500 is reported above but does not open the wait screen.
        if (response.code == 502 ||
            response.code == 503 ||
            response.code == 504
        ) {
            showServerWaitIfNeeded()
        }

        return response
    }
}
