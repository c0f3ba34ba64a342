/*
 * Takes Unit and returns nothing, serving as a no-op function.
 */
package shaker.bar.com.data.source

internal object WishListRemoveAck : (Unit) -> Unit {
   override fun invoke(p1: Unit) { }
}
