/*
 * Asks servers for Brotli or gzip and decodes the response on the fly. intercept adds the header
 * only when the request has none of its own. It then hands the response to uncompress, which wraps
 * the body in a decoding stream.
 */
package brotli

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object BrotliInterceptor : Interceptor {

  @Suppress("NAME_SHADOWING")
  override fun intercept(chain: Interceptor.Chain): Response {
    // Only requests without their own Accept-Encoding are decompressed here.
    return if (chain.request().header("Accept-Encoding") == null) {
      // The shadowed name now holds the response, not the chain.
      val chain = chain.request().newBuilder()
          .header("Accept-Encoding", "br,gzip")
          .build()
          .let(chain::proceed)

      uncompress(chain)
    } else {
      chain.proceed(chain.request())
    }
  }

  internal fun uncompress(response: Response): Response {
    // Responses with no body, no Content-Encoding or another encoding come back untouched.
    if (!response.promisesBody()) {
      return response
    }

    val body = response.body ?: return response
    val encoding = response.header("Content-Encoding") ?: return response

    val source: BufferedSource
    if (encoding.equals("br", ignoreCase = true)) {
      source = BrotliInputStream(body.source().inputStream())
          .source()
          .buffer()
    } else if (encoding.equals("gzip", ignoreCase = true)) {
      source = GzipSource(body.source())
          .buffer()
    } else {
      return response
    }

    // Both headers describe the compressed bytes, so they are removed, and -1 marks the decoded
    // length as unknown.
    return response.newBuilder()
        .removeHeader("Content-Encoding")
        .removeHeader("Content-Length")
        .body(source.asResponseBody(body.contentType(), -1))
        .build()
  }
}
