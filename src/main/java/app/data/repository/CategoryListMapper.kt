/*
 * Converts each CategoryRes with mapToDomain, keeping order and size; an empty list gives an empty
 * list.
 */
package app.data.repository

import category.Category
import shaker.bar.com.data.model.response.category.CategoryRes

internal object CategoryListMapper : Function1<List<CategoryRes>, List<Category>> {
    override fun invoke(p1: List<CategoryRes>): List<Category> {
        return p1.map {
            it.mapToDomain()
        }
    }
}
