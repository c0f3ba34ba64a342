/*
 * Converts a search placeholder response into its domain form via mapToDomain.
 */
package app.data.repository

import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes

internal val SearchPlaceholderMapper = { searchPlaceHolderRes: SearchPlaceHolderRes ->
    searchPlaceHolderRes.mapToDomain()
}
