/*
 * Holds a titled review question and its labelled entries, each with an optional graph value.
 */
package app.review

data class ReviewItemInformation(
    val title: String = "",
    val question: String = "",
    val info: List<Information>,
) {
    data class Information(
        val label: String?,
        val value: String?,
        val graphValue: Int?,
    )
}
