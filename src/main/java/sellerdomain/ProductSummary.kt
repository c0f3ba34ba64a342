/*
 * Pairs a product count with a seller count; equality compares both.
 */
package sellerdomain

data class ProductSummary(
    val productCount: Int,
    val sellerCount: Int
)
