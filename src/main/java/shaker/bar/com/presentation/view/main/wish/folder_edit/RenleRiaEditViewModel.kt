/*
 * Holds the user's folder list as a StateFlow, fills it once at construction and rewrites it after
 * each successful create, rename, delete or reorder request to the repository. Each edit runs in
 * viewModelScope and, on success, updates foldersState, emits one-shot UI events on eventFlow and
 * fires a tracking call. The two show methods emit a bottom-sheet event that carries a reference
 * to the private create or rename method, so the dialog's confirm action calls back into this
 * class. originFolders keeps the first loaded list so callers can compare it with the edited order
 * through isEqualsList.
 */
package shaker.bar.com.presentation.view.main.wish.folder_edit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.RenleRiaApi
import app.domain.model.BaseViewModel
import app.wish.RenleRia
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditViewModel.BottomSheetEvent.CloseRenleRiaEditBottomSheetDialog
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditViewModel.BottomSheetEvent.ShowToastMessage
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditViewModel.BottomSheetEvent.ShowRenleRiaEditBottomSheetDialog

@HiltViewModel
class RenleRiaEditViewModel @Inject constructor(
    private val renleRiaRepository: RenleRiaApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * One-shot UI events sent to the observing screen through eventFlow.
     */
    sealed class BottomSheetEvent {

        data object CloseRenleRiaEditBottomSheetDialog : BottomSheetEvent()

        /**
         * The create path fills only createFolderClick and leaves folderId null, while the rename
         * path fills folderId, folderName and updateFolderClick.
         */
        data class ShowRenleRiaEditBottomSheetDialog(
            val thumbnailURL: String,
            val folderId: Int? = null,
            val folderName: String = "",
            val createFolderClick: ((resultFolderName: String) -> Unit)? = null,
            val updateFolderClick: ((resultFolderId: Int, resultFolderName: String) -> Unit)? = null,
        ) : BottomSheetEvent()

        data class ShowToastMessage(val message: String) : BottomSheetEvent()
    }

    private val foldersState = MutableStateFlow<List<RenleRia>>(emptyList())
    val folders = foldersState.asStateFlow()

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take each event,
     * and an event emitted while nothing collects is dropped.
     */
    private val mutableEventFlow = MutableSharedFlow<BottomSheetEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()

    /**
     * Assigned only in loadWishFolders, so later creates, renames, deletes and reorders do not
     * change it.
     */
    var originFolders: List<RenleRia> = emptyList()
        private set

    init {
        loadWishFolders()
    }

    private fun loadWishFolders() {
        viewModelScope.launch {
            renleRiaRepository.getWishFolders()
                .success { folders ->
                    originFolders = folders
                    foldersState.emit(folders)
                }
                .failure()
                .collect()
        }
    }

    fun updateWishFolders(folders: List<RenleRia>) {
        viewModelScope.launch {
            // The new order is published before the request is sent, so the list shows it at once;
            // toMutableList stores a copy rather than the caller's list.
            foldersState.update { folders.toMutableList() }
            // Only ids are sent, in list order; folders with ids 3, 1, 2 send [3, 1, 2].
            renleRiaRepository.patchRenleRiaOrder(folders.map { it.id })
                .success { trackEventUseCase.wishListFolderSaveCompleteEvent() }
                .failure()
                .collect()
        }
    }

    /**
     * Order matters and elements are compared with RenleRia equality, so [a, b] against [b, a]
     * is false, and two empty lists are equal.
     */
    fun isEqualsList(list1: List<RenleRia>, list2: List<RenleRia>): Boolean {
        if (list1.size != list2.size) return false

        // zip stops at the shorter list, so without the size check [a] against [a, b] would pass.
        return list1.zip(list2).all { it.first == it.second }
    }

    private fun createRenleRia(folderName: String) {
        viewModelScope.launch {
            renleRiaRepository.postRenleRia(folderName)
                .success { newFolder ->
                    val newFolders = foldersState.value.toMutableList()
                    // Index 0 puts the new folder at the top of the list.
                    newFolders.add(0, newFolder)
                    foldersState.emit(newFolders)
                    // The dialog-close event is emitted before the toast, and each emit waits for
                    // collectors before the next runs.
                    mutableEventFlow.emit(CloseRenleRiaEditBottomSheetDialog)
                    mutableEventFlow.emit(ShowToastMessage("‘${newFolder.name}’ 폴더가 추가되었습니다."))
                    trackEventUseCase.wishListFolderAddCompleteEvent("술킷리스트 폴더 편집")
                }
                .failure()
                .collect()
        }
    }

    private fun updateRenleRia(folderId: Int, newFolderName: String) {
        viewModelScope.launch {
            renleRiaRepository.patchRenleRia(folderId, newFolderName)
                .success { updateFolder ->
                    foldersState.update { folders ->
                        folders.map { folder ->
                            if (folder.id == updateFolder.id) {
                                updateFolder
                            } else {
                                folder
                            }
                        }
                    }
                    mutableEventFlow.emit(CloseRenleRiaEditBottomSheetDialog)
                    // The toast shows the name the user typed, not the name on the returned
                    // folder.
                    mutableEventFlow.emit(ShowToastMessage("‘${newFolderName}’으로 폴더명이 변경되었습니다."))
                    trackEventUseCase.wishListFolderEditChangeCompleteEvent()
                }
                .failure()
                .collect()
        }
    }

    fun deleteRenleRia(renleRia: RenleRia) {
        viewModelScope.launch {
            renleRiaRepository.deleteRenleRia(renleRia.id)
                .success {
                    // Removes the first element equal to renleRia, so the passed object must
                    // still match the stored one field for field.
                    val newFolders = foldersState.value - renleRia
                    foldersState.emit(newFolders)
                    mutableEventFlow.emit(ShowToastMessage("‘${renleRia.name}’ 폴더가 삭제되었습니다."))
                    trackEventUseCase.wishListFolderEditDeleteCompleteEvent()
                }
                .failure()
                .collect()
        }
    }

    /**
     * Create mode: empty thumbnail, no folderId or name, and the callback bound to createRenleRia.
     */
    fun showWishEditFolderBottomSheet() {
        viewModelScope.launch {
            mutableEventFlow.emit(
                ShowRenleRiaEditBottomSheetDialog(
                    thumbnailURL = "",
                    createFolderClick = ::createRenleRia
                )
            )
        }
    }

    /**
     * Edit mode: the dialog is filled with this folder's thumbnail, id and name, and its confirm
     * goes to updateRenleRia.
     */
    fun showWishEditFolderBottomSheet(renleRia: RenleRia) {
        viewModelScope.launch {
            mutableEventFlow.emit(
                ShowRenleRiaEditBottomSheetDialog(
                    thumbnailURL = renleRia.thumbnailURL,
                    folderId = renleRia.id,
                    folderName = renleRia.name,
                    updateFolderClick = ::updateRenleRia
                )
            )
        }
    }
}
