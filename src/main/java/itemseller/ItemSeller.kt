package itemseller

import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

/** An item as one seller offers it; sellerCount is how many sellers offer it at the same price. */
data class ItemSeller(
    val item: Item,
    val seller: Seller,
    val sellerCount: Int
)
