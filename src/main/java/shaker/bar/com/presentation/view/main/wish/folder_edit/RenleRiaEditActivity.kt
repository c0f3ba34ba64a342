/*
 * Shows the user's wish folders in a list where they can be dragged to reorder, edited, deleted or
 * added. Taps and drags go through adapter callbacks and click listeners to the view model. Three
 * view-model flows are collected: errors, the folder list and one-off events that open or close
 * the name bottom sheet or show a toast. Each folder-list emission also sets the activity result,
 * so the caller gets the changed list when the screen finishes. The bottom sheet and drag helper
 * are held in fields that setView and showFolderEditBottomSheet fill and onDestroy clears.
 */
package shaker.bar.com.presentation.view.main.wish.folder_edit

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.ui.binding.FolderListBinding2 as LayoutWishFolderEditBinding
import wishlist.folder.ui.FolderNameDialog
import app.folder.reorder.DragCallback
import app.folder.reorder.FolderListAdapter
import shaker.bar.com.R
import app.wish.RenleRia
import shaker.bar.com.presentation.base.BaseBindingActivity
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditViewModel.BottomSheetEvent
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.startShowAnimation

@AndroidEntryPoint
class RenleRiaEditActivity : BaseBindingActivity<LayoutWishFolderEditBinding>(R.layout.layout_wish_folder_edit),
    GeneratedComponentManagerHolder {
    // The activity component, for Hilt's view model factory: this build has no Hilt bytecode transform.
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Wraps the inherited factory with Hilt's activity factory, so viewModels below can build
     * injected view models through the component manager above.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun getToolbarTitle(): String? = null
    private val viewModel by viewModels<RenleRiaEditViewModel>()
    /**
     * Lazy so the adapter is built on first use in setView, after the activity's member references
     * it captures are available.
     */
    private val folderAdapter by lazy(this::createFolderAdapter)
    private var bottomSheet: FolderNameDialog? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The four callbacks, in order, are drag start from a row, drop with the reordered list, edit
     * of a row and delete of a row.
     */
    private fun createFolderAdapter() = FolderListAdapter(
        ::onDragListener, ::onDropListener, ::onItemEditClick, ::onItemDeleteClick
    )

    // 아이템 드래그 시작
    private fun onDragListener(holder: RecyclerView.ViewHolder) {
        // Does nothing until setView has created the helper, because the field starts as null.
        itemTouchHelper?.startDrag(holder)
    }

    // 드래그 드랍했을 때 변경된 리스트로 업데이트
    private fun onDropListener(folders: List<RenleRia>) {
        // The whole reordered list is handed over, not a moved position, so the view model
        // receives the complete new order.
        viewModel.updateWishFolders(folders)
    }

    private fun onItemDeleteClick(folder: RenleRia) {
        showDeleteFolderDialog(folder)
    }

    private fun onItemEditClick(folder: RenleRia) {
        // Passes the tapped folder, unlike the add and empty buttons, which call the same method
        // with no argument.
        viewModel.showWishEditFolderBottomSheet(folder)
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collect {
                processError(it)
            }
        }
        repeatOnCreated {
            viewModel.folders.collect { folders ->
                binding.apply {
                    // An empty list shows only the empty layout; with 3 folders, the list, divider
                    // and header show and the count text reads 총 3개 폴더.
                    rvFolder.isVisible = folders.isNotEmpty()
                    divider.isVisible = folders.isNotEmpty()
                    layoutHeader.isVisible = folders.isNotEmpty()
                    layoutEmpty.isVisible = folders.isEmpty()
                    tvCount.text = "총 ${folders.size}개 폴더"
                }
                folderAdapter.submitList(folders)

                // Runs on every emission, so the last list seen decides the result. A list that
                // differs from originFolders returns RESULT_OK with the list under
                // arg_wish_folders. Otherwise the result is RESULT_CANCELED, even after edits that
                // restore the original order.
                if (!viewModel.isEqualsList(viewModel.originFolders, folders)) {
                    setResult(RESULT_OK, intent.putParcelableArrayListExtra(
                        "arg_wish_folders", ArrayList(folders)
                    ))
                } else {
                    setResult(RESULT_CANCELED)
                }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collect(::handleEvent)
        }

    }

    /**
     * 폴더 편집 이벤트
     * - 폴더 추가
     * - 폴더 편집
     * - 토스트 메세지 표시
     * - 바텀시트 닫기
     */
    private fun handleEvent(event: BottomSheetEvent) {
        when (event) {
            is BottomSheetEvent.ShowRenleRiaEditBottomSheetDialog -> {
                // The create and update callbacks come from the event. The close-confirmation
                // callback is this activity's own dialog.
                showFolderEditBottomSheet(
                    event.thumbnailURL,
                    event.folderId,
                    event.folderName,
                    event.createFolderClick,
                    event.updateFolderClick,
                    ::showRenleRiaEditCloseDialog
                )
            }
            is BottomSheetEvent.ShowToastMessage -> {
                binding.tvToastMessage.text = event.message
                binding.tvToastMessage.startShowAnimation()
            }

            // Safe-call, so a close event when no sheet was ever shown is ignored.
            BottomSheetEvent.CloseRenleRiaEditBottomSheetDialog -> bottomSheet?.dismiss()
        }
    }

    // region :: 클릭 리스너
    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::onBackClick)
        binding.btnAdd.setOnSingleClickListener(::onAddClick)
        binding.btnEmpty.setOnSingleClickListener(::onEmptyClick)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onAddClick(v: View) {
        viewModel.showWishEditFolderBottomSheet()
    }

    private fun onEmptyClick(v: View) {
        viewModel.showWishEditFolderBottomSheet()
    }

    // endregion :: 클릭 리스너

    // region :: 폴더 삭제
    private fun showDeleteFolderDialog(folder: RenleRia) {
        // Only the positive button deletes. Dismissing the dialog or pressing the negative button
        // leaves the folder in place.
        showDialog(
            title = "폴더를 삭제할까요?",
            description = "폴더를 삭제하면<br>포함 되어있는 상품이 모두 삭제됩니다.",
            negativeButton = "취소",
            positiveButton = "삭제",
            positiveFunction = { deleteFolder(folder) }
        )
    }

    private fun deleteFolder(folder: RenleRia) {
        viewModel.deleteRenleRia(folder)
    }
    // endregion :: 폴더 삭제

    // region :: 폴더 생성, 편집 바텀시트
    private fun showFolderEditBottomSheet(
        thumbnailURL: String,
        folderId: Int?,
        folderName: String,
        onCreateFolderClick: ((String) -> Unit)?,
        onUpdateFolderClick: ((Int, String) -> Unit)?,
        showRenleRiaEditCloseDialog: ((String, String) -> Unit)?
    ) {
        // Each event builds a new dialog and overwrites the field, so later dismiss calls act only
        // on the most recently shown sheet.
        bottomSheet = FolderNameDialog.newInstance(
            thumbnailURL,
            folderId,
            folderName,
            "folderEdit",
            object : FolderNameDialog.FolderDialogListener {
                override fun onCreateClick(folderName: String) {
                    // Null callbacks from the event make the matching dialog action a no-op.
                    onCreateFolderClick?.invoke(folderName)
                }

                override fun onUpdateClick(folderId: Int, folderName: String) {
                    onUpdateFolderClick?.invoke(folderId, folderName)
                }

                override fun showFolderEditDialog(message: String, title: String) {
                    showRenleRiaEditCloseDialog?.invoke(message, title)
                }
            })

        bottomSheet?.show(supportFragmentManager, "RenleRiaEditBottomSheetDialog")
    }

    private fun showRenleRiaEditCloseDialog(content: String, positiveText: String) {
        // The positive button label and the title come from the bottom sheet's request, and
        // confirming closes the sheet.
        binding.root.context.showDialog(
            title = content,
            negativeButton = "취소",
            positiveButton = positiveText,
            positiveFunction = { dismissBottomSheet() }
        )
    }

    private fun dismissBottomSheet() {
        this@RenleRiaEditActivity.bottomSheet?.dismiss()
    }
    // endregion :: 폴더 생성, 편집 바텀시트

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView runs first, so the adapter and drag helper are attached to the RecyclerView
        // before the observers start submitting folder lists.
        setView()
        observeViewModel()
        setClickListeners()
    }

    private fun setView() {
        // DragCallback works on the same adapter instance that the list is submitted to, so drag
        // moves and submitted data use one adapter.
        itemTouchHelper = ItemTouchHelper(DragCallback(folderAdapter))
        itemTouchHelper?.attachToRecyclerView(binding.rvFolder)
        binding.rvFolder.adapter = folderAdapter
    }

    override fun onDestroy() {
        // Drops the references to the dialog and drag helper before the activity is torn down.
        bottomSheet = null
        itemTouchHelper = null
        super.onDestroy()
    }
}
