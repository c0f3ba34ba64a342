/*
 * Holds one review as decoded from JSON by kotlinx.serialization and converts it into the domain
 * Review. Every property has a default, so a key absent from the payload decodes to that default
 * rather than failing, and snake_case keys are bound through SerialName. mapToDomain hands the
 * nested tasting note, wine taste, images, tags, item, user and seller to their own mapToDomain
 * methods.
 */
package shaker.bar.com.data.model.response.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.product.TagRes
import shaker.bar.com.data.model.response.seller.SellerRes
import shaker.bar.com.domain.model.review.Review

/**
 * When the id key is absent, id decodes to -1. User and item fall back to freshly built empty
 * objects, while seller, answer and the two taste blocks default to null.
 */
@Serializable
data class ReviewRes(
    val id: Int = -1,
    val rate: Int = 0,
    val text: String = "",
    @SerialName("is_positive_service_experience") val isPositiveServiceExperience: Boolean? = null,
    @SerialName("service_experience_options") val serviceExperienceOptions: List<Int> = listOf(),
    @SerialName("service_experience_details") val serviceExperienceDetails: String = "",
    @SerialName("review_tasting_note") val reviewTastingNote: TastingNoteRes? = null,
    @SerialName("review_wine_taste") val reviewWineTaste: WineTasteRes? = null,
    @SerialName("upvote_count") val upvoteCount: Int = 0,
    @SerialName("is_editable") val isEditable: Boolean = false,
    @SerialName("is_hidden") val isHidden: Boolean = false,
    val answer: String? = null,
    @SerialName("review_images") val reviewImages: List<Image> = listOf(),
    @SerialName("is_my_review") val isMyReview: Boolean = false,
    @SerialName("is_gift") val isGift: Boolean = false,
    @SerialName("is_upvoted") val isUpvoted: Boolean = false,
    @SerialName("previous_review_id") val previousReviewId: Int? = null,
    @SerialName("tags") val tags: List<TagRes> = listOf(),
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("user") val user: UserRes = UserRes(),
    @SerialName("item") val item: ItemRes = ItemRes(),
    @SerialName("seller") val seller: SellerRes? = null
) {

    /**
     * Scalar fields are copied as is. The nullable tasting note and wine taste stay null when
     * absent rather than being replaced, and images and tags are mapped one by one, so an empty
     * list yields an empty list.
     */
    fun mapToDomain() = Review(
        id = id,
        rate = rate,
        text = text,
        isPositiveServiceExperience = isPositiveServiceExperience,
        serviceExperienceOptions = serviceExperienceOptions,
        serviceExperienceDetails = serviceExperienceDetails,
        reviewTastingNote = reviewTastingNote?.mapToDomain(),
        reviewWineTaste = reviewWineTaste?.mapToDomain(),
        upvoteCount = upvoteCount,
        isEditable = isEditable,
        isHidden = isHidden,
        answer = answer,
        reviewImages = reviewImages.map { it.mapToDomain() },
        isMyReview = isMyReview,
        isGift = isGift,
        isUpvoted = isUpvoted,
        previousReviewId = previousReviewId,
        tags = tags.map { it.mapToDomain() },
        createdAt = createdAt,
        item = item.mapToDomain(),
        user = user.mapToDomain(),
        // A review without a seller maps to an empty default seller
        seller = seller?.mapToDomain() ?: SellerRes().mapToDomain()
    )

    /**
     * Each image keeps its priority as sent. Nothing here sorts by it, so the mapped list keeps
     * the order of review_images.
     */
    @Serializable
    data class Image(
        val id: Int = 0,
        val url: String = "",
        val priority: Int = 0
    ) {
        fun mapToDomain(): Review.Image {
            return Review.Image(
                id = id,
                url = url,
                priority = priority
            )
        }
    }
}
