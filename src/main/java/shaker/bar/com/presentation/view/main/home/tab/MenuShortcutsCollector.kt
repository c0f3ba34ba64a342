package shaker.bar.com.presentation.view.main.home.tab

import shortcut.MenuShortcut

internal class MenuShortcutsCollector(private val fragment: HomeTabFragment) {

    suspend fun invoke(items: List<MenuShortcut>) {
        // Service shortcuts are set on the adapter before the menu items are passed in.
        fragment.getAdapter().setServiceShortcuts()
        fragment.getAdapter().setMenuShortcuts(items)
    }
}
