/*
 * No-op Unit-to-Unit function that UnitFlow passes as its response mapper.
 */
package app.account

internal object UnitConsumer : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // no op
    }
}
