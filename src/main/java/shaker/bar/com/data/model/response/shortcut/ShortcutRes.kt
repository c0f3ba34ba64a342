/*
 * Deserializes a menu shortcut, defaulting id to -1 and strings to empty, and copies all four
 * fields into MenuShortcut.
 */
package shaker.bar.com.data.model.response.shortcut

import app.model.MenuShortcut
import kotlinx.serialization.Serializable

@Serializable
data class ShortcutRes(
    val id: Int = -1,
    val name: String = "",
    val image: String = "",
    val link: String = ""
) {
    fun mapToDomain() = MenuShortcut(id = id, name = name, image = image, link = link)
}
