package app.splash

import android.content.Context
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SplashFileStore(val context: Context) {

    /**
     * This is the first entry of the splash directory, or null when the directory is missing or
     * unreadable. The listFiles order is unspecified, so with several files the pick is arbitrary.
     */
    val splashFile: File?
        get() {
            val splashDir = context.filesDir.path + File.separator + "splash"
            return File(splashDir).listFiles()?.getOrNull(0)
        }

    fun deleteSplashFile() {
        splashFile?.delete()
    }

    // splash directory store
    // File.separator 를 이용하여 separator를 + "/" 로 표시하지 않도록 하여 경로 관리
    fun storeFileUsingStream() {
        val directoryPath: String =
            context.filesDir.toString() + File.separator + "splash"
        val filePath =
            directoryPath + File.separator + "splash.webp"
        // Create the directory if it doesn't exist
        val directory = File(directoryPath)
        // mkdirs also creates missing parents. Its result is unchecked, so a failure surfaces as
        // the IOException below.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        Timber.Forest.i("store directoryPath > $directoryPath")
        try {
            // Create the output stream
            FileOutputStream(filePath).use { outputStream ->

                // Write the data to the file
                val data = "Hello, World!"
                outputStream.write(data.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
