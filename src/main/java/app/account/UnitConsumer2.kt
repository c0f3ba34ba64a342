/*
 * Function object that takes Unit and returns Unit, doing nothing else.
 */
package app.account

internal object UnitConsumer2 : (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}
