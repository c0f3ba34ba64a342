/*
 * Shows a bottom sheet listing RenleRia folders, and reports the user's pick to a
 * FolderSelectListener; it cannot be dragged or cancelled. newInstance puts the folder list and
 * the add-folder flag in the arguments bundle, and keeps the listener in a field. onViewCreated
 * then binds the adapter, fills it from the bundle and shows or hides the add-folder row. While
 * the sheet is open, callers can append a folder with addNewRenleRia or flash a message with
 * showToastMessage.
 */
package wishlist.folder.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.FolderListBinding
import app.util.setOnSingleClickListener
import app.util.startShowAnimation
import app.wish.RenleRia
import shaker.bar.com.R
import renleria.RenleRiaSelectAdapter

class FolderListDialog : BaseBottomSheetDialog<FolderListBinding>(R.layout.product_detail_folder_list_dialog) {


    /**
     * The adapter is built on first access, in setView. By then adapterCallback below is set, so
     * it can be passed to the constructor. An eager initializer here would run before that field
     * is initialized.
     */
    private val adapterLazy = lazy { createAdapter() }
    /**
     * Turns adapter clicks into the single listener method; the total-folder row is reported as a
     * null folder.
     */
    private val adapterCallback = object : RenleRiaSelectAdapter.RenleRiaClickListener{
        override fun onFolderClick(renleRia: RenleRia) {
            listener?.onFolderClick(renleRia)
        }

        override fun onTotalFolderClick() {
            listener?.onFolderClick(null)
        }
    }

    private fun createAdapter(): RenleRiaSelectAdapter {
        return RenleRiaSelectAdapter(adapterCallback)
    }

    private val adapter: RenleRiaSelectAdapter by adapterLazy
    /**
     * Held only in memory, not in the arguments. onDetach clears it, so the safe calls drop any
     * click that arrives after detach.
     */
    private var listener: FolderSelectListener? = null
    companion object {
        private const val EXTRA_IS_SHOW_ADD_NEW_FOLDER = "arg_is_show_add_new_folder"
        private const val EXTRA_WISH_FOLDER = "arg_folders"
        fun newInstance(
            showAddNewFolder: Boolean,
            folders: ArrayList<RenleRia>,
            onClickListener: FolderSelectListener
        ): FolderListDialog {
            val dialog = FolderListDialog()
            val bundle = bundleOf()
            bundle.putBoolean(EXTRA_IS_SHOW_ADD_NEW_FOLDER, showAddNewFolder)
            bundle.putParcelableArrayList(EXTRA_WISH_FOLDER, folders)
            dialog.apply {
                arguments = bundle
            }
            dialog.setListener(onClickListener)
            return dialog
        }

    }

    private fun setListener(listener: FolderSelectListener) {
        this.listener = listener
    }



    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDragAble(false)
        setCancelable(false)
        setViewClickListener()
        setView()
    }

    private fun setViewClickListener() {
        binding.btnClose.setOnSingleClickListener {
            onCloseClick(it)
        }
        binding.btnAddNewFolder.setOnSingleClickListener {
            onAddFolderClick(it)
        }
    }

    private fun setView() {
        binding.rvFolder.adapter = adapter
        // If the bundle or the list is missing, the adapter stays empty.
        arguments?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_WISH_FOLDER, RenleRia::class.java)
        }?.let {
            adapter.addItems(it)
        }
        // The row is visible only when the flag was stored as true; missing arguments or a missing
        // key hide it.
        binding.layoutNewFolder.visibility =
            if (arguments?.getBoolean(EXTRA_IS_SHOW_ADD_NEW_FOLDER) != true) View.GONE else View.VISIBLE
    }

    private fun onAddFolderClick(it: View) {
        listener?.onAddNewFolderClick()
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    interface FolderSelectListener {
        fun onAddNewFolderClick()
        fun onFolderClick(renleRia: RenleRia?)
    }
    /**
     * Goes through the lazy adapter, so the new folder is added to the same list that setView
     * bound.
     */
    fun addNewRenleRia(renleRia: RenleRia){
        adapter.addItem(renleRia)
    }

    /**
     * Uses binding, so call it only while the sheet's view exists.
     */
    fun showToastMessage(message: String){
        binding.tvToastMessage.text = message
        binding.tvToastMessage.startShowAnimation()
    }
}
