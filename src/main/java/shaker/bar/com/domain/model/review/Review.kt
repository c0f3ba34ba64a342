/*
 * Holds one review decoded with kotlinx.serialization, where every field has a default so missing
 * keys still decode. Helper methods format the upvote count and creation date for display, decide
 * whether the action button shows, and turn the service-experience flag, tasting note and wine
 * taste into Korean label lists for event properties. Only upvoteCount and isUpvoted are var, so
 * those two can change in place after decoding.
 */
package shaker.bar.com.domain.model.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.product.Tag
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.model.user.User
import java.util.Locale

@Serializable
data class Review(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("rate")
    val rate: Int = 0,
    @SerialName("text")
    val text: String = "",
    @SerialName("isPositiveServiceExperience")
    val isPositiveServiceExperience: Boolean? = null,
    @SerialName("serviceExperienceOptions")
    val serviceExperienceOptions: List<Int> = listOf(),
    @SerialName("serviceExperienceDetails")
    val serviceExperienceDetails: String = "",
    @SerialName("reviewTastingNote")
    val reviewTastingNote: TastingNote? = null,
    @SerialName("reviewWineTaste")
    val reviewWineTaste: WineTaste? = null,
    @SerialName("upvoteCount")
    var upvoteCount: Int = 0,
    @SerialName("isEditable")
    val isEditable: Boolean = false,
    @SerialName("isHidden")
    val isHidden: Boolean = false,
    @SerialName("answer")
    val answer: String? = null,
    @SerialName("reviewImages")
    val reviewImages: List<Image> = listOf(),
    @SerialName("isMyReview")
    val isMyReview: Boolean = false,
    @SerialName("isGift")
    val isGift: Boolean = false,
    @SerialName("isUpvoted")
    var isUpvoted: Boolean = false,
    @SerialName("previousReviewId")
    val previousReviewId: Int? = null,
    @SerialName("tags")
    val tags: List<Tag> = listOf(),
    @SerialName("createdAt")
    val createdAt: String = "",
    @SerialName("user")
    val user: User = User(),
    @SerialName("item")
    val item: Item = Item(),
    @SerialName("seller")
    val seller: Seller = Seller()
) {
    /**
     * Groups digits the Korean-locale way and appends the 명 suffix, so 1234 becomes "1,234명".
     */
    fun formatPersonUpvoteCount(): String = String.format(Locale.KOREAN, "%,d명", upvoteCount)

    fun formatUpvoteCount(): String = String.format(Locale.KOREAN, "%,d", upvoteCount)

    /**
     * Swaps each hyphen for a dot, so "12-34" becomes "12.34"; a string with no hyphen comes back
     * unchanged.
     */
    fun getCreatedAtFormat(): String = createdAt.replace("-", ".")

    /**
     * Hidden only when the review is mine, has zero upvotes and is not editable; any other review,
     * or my own with upvotes or editable, shows the button.
     */
    fun isActionButtonVisible(): Boolean = !isMyReview || upvoteCount > 0 || (isMyReview && isEditable)

    /**
     * A null flag gives an empty list; true returns every positive option label and false every
     * negative one, without filtering by serviceExperienceOptions.
     */
    fun mapReviewServiceExperienceOptionsToEventProperty(reviewOption: ReviewOptions): List<String> = isPositiveServiceExperience?.let {
        if (it) reviewOption.positiveOptions.map { it.label }
        else reviewOption.negativeOptions.map { it.label }
    } ?: listOf()

    /**
     * Adds a label for each of aroma, taste and finish that is non-null and non-empty, always in
     * that order; a null tasting note gives an empty list.
     */
    fun mapReviewTastingNoteToEventProperty() = mutableListOf<String>().apply {
        reviewTastingNote?.let { tastingNote ->
            tastingNote.aroma?.run {
                if (this.isNotEmpty()) {
                    add("향")
                }
            }
            tastingNote.taste?.run {
                if (this.isNotEmpty()) {
                    add("맛")
                }
            }
            tastingNote.finish?.run {
                if (this.isNotEmpty()) {
                    add("여운")
                }
            }
        }
    }

    /**
     * Each of body, tannin, sweetness and acidity adds its label only when toInt of its value is
     * above zero, so body 0 with tannin 3 yields just the tannin label.
     */
    fun mapReviewWineTasteToEventProperty() = mutableListOf<String>().apply {
        reviewWineTaste?.let { wineTaste ->
            wineTaste.body?.run {
                if (this.toInt() > 0) {
                    add("바디")
                }
            }
            wineTaste.tannin?.run {
                if (this.toInt() > 0) {
                    add("타닌")
                }
            }
            wineTaste.sweetness?.run {
                if (this.toInt() > 0) {
                    add("단맛")
                }
            }
            wineTaste.acidity?.run {
                if (this.toInt() > 0) {
                    add("산도")
                }
            }
        }
    }

    /**
     * A null flag maps to an empty string, otherwise to the satisfied or disappointed label.
     */
    fun mapServiceExperienceToEventProperty(): String = isPositiveServiceExperience?.let {
        if (it) {
            "만족해요"
        } else {
            "아쉬워요"
        }
    } ?: ""

    /**
     * An image entry; a missing id decodes as -1 and a missing priority as 0.
     */
    @Serializable
    data class Image(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("url")
        val url: String = "",
        @SerialName("priority")
        val priority: Int = 0
    )
}
