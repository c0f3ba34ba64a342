/*
 * Opens a GET connection through Firebase Performance instrumentation. It sets each header and the
 * caching flag, then connects, and leaves reading the response and closing it to the caller.
 */
package ads.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.HttpURLConnection
import java.net.URL

class UrlConnectionFetcher : HttpFetcher {
	override fun get(
		url: String,
		useCaches: Boolean,
		requestProperties: Map<String, String>
	): HttpURLConnection {
		val urlObj = URL(url)
		// The cast works only for http and https URLs. Any other scheme throws a
		// ClassCastException.
		val connection = FirebasePerfUrlConnection.instrument(urlObj.openConnection()) as HttpURLConnection
		connection.requestMethod = "GET"
		for (key in requestProperties.keys) {
			connection.setRequestProperty(key, requestProperties[key])
		}
		connection.doInput = true
		connection.useCaches = useCaches
		connection.connect()
		return connection
	}
}
