package domain

/**
 * For one service type, the number of available sellers next to the total.
 */
data class ItemSellerCount(
    val serviceType: Int,
    val availableSellerCount: Int,
    val totalSellerCount: Int
)
