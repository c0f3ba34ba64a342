/*
 * Factories build a CompletableDeferredImpl, either under an optional parent job or already
 * completed with a value; completeWith sends a Result to success or failure completion.
 */
package app.coroutine.scope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)

fun <T> CompletableDeferred(value: T): CompletableDeferred<T> = CompletableDeferredImpl<T>(null).apply { complete(value) }

fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold(
        onSuccess = { complete(it) },
        onFailure = { completeExceptionally(it) }
    )
