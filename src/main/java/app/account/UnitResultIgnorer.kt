/*
 * Maps Unit to Unit, and the empty body just returns Unit.
 */
package app.account

internal object UnitResultIgnorer : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Intentionally empty
    }
}
