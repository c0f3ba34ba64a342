/*
 * Name with category and subcategory strings; equal when all three match.
 */
package search

data class SearchResultItem(
    val name: String,
    val category: String,
    val subcategory: String
)
