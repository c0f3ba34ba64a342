package domain

import shaker.bar.com.domain.model.product.Item

/**
 * Immutable list of items with an id and its floating button's text and URL.
 */
data class ItemGroup(
    val id: Int,
    val floatingButtonText: String,
    val floatingButtonUrl: String,
    val items: List<Item>
)
