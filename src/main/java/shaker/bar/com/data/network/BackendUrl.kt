package shaker.bar.com.data.network

/** The backend's base URL: the JVM system property backend.url when set, else the code's host. */
fun backendUrl(default: String): String = System.getProperty("backend.url") ?: default
