/*
 * Holds one section's data (titles, type, floating button, items, time sale), with a default for
 * every field so an empty Section can be built.
 */
package app.section

import shaker.bar.com.domain.model.product.Item

data class Section(
    val id: Int = -1,
    var title: String = "",
    var subTitle: String = "",
    val type: Int = 0,
    val floatingButtonText: String = "",
    val floatingButtonUrl: String = "",
    val isRelatedProductSection: Boolean = false,
    var items: List<Item> = emptyList(),
    val timeSale: TimeSale = TimeSale(),
    var bluxRecommendationId: String = ""
) {
    /**
     * Declared in the body, so orderId and shopId are left out of equals, hashCode, copy and
     * toString.
     */
    var orderId : Int = -1
    var shopId: Int = -1
    data class TimeSale(
            val id: Int = -1,
            val endAt: Int = -1
    )
}
