/*
 * Forwards commit calls to a held listener and returns its result. The companion's invoke builds
 * the data-class implementation from a given listener.
 */
package app.fenletec

internal abstract class ReceiveContentConfiguration {
    abstract val receiveContentListener: x.c_2

    fun onCommitContent(contentInfo: x.d_2): Boolean =
        receiveContentListener.onCommitContent(contentInfo)

    companion object {
        operator fun invoke(receiveContentListener: x.c_2): ReceiveContentConfiguration =
            ReceiveContentConfigurationImpl(receiveContentListener)
    }
}
