package model

/**
 * Immutable wrapper around one seller count.
 */
data class SellerPriceCompare(
    val sellerCount: Int
)
