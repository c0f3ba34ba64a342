/*
 * Loads an item: when shouldUseSplit is set it uses the top-product lookup by countries and
 * ignores typeId, otherwise the lookup by id and typeId.
 */
package analytics

import app.api2.ItemService

class ProductItemUseCase(private val productRepository: ItemService) {
    suspend operator fun invoke(
        id: Int, typeId: Int?, shouldUseSplit: Boolean, countries: List<Int>
    ) = if (shouldUseSplit) {
        productRepository.getItemIsTopProduct(id, countries)
    } else {
        productRepository.getItem(id, typeId)
    }
}
