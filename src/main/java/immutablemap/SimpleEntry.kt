/*
 * Read-only map entry that compares equal by key and value to any Map.Entry.
 */
package immutablemap

/** Collection entry.  */
open class SimpleEntry<K, V>(override val key: K, value: V) : Map.Entry<K, V> {
    override val value: V = value

    override fun equals(other: Any?): Boolean {
        if (other !is Map.Entry<*, *>) return false
        val entry = other
        return entry.key == key && entry.value == value
    }

    override fun hashCode(): Int {
        // The hash is the key hash xor the value hash, with null counting as 0, consistent with
        // equals.
        return (if (key == null) 0 else key!!.hashCode()) xor
        if (value == null) 0 else value!!.hashCode()
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
