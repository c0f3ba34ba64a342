/*
 * Maps each shortcut response to a MenuShortcut and keeps the order; an empty list gives an empty
 * list.
 */
package app.data.repository

import app.model.MenuShortcut
import shaker.bar.com.data.model.response.shortcut.ShortcutRes

object ShortcutListMapper : (List<ShortcutRes>) -> List<MenuShortcut> {
    override fun invoke(list: List<ShortcutRes>): List<MenuShortcut> {
        return list.map { it.mapToDomain() }
    }
}
