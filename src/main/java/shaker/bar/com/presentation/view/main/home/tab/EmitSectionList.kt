/*
 * Publishes a list of menu shortcuts unchanged on the view model's menu shortcut stream.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.model.MenuShortcut

internal class EmitSectionList(private val viewModel: HomeTabFragmentViewModel) {
    suspend operator fun invoke(sections: List<MenuShortcut>) {
        viewModel._menuShortcuts.emit(sections)
    }
}
