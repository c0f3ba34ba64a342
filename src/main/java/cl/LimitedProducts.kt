/*
 * Two point counts with a list of items, each carrying an event id, titles, thumbnail, dDay and
 * status.
 */
package cl

data class LimitedProducts(
    val reservePoint: Int,
    val userRemainedPoint: Int,
    val limitedItemList: List<Item>
) {
    data class Item(
        val eventId: Int,
        val title: String,
        val subTitle: String,
        val thumbnail: String,
        val dDay: Int,
        val status: Int
    )
}
