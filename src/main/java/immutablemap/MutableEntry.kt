/*
 * Map entry whose setValue updates both its own value and the owning builder, returning the
 * previous value.
 */
package immutablemap

internal class MutableEntry<K, V>(private val owner: MapBuilder<K, V>, key: K, value: V) :
    SimpleEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    override var value: V = value
    override fun setValue(newValue: V): V {
        val old=value
        this.value=newValue
        owner.setValue(this.key, newValue)
        return old
    }
}
