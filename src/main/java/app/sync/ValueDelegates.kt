/*
 * Lets ValueSupplier and ValueProvider act as read-only property delegates. Each property read
 * calls invoke(), so no value is cached.
 */
package app.sync

import kotlin.reflect.KProperty

public inline operator fun <T : Any> ValueSupplier<T>.getValue(thisRef: Any?, property: KProperty<*>): T {
    return invoke()
}

public inline operator fun <T> ValueProvider<T>.getValue(thisRef: Any?, property: KProperty<*>): T {
    return invoke()
}
