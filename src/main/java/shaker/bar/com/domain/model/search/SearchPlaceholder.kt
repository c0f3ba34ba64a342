/*
 * Holds a search placeholder's id, display text and link, all required, with no defaults.
 */
package shaker.bar.com.domain.model.search

data class SearchPlaceholder(
    val id: Int,
    val text: String,
    val link: String
)
