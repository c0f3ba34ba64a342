/*
 * Declares a GET fetcher whose defaults turn caching on and send a JSON content type with
 * Connection: close. It returns a connection that is already open.
 */
package ads.network

import java.net.HttpURLConnection

interface HttpFetcher {
	companion object {
		const val DEFAULT_USE_CACHES :Boolean = true
		val DEFAULT_REQUEST_PROPERTIES: Map<String, String> =
			mapOf("Content-Type" to "application/json; charset=UTF-8", "Connection" to "close")
	}
	fun get(url :String,
	        useCaches :Boolean = DEFAULT_USE_CACHES,
	        requestProperties: Map<String, String> = DEFAULT_REQUEST_PROPERTIES): HttpURLConnection
}
