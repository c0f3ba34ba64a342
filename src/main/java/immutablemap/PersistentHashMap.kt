/*
 * Immutable hash map backed by a trie root. Each update calls into TrieNode with the key's hash
 * and depth 0, then wraps the returned node in a new map, so the old map stays unchanged. Bulk
 * changes go through a builder. The key, value and entry views wrap this map.
 */
package immutablemap

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap

/**
 * Persistent collection based on a hash array mapped trie.
 */
class PersistentHashMap<K, V>(
    internal val node: TrieNode,
    size: Int
) : AbstractMap<K, V>(),
    PersistentMap<K, V> {

    private val _size = size
    override val size: Int
        get() = _size

    override fun put(key: K, value: V): PersistentHashMap<K, V> {
        // A null result means nothing changed, so this map is reused; otherwise the size moves by
        // the reported sizeDelta.
        val result = node.put(key.hashCode(), key, value, 0) ?: return this
        return PersistentHashMap(result.node, size + result.sizeDelta)
    }

    override fun putAll(map: Map<out K, V>): PersistentMap<K, V> {
        val builder = builder()
        builder.putAll(map)
        return builder.build()
    }

    override fun remove(key: K): PersistentHashMap<K, V> {
        val t = node.remove(key.hashCode(), key, 0)
        // An identical node means nothing was removed. A null node means the last entry went, so
        // the shared empty map is returned; otherwise the size drops by one.
        if (node === t) return this
        return if (t == null) emptyOf() else PersistentHashMap(t, size - 1)
    }

    override fun remove(key: K, value: V): PersistentHashMap<K, V> {
        val t = node.remove(key.hashCode(), key, value, 0)
        // Same rules as the single-key remove, except that the entry is matched on both key and
        // value.
        if (node === t) return this
        return if (t == null) emptyOf() else PersistentHashMap(t, size - 1)
    }

    override fun clear(): PersistentMap<K, V> {
        return emptyOf()
    }

    override fun containsKey(key: K): Boolean {
        return node.containsKey(key.hashCode(), key, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: K): V? {
        return node.get(key.hashCode(), key, 0) as V?
    }

    override val entries: ImmutableSet<Map.Entry<K, V>>
        get() = createEntries()
    override val keys: ImmutableSet<K>
        get() = KeysView(this)
    override val values: ImmutableCollection<V>
        get() = ValuesView(this)

    private fun createEntries(): ImmutableSet<Map.Entry<K, V>> {
        return EntriesView(this)
    }

    override fun builder(): PersistentHashMapBuilder<K, V> {
        return PersistentHashMapBuilder(this)
    }

    companion object {
        /**
         * One shared empty instance. emptyOf casts it to any key and value types, which is sound
         * because it stores nothing.
         */
        private val EMPTY: PersistentHashMap<*, *> = PersistentHashMap<Any?, Any?>(
            TrieNode.EMPTY,
            0
        )

        @Suppress("UNCHECKED_CAST")
        internal fun <K, V> emptyOf():PersistentHashMap<K,V> {
            return (EMPTY as PersistentHashMap<K, V>)
        }
    }
}
