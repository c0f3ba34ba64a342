/*
 * Launches a block in the owner's lifecycleScope that starts each time the lifecycle reaches the
 * given state and is cancelled when it drops below it; top-level overloads take the owner as a
 * parameter instead.
 */
package shaker.bar.com.presentation.support.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // The outer launch is needed because repeatOnLifecycle suspends until the owner is
        // destroyed.
        this@repeatOnCreated.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

/** Returns the launched job, so a caller can cancel the repetition before the owner is destroyed. */
fun LifecycleOwner.repeatOnResumed(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        this@repeatOnResumed.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@repeatOnStarted.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * The JvmName keeps these owner-first overloads from clashing on the JVM with the extension forms,
 * which compile to the same signature.
 */
@JvmName("repeatOnCreatedOf")
fun repeatOnCreated(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnCreated(block)

@JvmName("repeatOnResumedOf")
fun repeatOnResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.repeatOnResumed(block)
