/*
 * No-op Unit-to-Unit function that VoidFlow passes as its response mapper.
 */
package app.account

internal object VoidConsumer : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // no op
    }
}
