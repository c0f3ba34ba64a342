package shaker.bar.com.run

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.backend.BackendServer

/**
 * Runs the app's tests under Robolectric with the backend stand-in on loopback: the stand-in is started once,
 * before the Application, and the app's `backend.url` setting points at it. The stand-in's classes are shared
 * with the sandbox so that tests can read and set its store. It takes port 8089, where the web-view URLs of
 * res/values/strings.xml point, unless that port is busy.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backend
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend")
            .build()

    companion object {
        val backend: BackendServer by lazy {
            runCatching { BackendServer.start(8089) }.getOrElse { BackendServer.start(0) }.also { System.setProperty("backend.url", it.baseUrl()) }
        }
    }
}
