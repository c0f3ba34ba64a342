/*
 * Adds pass-through operators to a Resource flow that run a side effect for error or success
 * items; each item still flows downstream.
 */
package shaker.bar.com.presentation.support.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import qk.Resource

fun <T> Flow<Resource<T>>.onFailure(
    action: (suspend (error: Resource.ApiError) -> Unit)? = null
): Flow<Resource<T>> = onEach { if (it is Resource.ApiError) action?.invoke(it) }

fun <T> Flow<Resource<T>>.onSuccess(
    action: (suspend (data: T) -> Unit)? = null
): Flow<Resource<T>> = onEach { if (it is Resource.Success) action?.invoke(it.data) }
