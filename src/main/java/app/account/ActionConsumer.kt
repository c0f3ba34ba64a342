/*
 * No-op Unit-to-Unit function that ActionFlow passes as its response mapper.
 */
package app.account

internal object ActionConsumer : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // no op
    }
}
