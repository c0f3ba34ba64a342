package shaker.bar.com.domain.model.menu

import kotlinx.serialization.Serializable

/**
 * The body property isVisibleTag is still serialized, but copy() resets it to false.
 */
@Serializable
data class RowMenu(
    val id: Int,
    val title: String,
    var tagName: String,
    val tagTextColor: String,
    val tagBackgroundColor: String,
) {
    // Kept out of the constructor so it is not part of equals, hashCode, copy or toString
    var isVisibleTag: Boolean = false
}
