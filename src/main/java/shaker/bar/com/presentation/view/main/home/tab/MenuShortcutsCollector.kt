/*
 * Pushes menu shortcut items into the home tab fragment's adapter.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.model.MenuShortcut

internal class MenuShortcutsCollector(private val fragment: HomeTabFragment) {

    /**
     * Marked suspend though nothing in it suspends, so callers must still run it from a coroutine.
     */
    suspend fun invoke(items: List<MenuShortcut>) {
        // Calls setServiceShortcuts with no arguments before the given items reach
        // setMenuShortcuts.
        fragment.adapter.setServiceShortcuts()
        fragment.adapter.setMenuShortcuts(items)
    }
}
