/*
 * Models one review in a feed with its author, item, images and tasting data, and formats upvote
 * counts and dates for display. The upvote count and upvoted flag are vars, so they can change in
 * place.
 */
package app.review

import java.util.Locale
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.model.review.TastingNote
import shaker.bar.com.domain.model.review.WineTaste
import shaker.bar.com.domain.model.user.User

data class ReviewFeed(
    val id: Int = -1,
    val rate: Int = 0,
    val text: String = "",
    var upvoteCount: Int = 0,
    val isMyReview: Boolean = false,
    val isGift: Boolean = false,
    var isUpvoted: Boolean = false,
    val createdAt: String = "",
    val reviewImages: List<Image> = emptyList(),
    val reviewTastingNote: TastingNote? = null,
    val reviewWineTaste: WineTaste? = null,
    val tags: List<Tag> = listOf(),
    val previousReviewId: Int? = null,
    val user: User = User(),
    val item: Item = Item(),
) {

    /**
     * Groups digits with commas under the Korean locale, so 1234 becomes 1,234 followed by the
     * suffix.
     */
    fun formatPersonUpvoteCount(): String = "%,d명".format(Locale.KOREA, upvoteCount)

    fun formatUpvoteCount(): String = "%,d".format(Locale.KOREA, upvoteCount)

    /**
     * Swaps each dash for a dot; strings without dashes come back unchanged.
     */
    fun getCreatedAtFormat(): String = createdAt.replace("-", ".")

    val isMyReviewUpvoteCountZero: Boolean
        get() = isMyReview && upvoteCount == 0

    data class Image(
        val id: Int = -1,
        val url: String = "",
        val priority: Int = 0,
    ) {
        // Selection state is kept out of equality and copy.
        var isSelected: Boolean = false
    }
}
