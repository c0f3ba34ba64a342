/*
 * Main-thread coroutine scope whose uncaught coroutine exceptions go to a logging handler.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.util.L
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PresenterScope: CoroutineScope {
    /**
     * SupervisorJob stops one failed child from cancelling the others; Main.immediate skips
     * redispatch when already on the main thread.
     */
    private val delegate = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main.immediate + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // The message is logged as an error and the full stack trace at info level.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                L.e(exception.message)
                L.i(exception.stackTraceToString())
            }
        }
    )

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}
