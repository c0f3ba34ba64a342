/*
 * Opens a classpath resource as a stream. With a class loader it reads through an instrumented,
 * non-caching connection; without one it falls back to the system loader.
 */
package io.resources

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.InputStream
import java.net.URLConnection

class ResourceLoader {
	fun loadResource(path: String): InputStream? {
		val cl = ResourceLoader::class.java.classLoader
		if (cl != null) {
			val asset = cl.getResource(path)
			if (asset != null) {
				val connection = FirebasePerfUrlConnection.instrument(asset.openConnection()) as URLConnection
				connection.useCaches = false
				return connection.inputStream
			}
		} else {
			return ClassLoader.getSystemResourceAsStream(path)
		}
		// This is reached only when the class loader cannot find the path.
		return null
	}
}
