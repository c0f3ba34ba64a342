/*
 * Returns the list unchanged, so string-list responses pass through toResultWrapper without
 * conversion.
 */
package app.account

internal object StringListIdentityMapper : (List<String>) -> List<String> {
    override fun invoke(list: List<String>): List<String> = list
}
