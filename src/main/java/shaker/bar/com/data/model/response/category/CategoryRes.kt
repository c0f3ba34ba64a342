/*
 * Deserializes a category and its subcategories, read from the subcategories key, then maps the
 * whole tree to domain Category objects.
 */
package shaker.bar.com.data.model.response.category

import category.Category
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryRes(
  val id: Int = 0,
  val name: String = "",
  @SerialName("subcategories") val subCategories: ArrayList<SubCategoryRes> = arrayListOf(),
) {
  @Serializable
  data class SubCategoryRes(
    val id: Int = 0,
    val name: String = "",
  ) {
    fun mapToDomain() = Category.SubCategory(
      id = id,
      name = name
    )
  }

  /**
   * Each subcategory maps itself and is collected into a new ArrayList; an absent key gives an
   * empty list.
   */
  fun mapToDomain() = Category(
    id = id,
    name = name,
    subCategories = subCategories.map { it.mapToDomain() }.toCollection(ArrayList())
  )
}
