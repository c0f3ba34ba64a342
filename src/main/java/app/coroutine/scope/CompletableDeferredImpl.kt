/*
 * Implements CompletableDeferred on top of JobSupport. Both value and exception completions go
 * through makeCompleting, with failures wrapped in CompletedExceptionally. The read methods cast
 * the stored state back to T.
 */
package app.coroutine.scope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

internal class CompletableDeferredImpl<T>(parent: Job?): JobSupport(true), CompletableDeferred<T> {

    /**
     * This runs at construction, so the parent link, which may be null, exists before any complete
     * call.
     */
    init {
        initParentJob(parent)
    }

    override val onCancelComplete get() = true
    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T> get() = super.onAwaitInternal as SelectClause1<T>
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    override fun getCompleted(): T = getCompletedInternal() as T
    override fun complete(value: T): Boolean = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))
}
