package model

import shaker.bar.com.domain.model.product.Item

/**
 * An item with its order count and last purchase time, the time kept as a string.
 */
data class RepurchasedProduct(
    val orderCount: Int,
    val lastPurchasedAt: String,
    val item: Item
)
