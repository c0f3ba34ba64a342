/*
 * Turns an exception into an ErrorLog and uploads it, encrypted, to the error-log server. There
 * are two ways in: caughtException for handled errors, which may carry an ActionLog, and
 * uncaughtException for crashes. Both launch a coroutine on AppDispatchers.coroutineScope that
 * runs buildErrorLog and then sendErrorLog. When the server confirms the upload, sendErrorLog
 * deletes the matching ActionLog row from the local Room database. The crash path then hands the
 * exception to whatever default handler existed when this instance was created.
 */
package app.ads.cache

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ads.cache.ActionLog
import app.ads.ObleRia
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.room.ActionLogDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.TimeZone
import shaker.bar.com.data.network.backendUrl

/**
# 설명: 전역 예외 처리기
- 오류 로그를 생성해 서버로 전송함

## 호출정보
- 업무용 caughtException(exception, log)
- 전역 uncaughtException(Thread, Throwable)
 */


class GlobalExceptionHandler(val context: Context): Thread.UncaughtExceptionHandler {

    // 로컬 데이터 베이스 접근
    internal val actionLogDatabase = ActionLogDatabase.getInstance(context)

    // 설치 전의 기본 예외 처리기
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()


    /**
     * 서버에 로그 전송
     */
    private suspend fun sendErrorLog(errorLog: ErrorLog, logId: Long? = null) {

        // Moves the network and database work onto the IO dispatcher and suspends the caller until
        // the upload attempt finishes.
        withContext(AppDispatchers.ioDisPatcher) {
            Logger.e("GlobalExceptionHandler", "sendErrorLog")

            // Json 문자열
            val data = JSONObject()

            // 요청 성공 여부
            var isSuccess = false

            // 전송 후 연결 해제용
            var connection: HttpURLConnection? = null

            // Every failure here is logged and swallowed, including a bad URL, an IO error or a
            // malformed response. In each case isSuccess stays false, so the local row is kept.
            try {
                // 서버 전송을 위한 설정 값
                val url = URL(backendUrl("https://delog.errorlog.example/") + "api/v1/error-log")
                // instrument wraps the connection for Firebase Performance monitoring. The cast
                // holds only because the URL uses http or https.
                val urlConnection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection = urlConnection
                // The encrypted log goes in a JSON body shaped like {"data": ...}, sent with PUT.
                urlConnection.requestMethod = "PUT"
                urlConnection.setRequestProperty(
                    "Content-Type",
                    "application/json; utf-8"
                )
                urlConnection.setRequestProperty("Accept", "application/json")
                urlConnection.setRequestProperty("Connection", "close") // 연결을 재사용하지 않도록 받도록
                // Must be true before outputStream is used, or the body cannot be written.
                urlConnection.doOutput = true // Json 데이터 설정 시 필요

                // Json 설정
                // 로그 데이터 암호화
                data.put("data", LogCipher.logAesEncode(errorLog))

                //Json 객체를 보내기 위한 작업
                OutputStreamWriter(urlConnection.outputStream).use { os ->
                    os.write(data.toString())
                    // use closes the writer again when the block ends, which also closes the
                    // connection's output stream before the response is read.
                    os.flush()
                    os.close()
                }


                // Any HTTP code other than 200 skips body parsing and counts as a failed upload.
                if (urlConnection.responseCode == 200) {
                    val `is` = urlConnection.inputStream
                    val sb = StringBuilder()
                    BufferedReader(
                        InputStreamReader(`is`, StandardCharsets.UTF_8)
                    ).use { reader ->
                        var line: String?
                        while ((reader.readLine().also { line = it }) != null) {
                            // Lines are joined with newlines, and the whole text is parsed as one
                            // JSON object.
                            sb.append(line)?.append("\n")
                        }
                    }
                    val jsonObject = JSONObject(sb.toString())

                    // get returns the raw JSON value, so this matches only the string "200". A
                    // numeric 200 would be an Integer and would not equal the String.
                    if (jsonObject.get("status") == "200") {
                        isSuccess = true
                    }

                }

                // A row is deleted only when the server confirmed success and a row id was given.
                // uncaughtException never passes one.
                if (isSuccess) {
                    // caughtException 일때만 있고
                    logId?.let {
                        actionLogDatabase?.actionLogDao()?.deleteById(it) // 데이터 삭제
                    }
                }

            } catch (e: Exception) {
                Logger.e("GlobalExceptionHandler", e.message.toString())

            } finally {
                // Runs on every path, so the connection is released even after an exception.
                connection?.errorStream?.close()
                connection?.disconnect()
            }

        }



    }


    /**
     * 스택 추출
     */
    private fun getStackTraceLines(exception: Throwable?): ArrayList<String> {
        // Prefers the cause's frames. For example, a RuntimeException wrapping an IOException
        // yields the IOException's stack. With no cause, the exception's own stack is used, and a
        // null exception gives an empty list.
        return exception?.cause?.stackTrace?.let { stackTrace ->
            ErrorLog.convertStackTrace(stackTrace)
        } ?: exception?.stackTrace?.let { stackTrace -> //cause 있으면 cause 스택, 아니면 예외 자체의 스택 반환
            ErrorLog.convertStackTrace(stackTrace)
        } ?: arrayListOf()
    }


