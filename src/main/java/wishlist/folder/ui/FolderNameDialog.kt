/*
 * Shows a bottom sheet with one text field, used both to create a folder and to rename one, and
 * reports the result to a FolderDialogListener. The arguments decide the mode: a null folderId
 * means create, and a real id means rename. The mode sets the title, the button label, which
 * callback fires on confirm and whether leaving asks for a warning. The fromScreen argument picks
 * the header button and the warning text. A TextWatcher on the field enforces a 1 to 10 character
 * limit, and the back key, back button and close button all go through dismissOrWarn.
 */
package wishlist.folder.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.setLoadImage
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.FolderNameBinding
import app.util.FragmentKeyboard
import app.util.setOnSingleClickListener
import shaker.bar.com.R

class FolderNameDialog :
    BaseBottomSheetDialog<FolderNameBinding>(R.layout.product_detail_folder_name_dialog) {

    interface FolderDialogListener {
        fun onCreateClick(folderName: String)
        fun onUpdateClick(folderId: Int, folderName: String)

        fun showFolderEditDialog(msg: String, okBtnText: String)
    }

    companion object {
        /**
         * fromScreen should be one of the FROM_ constants. The listener is kept in a field, not in
         * the bundle.
         */
        fun newInstance(
            thumbnailURL: String = "",
            folderId: Int? = null,
            folderName: String = "",
            fromScreen: String,
            onDialogListener: FolderDialogListener
        ): FolderNameDialog {
            val fragment = FolderNameDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_THUMBNAIL_URL, thumbnailURL)
            // Int.MIN_VALUE marks a missing folder id (create mode)
            bundle.putInt(EXTRA_FOLDER_ID, folderId ?: Int.MIN_VALUE)
            bundle.putString(EXTRA_FOLDER_NAME, folderName)
            bundle.putString(EXTRA_FROM_SCREEN, fromScreen)
            fragment.apply {
                arguments = bundle
            }
            fragment.setListener(onDialogListener)
            return fragment
        }

        private const val EXTRA_THUMBNAIL_URL = "arg_thumbnail_url"
        private const val EXTRA_FOLDER_ID = "arg_folder_id"
        private const val EXTRA_FOLDER_NAME = "arg_folder_name"
        private const val EXTRA_FROM_SCREEN = "arg_from_screen"
        /**
         * Accepted values for fromScreen; any other string matches no branch in setView or
         * dismissOrWarn.
         */
        const val FROM_WISH_LIST_TAB = "wishListTab"
        const val FROM_FOLDER_SELECT = "folderSelect"
        const val FROM_FOLDER_EDIT = "folderEdit"
    }

    private val folderId: Int?
        get() {
            // With no arguments the safe call gives null. Bundle.getInt returns 0 for a missing
            // key, so only the stored sentinel maps back to null. The value is read again on every
            // access.
            val id = arguments?.getInt(EXTRA_FOLDER_ID)
            return if (id == Int.MIN_VALUE) null else id
        }
    private val folderName: String
        get() {
            return arguments?.getString(EXTRA_FOLDER_NAME) ?: ""
        }

    private val fromScreen: String
        get() = arguments?.getString(EXTRA_FROM_SCREEN) ?: FROM_FOLDER_SELECT


    private var listener: FolderDialogListener? = null
    private val thumbnailURL: String
        get() {
            return arguments?.getString(EXTRA_THUMBNAIL_URL) ?: ""
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { di, keyCode, event ->
            onDialogKey(di, keyCode, event)
        }
        return dialog
    }

    /**
     * Only the release of the back key is consumed, and it goes through dismissOrWarn. Returning
     * true stops further handling of that event. The press and every other key return false.
     */
    private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                dismissOrWarn()
                true
            }

            else -> false
        }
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
        binding.edtName.requestFocus()
        // The keyboard is shown 250 ms later, posted on the field's message queue, not right after
        // requestFocus.
        binding.edtName.postDelayed({
            focusNameInput()
        }, 250L)
    }

    private fun focusNameInput() {
        FragmentKeyboard.showKeyboard(this, binding.edtName)
    }

    private fun setListener(onDialogListener: FolderDialogListener) {
        listener = onDialogListener
    }

    private fun setView() {
        // Exactly one of the placeholder and the loaded image is visible; an empty URL counts as
        // no thumbnail.
        binding.imgEmptyThumbnail.visibility = if (thumbnailURL.isEmpty()) View.VISIBLE else View.GONE
        binding.imgThumbnail.visibility = if (thumbnailURL.isNotEmpty()) View.VISIBLE else View.GONE
        if(thumbnailURL.isNotEmpty()){
            binding.imgThumbnail.setLoadImage(thumbnailURL)
        }
        binding.tvTitle.text = if (folderId == null) "폴더 추가" else "폴더 이름 변경"
        // Only one header button is made visible here, and the other keeps its layout visibility.
        // A fromScreen outside the three constants changes neither.
        when (fromScreen) {
            FROM_FOLDER_SELECT -> {
                binding.btnBack.visibility = View.VISIBLE
            }

            FROM_WISH_LIST_TAB -> {
                binding.btnClose.visibility = View.VISIBLE
            }

            FROM_FOLDER_EDIT -> {
                binding.btnClose.visibility = View.VISIBLE
            }
        }
        binding.btnEdit.text = if (folderId == null) "추가" else "저장"
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                onNameTextChanged(s.toString())
            }

        })
        binding.edtName.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onNameFocusChanged(v, hasFocus)
        }
        // Set after the watcher is attached, so a prefilled name runs through onNameTextChanged.
        // That sets the clear button, text style, error state and confirm button for the initial
        // text.
        binding.edtName.setText(this.folderName)
    }

    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        binding.layoutEdtFolderName.isSelected = hasFocus
    }

    /**
     * The warning is used only in create mode with text in the field. The listener is asked to
     * show a confirmation, and this sheet stays open. Rename mode, or an empty field, dismisses at
     * once. In create mode with text and an unknown fromScreen, nothing happens.
     */
    private fun dismissOrWarn() {
        if (binding.edtName.text.isNotEmpty() && folderId == null) {
            when (fromScreen) {
                FROM_WISH_LIST_TAB -> {
                    listener?.showFolderEditDialog(
                        msg = "폴더 추가가 완료되지 않았어요.\n술킷리스트로 이동할까요?",
                        okBtnText = "술킷리스트로 이동"
                    )
                }

                FROM_FOLDER_SELECT -> {
                    listener?.showFolderEditDialog(
                        msg = "폴더 추가가 완료되지 않았어요.\n폴더 선택으로 이동할까요?",
                        okBtnText = "폴더 선택으로 이동"
                    )
                }

                FROM_FOLDER_EDIT -> {
                    listener?.showFolderEditDialog(
                        msg = "폴더 추가가 완료되지 않았어요.\n폴더 편집으로 이동할까요?",
                        okBtnText = "폴더 편집으로 이동"
                    )
                }
            }
        } else {
            dismiss()
        }
    }

    private fun setViewClickListener() {
        binding.btnBack.setOnSingleClickListener {
            onBackClick(it)
        }
        binding.btnClose.setOnSingleClickListener {
            onCloseClick(it)
        }
        binding.btnClearId.setOnSingleClickListener {
            onClearClick(it)
        }
        binding.btnEdit.setOnSingleClickListener {
            onConfirmClick(it)
        }
    }

    private fun onBackClick(v: View) {
        dismissOrWarn()
    }

    private fun onCloseClick(v: View) {
        dismissOrWarn()
    }

    /**
     * Clearing the field fires the watcher, which hides this button and disables confirm.
     */
    private fun onClearClick(v: View) {
        binding.edtName.text.clear()
    }

    /**
     * Sends the field text as it is; onNameTextChanged enables the button only for 1 to 10
     * characters. This sheet does not dismiss itself here.
     */
    private fun onConfirmClick(v: View) {
        if (folderId == null) {
            listener?.onCreateClick(binding.edtName.text.toString())
        } else {
            listener?.onUpdateClick(folderId!!, binding.edtName.text.toString())
        }
    }

    /**
     * Runs after every edit. With 0 characters, the confirm button is disabled and no error shows.
     * With 1 to 10 characters it is enabled. With 11 or more, for example a 12-character name, the
     * error message and error background appear and the button is disabled.
     */
    private fun onNameTextChanged(s: String) {
        binding.btnClearId.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

        if (s.isEmpty()) {
            binding.edtName.setTextAppearance(R.style.Factoree_B_12_2)
        } else {
            binding.edtName.setTextAppearance(R.style.Factoree_M_14_2)
        }

        if (s.length > 10) {
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.layoutEdtFolderName.setBackgroundResource(R.drawable.bg_edittext_error)
        }else{
            // INVISIBLE rather than GONE, so the error line keeps its space and the layout does
            // not shift when it appears.
            binding.tvErrorMessage.visibility = View.INVISIBLE
            binding.layoutEdtFolderName.setBackgroundResource(R.drawable.selector_product_detail_folder_name)
        }

        // Together with the check above, this gives three ranges: 0, 1 to 10, and 11 or more.
        if (s.isNotEmpty() && s.length < 11) {
            binding.btnEdit.isEnabled = true
            binding.btnEdit.setBackgroundResource(R.drawable.btn_primary_enable)
            binding.btnEdit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.maxWhite
                )
            )
        } else {
            binding.btnEdit.isEnabled = false
            binding.btnEdit.setBackgroundResource(R.drawable.btn_ok_disable)
            binding.btnEdit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.maxWhite
                )
            )
        }
    }
}
