/*
 * Holds a maintenance notice: its code, title and content, plus titled sections with sub-content.
 */
package maintenance

data class Maintenance(
    val code: Int,
    val title: String,
    val content: String,
    val sections: List<Section>
) {
    data class Section(
        val title: String,
        val content: String,
        val subContent: String
    )
}
