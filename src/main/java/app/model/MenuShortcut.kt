/*
 * A plain value holder; isNew is false unless given.
 */
package app.model

data class MenuShortcut(
    val id: Int,
    val name: String,
    val image: String,
    val link: String,
    val isNew: Boolean = false
)
