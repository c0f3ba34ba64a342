/*
 * Models a notice whose fields all have defaults, so an empty one can be built, plus its content
 * blocks, each tagged with an order number and a content type.
 */
package app.notice2

data class Notice(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val url: String = "",
    var isNew: Boolean = false,
    val isDefault: Boolean = false,
    val date: String = "",
    val contents: List<Content> = emptyList(),
    val text: String = "",
    val image: String = ""
) {
    data class Content(
        val type: String = "",
        val content: String = "",
        val order: Int = 0,
        val enumType: ContentType = ContentType.NONE
    )

    enum class ContentType {
        /**
         * NONE is the default enumType, and UpdateDetailContent draws nothing for it.
         */
        NONE,
        IMAGE,
        TEXT,
        HTML_TEXT
    }
}
