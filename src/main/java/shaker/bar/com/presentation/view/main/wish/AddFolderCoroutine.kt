/*
 * Adds a newly created folder to the folder list, then has the view close the edit sheet and show
 * a toast naming it, and logs completion.
 */
package shaker.bar.com.presentation.view.main.wish

import kotlinx.coroutines.flow.update
import app.wish.RenleRia

suspend fun MainWishViewModel.addFolderCoroutine(folder: RenleRia) {
    val items = folderItems.value.toMutableList().let {
        // Index 1 places the new folder after the first entry, so the list must already hold at
        // least one entry.
        it.add(1, MainWishViewModel.FolderItem(folder, false))
        it
    }
    folderItems.update {
        items
    }
    events.emit(
        MainWishViewModel.ViewEffect.CloseRenleRiaEditBottomSheetDialog
    )
    events.emit(
        MainWishViewModel.ViewEffect.ShowToastMessage(
            "‘${folder.name}’ 폴더가 추가되었습니다."
        )
    )
    trackEventUseCase.wishListFolderAddCompleteEvent(
        screenName = "술킷리스트 탭"
    )
}
