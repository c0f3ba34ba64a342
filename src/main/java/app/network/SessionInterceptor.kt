package app.network

import app.prefs.UserLocalDataSource
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class SessionInterceptor(
    private val userLocalDataSource: UserLocalDataSource
) : Interceptor {

    private fun checkLoginStatus() {
        // The login check runs on a separate IO coroutine and is not awaited, so the response
        // returns before any logout finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val isUserLoggedIn = userLocalDataSource.isLogIn()
            if (isUserLoggedIn) {
                userLocalDataSource.logoutAndLaunchLoginPage()
            }
        }
    }

    private fun checkErrorCode(response: Response): Response {
        // Only the first 2048 bytes are peeked, so a longer body is cut off and fails to parse.
        // That failure, or a JSON root that is not an object, lands in the catch and is only
        // logged.
        try {
            // 1. قراءة الـ body دون استهلاكه (peekBody)
            val source = response.peekBody(2048L)
            
            // 2. تحليل محتوى الرد كـ JSON لاستخراج رمز الخطأ الداخلي (code)
            val jsonElement = Json.parseToJsonElement(source.string())
            // A missing code, a null code or a non-integer code gives null here, so no logout
            // happens.
            val errorCode = jsonElement.jsonObject["code"]?.jsonPrimitive?.intOrNull
            
            // 3. المعالجة الخاصة لرمز الخطأ 101
            if (errorCode == 101) {
                checkLoginStatus()
            }
        } catch (e: Exception) {
            // يتم التجاهل إذا لم يكن الرد JSON صالحاً
            Timber.w("Unexpected JSON format, ignoring: ${e.message}")
        }
        // The body was only peeked, so the caller still receives the same response with its full
        // body unread.
        return response
    }

    /**
     * إرسال رسالة تحتوي على رمز حالة HTTP وعنوان الطلب إلى Sentry.
     */
    private fun logServerError(code: Int, url: String) {
        val message = "HTTP status code: $code\nRequest URL: $url"
        Sentry.captureMessage(message, SentryLevel.INFO)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url.toString()

        // تنفيذ الطلب والحصول على الرد
        val response = chain.proceed(request)

        // This is a substring match on the full URL, so a query string containing "/health-check/"
        // also matches.
        val isHealthCheck = originalUrl.contains("/health-check/")

        // معالجة أكواد الخطأ الداخلية (فقط في حالة نجاح بروتوكول HTTP 200)
        val result = if (response.code == 200) checkErrorCode(response) else response

        // إذا كان الرد 401 (غير مصرح)، تحقق من حالة تسجيل الدخول
        if (response.code == 401) {
            checkLoginStatus()
        }

        // إرسال رسالة لـ Sentry إذا كان رمز الحالة >= 500، باستثناء طلبات فحص الصحة (health-check)
        if (result.code >= 500 && !isHealthCheck) {
            // Server errors are sent at INFO level, not as errors.
            logServerError(result.code, originalUrl)
        }

        return result
    }
}
