/*
 * Converts category responses to domain categories one for one, keeping their order; an empty list
 * gives an empty list.
 */
package shaker.bar.com.data.repository

import category.Category
import shaker.bar.com.data.model.response.category.CategoryRes

internal object CategoryListMapper : Function1<List<CategoryRes>, List<Category>> {
    override fun invoke(items: List<CategoryRes>): List<Category> {
        return items.map {
            it.mapToDomain()
        }
    }
}
