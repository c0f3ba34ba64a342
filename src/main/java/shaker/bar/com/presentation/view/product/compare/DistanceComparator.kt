/*
 * Orders ItemSeller entries by the distance from a fixed reference latitude and longitude to each
 * entry's seller location.
 */
package shaker.bar.com.presentation.view.product.compare

import app.binding.ShopUtils as ColorParser
import itemseller.ItemSeller
import kotlin.comparisons.compareValues

class DistanceComparator(
    private val latitude: Double,
    private val longitude: Double
) : Comparator<ItemSeller> {
    override fun compare(a: ItemSeller, b: ItemSeller): Int {
        val distanceA =
            ColorParser.calculateDistance(latitude, longitude, a.seller.latitude, a.seller.longitude)
        val distanceB =
            ColorParser.calculateDistance(latitude, longitude, b.seller.latitude, b.seller.longitude)
        // Distances are compared in ascending order, so nearer sellers sort first and equal
        // distances give zero.
        return compareValues(distanceA, distanceB)
    }
}
