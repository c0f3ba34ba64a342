// Stand-in for the ZAI client, written from the app's calls.
package org.zaikorea.zaiclient.request.events

/** One user action; items are (itemId, eventValue) pairs. */
abstract class Event internal constructor(
    val userId: String,
    val eventType: String,
    val items: List<Pair<String, String>>,
    val from: String?,
    val recommendationId: String?,
) {
    val timestamp: Long = System.currentTimeMillis()

    override fun toString() =
        "$eventType(userId=$userId, items=$items, from=$from, recommendationId=$recommendationId, timestamp=$timestamp)"
}

class AddCartaddEvent private constructor(userId: String, itemId: String) :
    Event(userId, "cartadd", listOf(itemId to "null"), null, null) {
    class Builder(private val userId: String, private val itemId: String) {
        fun build() = AddCartaddEvent(userId, itemId)
    }
}

class AddLikeEvent private constructor(userId: String, itemId: String) :
    Event(userId, "like", listOf(itemId to "null"), null, null) {
    class Builder(private val userId: String, private val itemId: String) {
        fun build() = AddLikeEvent(userId, itemId)
    }
}

class AddProductDetailViewEvent private constructor(userId: String, itemId: String, from: String?, recommendationId: String?) :
    Event(userId, "product_detail_view", listOf(itemId to "null"), from, recommendationId) {
    class Builder(private val userId: String, private val itemId: String) {
        private var from: String? = null
        private var recommendationId: String? = null
        fun from(from: String) = apply { this.from = from }
        fun recommendationId(recommendationId: String) = apply { this.recommendationId = recommendationId }
        fun build() = AddProductDetailViewEvent(userId, itemId, from, recommendationId)
    }
}

class AddCustomEvent private constructor(userId: String, eventType: String, items: List<Pair<String, String>>, from: String?, recommendationId: String?) :
    Event(userId, eventType, items, from, recommendationId) {
    class Builder(private val userId: String, private val eventType: String) {
        private val items = mutableListOf<Pair<String, String>>()
        private var from: String? = null
        private var recommendationId: String? = null
        /** Each call adds one item; from keeps the last value given. */
        fun addEventItem(itemId: String, eventValue: String, from: String) = apply {
            items += itemId to eventValue
            this.from = from
        }
        fun recommendationId(recommendationId: String) = apply { this.recommendationId = recommendationId }
        fun build() = AddCustomEvent(userId, eventType, items.toList(), from, recommendationId)
    }
}
