/*
 * Identity mapper: returns the given list instance unchanged, so no elements are copied.
 */
package app.data.repository

internal object StringListMapper : Function1<List<String>, List<String>> {
    override fun invoke(p1: List<String>): List<String> {
        return p1
    }
}
