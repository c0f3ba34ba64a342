package app.util2

/**
 * [LruCache] that uses a linked hash map with access order for LRU operation.
 * Does not handle creation, deletion, or size computation.
 */
internal class LruCache {
    private val map: LinkedHashMap<Any, Any>

    constructor(initialCapacity: Int = 16, loadFactor: Float = 0.75F) {
        // Access order moves an entry to the end on every get or put, so iteration runs from least
        // to most recently used.
        map = LinkedHashMap(
            initialCapacity, loadFactor,
            true /* LRU ordered */
        )
    }

    /**
     * The copy keeps the source order because entries are re-inserted oldest first.
     */
    constructor(original: LruCache) : this() {
        for ((key, value) in original.entries) {
            put(key, value)
        }
    }

    operator fun get(key: Any): Any? {
        return map[key]
    }

    val entries: Set<Map.Entry<Any, Any>>
        get() = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: Any, value: Any): Any? {
        return map.put(key, value)
    }

    fun remove(key: Any): Any? {
        return map.remove(key)
    }
}
