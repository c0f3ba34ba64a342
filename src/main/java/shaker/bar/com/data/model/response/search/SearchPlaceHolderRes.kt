/*
 * Decodes a search placeholder and copies its id, text and link unchanged into the domain
 * SearchPlaceholder.
 */
package shaker.bar.com.data.model.response.search

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.search.SearchPlaceholder

/**
 * Each field has a default, so a missing key decodes as 0 or an empty string instead of failing.
 */
@Serializable
data class SearchPlaceHolderRes(
    val id: Int = 0,
    val text: String = "",
    val link: String = ""
) {
    fun mapToDomain(): SearchPlaceholder {
        return SearchPlaceholder(
            id = id,
            text = text,
            link = link
        )
    }
}
