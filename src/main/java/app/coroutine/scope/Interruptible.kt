/*
 * runInterruptible switches to the given context and runs a blocking block there, so cancelling
 * that job can interrupt the thread. The resulting InterruptedException is rethrown as a
 * CancellationException, with the original exception as its cause.
 */
package app.coroutine.scope

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

// Runs the block while the job's cancellation may interrupt the calling thread.
private fun <T> interruptibleCall(context: CoroutineContext, block: () -> T): T {
    try {
        val interruptState = JobInterruptState()
        interruptState.setup(context.job)
        try {
            return block()
        } finally {
            // This runs whether block returns or throws, so the interrupt setup is undone before
            // any exception leaves this function.
            interruptState.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").apply { initCause(e) }
    }
}

suspend fun <T> runInterruptible(context: CoroutineContext = EmptyCoroutineContext, block: () -> T): T =
    withContext(context) { interruptibleCall(coroutineContext, block) }
