package category

/** A product category with its subcategories. */
data class Category(
    val id: Int = 0,
    val name: String = "",
    val subCategories: ArrayList<SubCategory> = arrayListOf(),
) {
    data class SubCategory(
        val id: Int,
        val name: String,
    )
}
