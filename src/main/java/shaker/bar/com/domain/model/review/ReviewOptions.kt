/*
 * Holds a review's selectable positive and negative options.
 */
package shaker.bar.com.domain.model.review

data class ReviewOptions(
    val positiveOptions: List<Option> = emptyList(),
    val negativeOptions: List<Option> = emptyList(),
) {
    override fun toString(): String {
        return "ReviewOption(positiveOptions=$positiveOptions, negativeOptions=$negativeOptions)"
    }

    data class Option(
        val value: Int,
        val label: String,
    ) {
        /**
         * Because it is declared in the body, the selection flag is left out of equals, hashCode
         * and copy.
         */
        var isSelected: Boolean = false
    }
}
