/*
 * Gzip-compresses a byte array in memory and returns the compressed bytes.
 */
package app.ads.cache

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

object GzipCompressor {
    @Throws(IOException::class)
    fun compress(data: ByteArray): ByteArray =
        ByteArrayOutputStream(data.size).use { byteArrayOutputStream ->
            GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
                gzipOutputStream.write(data)
                // finish() writes the gzip trailer before the buffer is copied, and without it the
                // returned bytes would be incomplete.
                gzipOutputStream.finish()
                byteArrayOutputStream.toByteArray()
            }
        }
}
