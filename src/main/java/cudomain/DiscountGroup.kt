/*
 * A discount group's numeric id and title.
 */
package cudomain

data class DiscountGroup(
    val id: Int,
    val title: String
)
