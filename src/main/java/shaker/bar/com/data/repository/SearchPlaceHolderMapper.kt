/*
 * A function object that turns a SearchPlaceHolderRes into the SearchPlaceholder model, imported
 * here as SearchPlaceHolder, through mapToDomain.
 */
package shaker.bar.com.data.repository

import shaker.bar.com.domain.model.search.SearchPlaceholder as SearchPlaceHolder
import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes

internal object SearchPlaceHolderMapper : (SearchPlaceHolderRes) -> SearchPlaceHolder {
    override operator fun invoke(it: SearchPlaceHolderRes) = it.mapToDomain()
}
