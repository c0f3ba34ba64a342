/*
 * No-op Unit-to-Unit mapper that UnitResultCollector passes to toResultWrapper.
 */
package app.account

internal object UnitMapper : (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}
