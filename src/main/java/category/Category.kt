package category

/** A product category with its subcategories. */
data class Category(
    val id: Int,
    val name: String,
    val subCategories: ArrayList<SubCategory>,
) {
    data class SubCategory(
        val id: Int,
        val name: String,
    )
}
