/*
 * Implements LockHandle by passing lock and unlock straight to a wrapped Lock, which is a
 * ReentrantLock by default.
 */
package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public open class SimpleLock(
    protected val lock: Lock = ReentrantLock(),
) : LockHandle {

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
