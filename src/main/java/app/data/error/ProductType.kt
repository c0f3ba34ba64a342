/*
 * Maps a search tab position to its type.
 */
package app.data.error

/** Search tab; id is the tab position. */
sealed class ProductType(val id: Int, val name: String) {
    object ProductTypeProduct : ProductType(0, "상품")
    object ProductTypePickupStore : ProductType(1, "매장")

    companion object {
        /**
         * Only id 1 gives the pickup store tab; any other id, such as 0 or 5, gives the product
         * tab.
         */
        fun getTypeById(id: Int): ProductType =
            if (id == ProductTypePickupStore.id) ProductTypePickupStore else ProductTypeProduct
    }
}
