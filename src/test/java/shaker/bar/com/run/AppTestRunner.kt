package shaker.bar.com.run

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import stubs.backend.BackendServer

/**
 * Runs the app's tests under Robolectric with the backend stand-in on loopback: the stand-in is started once,
 * before the Application, and the app's `backend.url` setting points at it. The stand-in's classes are shared
 * with the sandbox so that tests can read and set its store. It takes port 8089, where the web-view URLs of
 * res/values/strings.xml point, unless that port is busy (then it says so). As on a phone, the manifest's content providers (the
 * SDKs' init providers) are created before the Application.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backend
        // A crash on one of the app's background threads is kept for the test to report (Phone.settle), as a
        // phone would show it, instead of reaching an SDK's handler that ends the whole test JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend")
            // Tests reach the one stand-in the app talks to, not a second one started by a sandbox copy of this class.
            .doNotAcquireClass(AppTestRunner::class.java.name)
            .doNotAcquireClass(Companion::class.java.name)
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // A phone has a device id before the app starts; Robolectric's settings start without one.
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("android.provider.Settings\$Secure")
            .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String::class.java, String::class.java)
            .invoke(null, null, "android_id", "0123456789abcdef")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        val crashes = java.util.concurrent.ConcurrentLinkedQueue<Throwable>()

        val backend: BackendServer by lazy {
            runCatching { BackendServer.start(8089) }.getOrElse {
                BackendServer.start(0).also { b -> System.err.println("Port 8089 is taken: the backend stand-in runs at ${b.baseUrl()}; the app's API calls go there, but the web pages of res/values/strings.xml still name port 8089.") }
            }.also { System.setProperty("backend.url", it.baseUrl()) }
        }
    }
}
