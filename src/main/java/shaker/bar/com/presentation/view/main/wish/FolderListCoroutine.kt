/*
 * Rebuilds the folder list behind a selected leading entry with no folder, selects that entry, and
 * shows or hides the folder tooltip.
 */
package shaker.bar.com.presentation.view.main.wish

import kotlinx.coroutines.flow.update
import app.wish.RenleRia

suspend fun MainWishViewModel.folderListCoroutine(folders: List<RenleRia>) {
    val items = mutableListOf(MainWishViewModel.FolderItem(null, true))
    items.addAll(folders.map { MainWishViewModel.FolderItem(it, false) })
    folderItems.update { items }
    clickRenleRia(items.first())
    // The tooltip appears only when there are no folders and the stored flag allows it.
    if (folders.isEmpty() && dataStoreUseCase.isShowFolderTooltip()) {
        events.emit(MainWishViewModel.ViewEffect.ShowRenleRiaToolTip)
    } else {
        events.emit(MainWishViewModel.ViewEffect.HideRenleRiaToolTip)
    }
}
