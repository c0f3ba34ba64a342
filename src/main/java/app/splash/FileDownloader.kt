/*
 * Downloads a URL, with optional extra headers, through one OkHttp client shared by every instance
 * and wrapped by Firebase Performance tracing. download() first makes sure the target's parent
 * directory exists. It then streams the response body into a temp file beside the target and
 * renames that file over the target.
 */
package app.splash

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import okio.sink

/** Download file to target file.
 *
 * Download mechanism: download to temporary file and then rename to target avoid running any half-baked file.
 *
 * How to use?
 *
 * ```
 * FileDownloader({URL}, {HEADERS}, {TARGET_FILE}).download()
 * ```
 */
class FileDownloader(
    private val url: String,
    private val headers: Map<String, String>?,
    private val targetFile: File
) {

    private fun applyHeaders(builder: Request.Builder) = builder.apply {
        headers?.forEach { (key, value) -> addHeader(key, value) }
    }

    private fun downloadTo(file: File) {
        FirebasePerfOkHttpClient.execute(
            httpClient.newCall(
                applyHeaders(
                    Request.Builder().url(url)
                ).build()
            )
        ).use {
            // Any non-2xx status throws before the body is read, and download then deletes the
            // temp file.
            if (!it.isSuccessful) {
                throw IOException("invalid response code: ${it.code}")
            }
            file.sink().use { sink ->
                checkNotNull(it.body).source().readAll(sink)
            }
        }
    }

    fun download(): File {
        val targetDir = checkNotNull(targetFile.parentFile).also {
            if (!it.exists()) it.mkdirs()
        }
        // The temp file is created in the target's own directory, so the rename stays within one
        // directory.
        val tempFile = File.createTempFile("temp_", null, targetDir)
        try {
            downloadTo(tempFile)
            if (!tempFile.renameTo(targetFile)) {
                throw IOException("Failed rename to target file")
            }
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        }
        return targetFile
    }

    companion object {
        private val httpClient = OkHttpClient()
    }
}