    /**
     * 로그 생성
     */
    private fun buildErrorLog(
        exception: Throwable?,
        log: ActionLog? = null
    ): ErrorLog {
        val applicationInfo = context.applicationInfo
        // A labelRes of 0 means the label is not a string resource, so loadLabel reads it from the
        // package manager instead.
        val appName = if (applicationInfo.labelRes == 0) {
            applicationInfo.loadLabel(
                context.packageManager
            ).toString()
        } else {
            context.getString(applicationInfo.labelRes)
        }

        // 현재 버전 이름, 실패 시 unknown
        var appVersion: String? = "unknown"
        try {
            // If the lookup fails, appVersion stays "unknown". A null versionName is replaced
            // later, where buildVersion is filled.
            appVersion = context.getPackageManager().getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
        }

        // 앱의 전면상태
        var foregroundStatus = false
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // True only when the process whose name equals the package name reports
            // IMPORTANCE_FOREGROUND. A null list or no matching process makes the left side null,
            // and the comparison is false.
            foregroundStatus = activityManager?.runningAppProcesses
                ?.find { it.processName == context.packageName }
                ?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } catch (e: Exception) {
        }


        // Request fields are null when no ActionLog is passed. When the exception has no message,
        // the text from Logger.getLogMessage is used.
        return ErrorLog(
            // 전송 요청 정보
            adRequest = log?.url,
            adResponse = log?.adResponse,

            // 일반 정보
            environment = "prod",
            level = Logger.getLogLevel(),
            message = exception?.message ?: Logger.getLogMessage(),
            stackTrace = getStackTraceLines(exception),
            placementCode = log?.placementCode,
            timeoutValue = log?.timeout,
            requestUrl = log?.requestUrl,
            cause = exception?.cause?.toString(),
            sdkName = "sample-sdk-android",
            sdkVersion = ObleRia.obleRiaUserField.sdkVersion,
            viewNames = arrayListOf(context.javaClass.name),
            cuid = ObleRia.obleRiaUserField.cuid,// 사용자 id
            country = CountryCodes.convertToThreeLetterCode(ObleRia.obleRiaUserField.country),// 국가코드 3자리
            language = ObleRia.obleRiaUserField.language,
            screen = ObleRia.obleRiaUserField.screen,
            deviceOrientation = ObleRia.obleRiaUserField.deviceOrientation.value,
            deviceBrand = ObleRia.obleRiaUserField.deviceBrand,
            deviceModel = ObleRia.obleRiaUserField.deviceModel,
            screenHeight = ObleRia.obleRiaUserField.screenHeight,
            screenWidth = ObleRia.obleRiaUserField.screenWidth,
            network = ObleRia.obleRiaUserField.network,
            os = ObleRia.obleRiaUserField.os,
            osVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT.toString(),
            buildId = context.applicationInfo.packageName,
            buildName = appName,
            buildVersion = appVersion ?: "unknown",
            inForeground = foregroundStatus,

            rooted = ErrorLog.checkRootMethod(),
            permissions = ErrorLog.getPermission(context),
            startTime = ErrorLog.getStartTime(),
            locale = ErrorLog.getLocale(context),
            timezone = TimeZone.getDefault().id,
            batteryLevel = ErrorLog.getBatteryLevel(context),
            bootTime = ErrorLog.getBootTime(),
            charging = ErrorLog.isCharging(context),
            deviceFamily = android.os.Build.MODEL,
            freeMemory = ErrorLog.getFreeMemory(context),
            freeStorage = ErrorLog.getFreeStorage(),
            lowMemory = ErrorLog.checkLowMemory(context),
            memorySize = ErrorLog.getMemorySize(context),
            online = ErrorLog.checkOnlineStatus(context),
            screenDpi = ErrorLog.getScreenDpi(context),
            simulator = ErrorLog.isRunningOnSimulator(),
            storageSize = ErrorLog.getTotalStorageSize(),
            archs = ErrorLog.getSupportedArchitectures(),
            batteryTemperature = ErrorLog.getBatteryTemperature(context),
            kernelVersion = System.getProperty("os.version") ?: "unknown",  // Kernel 버전

        )
    }




    /**
     * 커스텀 로그 전송
     */
    public fun caughtException(exception: Exception?, log: ActionLog? = null) {

        // Returns at once, and building and sending happen in the launched coroutine. The
        // exception is converted with toObleRiaException before the log is built.
        Logger.e("GlobalExceptionHandler", "caughtException")
        AppDispatchers.coroutineScope.launch {
            // 로그 데이터 생성
            val errorLog = buildErrorLog(
                if (exception != null) toObleRiaException(exception) else null,
                log
            )
            // Passing the ActionLog id lets a successful upload delete that stored row.
            sendErrorLog(errorLog = errorLog, log?.id)
        }

    }


    /**
     * 전역 에러 전송
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        Logger.e("GlobalExceptionHandler", "uncaughtException")

        // The crashing thread returns from this method right after launch. The upload runs
        // asynchronously.
        AppDispatchers.coroutineScope.launch {
            // 로그 데이터 생성
            val errorLog = buildErrorLog(toObleRiaException(exception))
            sendErrorLog(errorLog)
        }.invokeOnCompletion {
            // Runs when the coroutine finishes or is cancelled, whether or not the upload
            // succeeded. It forwards the crash to the handler captured at construction, so this
            // instance should be created before it is installed as the default. If no handler was
            // captured, nothing further happens.
            previousHandler?.uncaughtException(thread, exception)
        }

    }

    /**
     * Empty companion object, declared without a body.
     */
    companion object

}
