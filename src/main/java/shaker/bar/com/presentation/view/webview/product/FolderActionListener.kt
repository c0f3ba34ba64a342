/*
 * Connects the folder name dialog to the product detail screen: a create click hands the typed
 * name to the supplied callback, update clicks are ignored, and edit-dialog requests become the
 * activity's confirm dialog.
 */
package shaker.bar.com.presentation.view.webview.product

import wishlist.folder.ui.FolderNameDialog

class FolderActionListener(
    private val createFolder: (String) -> Unit,
    private val activity: ProductDetailWebViewActivity
) : FolderNameDialog.FolderDialogListener {
    
    override fun onCreateClick(folderName: String) {
        // 폴더 생성 로직 실행
        createFolder.invoke(folderName)
    }
    
    override fun onUpdateClick(position: Int, folderName: String) {
        // 폴더 수정은 처리하지 않음
    }
    
    /**
     * The message and title pass unchanged to the activity's confirm dialog.
     */
    override fun showFolderEditDialog(message: String, title: String) {
        activity.showConfirmDialog(message, title)
    }
}
