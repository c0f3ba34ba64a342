/*
 * Concrete configuration storing the listener, with data-class equality based on that listener.
 */
package app.fenletec

internal data class ReceiveContentConfigurationImpl(
    override val receiveContentListener: x.c_2
) : ReceiveContentConfiguration()
