/*
 * Deserializes an autocomplete entry whose three text fields default to empty strings when absent,
 * and maps it to SearchResultItem.
 */
package shaker.bar.com.data.model.response.search

import kotlinx.serialization.Serializable
import search.SearchResultItem

@Serializable
data class AutoCompleteRes(
    var name: String = "",
    var category: String = "",
    var subcategory: String = ""
) {
    /**
     * Later changes to these mutable fields do not affect the returned item.
     */
    fun mapToDomain(): SearchResultItem =
        SearchResultItem(
            name = name,
            category = category,
            subcategory = subcategory
        )
}
