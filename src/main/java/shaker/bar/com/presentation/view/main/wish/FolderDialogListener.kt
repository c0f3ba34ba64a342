/*
 * Bridges folder-name dialog callbacks to the fragment: create clicks go to the supplied onCreate
 * function, and edit-dialog requests open the fragment's confirm dialog.
 */
package shaker.bar.com.presentation.view.main.wish

import wishlist.folder.ui.FolderNameDialog

internal class FolderDialogListener(
    private val onCreate: (String) -> Unit,
    private val fragment: MainWishFragment,
) : FolderNameDialog.FolderDialogListener {
    override fun onCreateClick(folderName: String) {
        onCreate(folderName)
    }

    override fun onUpdateClick(position: Int, folderName: String) {
    }

    override fun showFolderEditDialog(message: String, title: String) {
        fragment.showConfirmDialog(message, title)
    }
}
