/*
 * Holds one sort choice with a mutable checked flag; toString prints all three fields.
 */
package shaker.bar.com.presentation.dialog

data class SortOption(
    val id: String = "-order_count",
    val text: String = "",
    var checked: Boolean = false
) {
    override fun toString(): String {
        return "Sort(id=$id, text=$text, checked=$checked)"
    }
}
