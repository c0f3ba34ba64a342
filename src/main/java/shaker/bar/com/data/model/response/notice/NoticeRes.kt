/*
 * Decodes a notice JSON payload into NoticeRes and its nested ContentRes items, then converts both
 * into the Notice domain model, with each content item mapped by its own mapToDomain.
 */
package shaker.bar.com.data.model.response.notice

import app.notice2.Notice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, leaving empty strings,
 * zero, false or an empty list.
 */
@Serializable
data class NoticeRes(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val url: String = "",
    @SerialName("is_new") val isNew: Boolean = false,
    @SerialName("is_default") val isDefault: Boolean = false,
    val date: String = "",
    val contents: List<ContentRes> = listOf(),
    val text: String = "",
    val image: String = ""
) {
    @Serializable
    data class ContentRes(
        val type: String = "",
        val content: String = "",
        val order: Int = 0
    ) {
        fun mapToDomain(): Notice.Content {
            // Unknown type strings fall back to NONE
            val contentType = when(this.type) {
                "text" -> Notice.ContentType.TEXT
                "image" -> Notice.ContentType.IMAGE
                "html" -> Notice.ContentType.HTML_TEXT
                else -> Notice.ContentType.NONE
            }

            // The raw type string is passed on beside enumType, so callers keep the original value
            // even when it maps to NONE.
            return Notice.Content(
                type = this.type,
                content = this.content,
                order = this.order,
                enumType = contentType
            )
        }
    }

    /**
     * Contents are converted in list order; the order field is copied but not used for sorting
     * here.
     */
    fun mapToDomain() = Notice(
        id = this.id,
        title = this.title,
        description = this.description,
        url = this.url,
        isNew = this.isNew,
        isDefault = this.isDefault,
        date = this.date,
        contents = this.contents.map { it.mapToDomain() },
        text = this.text,
        image = this.image
    )
}
