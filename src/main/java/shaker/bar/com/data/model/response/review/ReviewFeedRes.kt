/*
 * Decodes one review feed entry from JSON with kotlinx.serialization and converts it into the
 * app's ReviewFeed domain model. The nested image, tasting note, wine taste, tag, user and item
 * responses each convert themselves, and mapToDomain calls their converters.
 */
package shaker.bar.com.data.model.response.review

import app.review.ReviewFeed
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.product.TagRes

/**
 * A key missing from the JSON takes its default. A missing id becomes -1 here, while a missing id
 * in the nested Image becomes 0. A missing user or item falls back to a newly built empty
 * response.
 */
@Serializable
data class ReviewFeedRes(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("rate")
    val rate: Int = 0,
    @SerialName("text")
    val text: String = "",
    @SerialName("upvote_count")
    val upvoteCount: Int = 0,
    @SerialName("is_my_review")
    val isMyReview: Boolean = false,
    @SerialName("is_gift")
    val isGift: Boolean = false,
    @SerialName("is_upvoted")
    val isUpvoted: Boolean = false,
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("review_images")
    val reviewImages: List<Image> = emptyList(),
    @SerialName("review_tasting_note")
    val reviewTastingNote: TastingNoteRes? = null,
    @SerialName("review_wine_taste")
    val reviewWineTaste: WineTasteRes? = null,
    @SerialName("tags")
    val tags: List<TagRes> = emptyList(),
    @SerialName("previous_review_id")
    val previousReviewId: Int? = null,
    @SerialName("user")
    val user: UserRes = UserRes(),
    @SerialName("item")
    val item: ItemRes = ItemRes()
) {
    /**
     * Scalar fields are copied unchanged. Empty image or tag lists map to empty lists. A null
     * tasting note or wine taste stays null through safe calls, and user and item are mapped on
     * every call.
     */
    fun mapToDomain(): ReviewFeed {
        return ReviewFeed(
            id = id,
            rate = rate,
            text = text,
            upvoteCount = upvoteCount,
            isMyReview = isMyReview,
            isGift = isGift,
            isUpvoted = isUpvoted,
            createdAt = createdAt,
            reviewImages = reviewImages.map { it.mapToDomain() },
            reviewTastingNote = reviewTastingNote?.mapToDomain(),
            reviewWineTaste = reviewWineTaste?.mapToDomain(),
            tags = tags.map { it.mapToDomain() },
            previousReviewId = previousReviewId,
            user = user.mapToDomain(),
            item = item.mapToDomain()
        )
    }

    @Serializable
    data class Image(
        @SerialName("id")
        val id: Int = 0,
        @SerialName("url")
        val url: String = "",
        @SerialName("priority")
        val priority: Int = 0
    ) {
        /**
         * Copies each field into ReviewFeed.Image. Nothing here sorts by priority, so images keep
         * the order they had in the response.
         */
        fun mapToDomain() = ReviewFeed.Image(
            id = id,
            url = url,
            priority = priority
        )
    }
}
