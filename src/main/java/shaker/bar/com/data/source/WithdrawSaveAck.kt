/*
 * Accepts Unit and has no effect, acting as a no-op function.
 */
package shaker.bar.com.data.source

internal object WithdrawSaveAck : (Unit) -> Unit {
   override fun invoke(value: Unit) { }
}
