/*
 * Data binding for the review photo picker. Setting reviewViewModel invalidates the binding and
 * schedules a rebind; executeBindings then observes currentFolder and isSelectFolderView and
 * copies the folder name and list visibility into the views. A later change in either LiveData
 * reaches onFieldChange and triggers the next rebind, provided a lifecycle owner is set.
 */
package ok

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import on.ReviewGalleryViewModel
import shaker.bar.com.R

/** Binds activity_review_gallery: the folder name and the folder list follow the view model. */
class ReviewGalleryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 2) {
    val closeButton: View = ViewCompat.requireViewById(root, R.id.closeButton)
    val folderName: TextView = ViewCompat.requireViewById(root, R.id.folderName)
    val selectedImageRecycler: RecyclerView = ViewCompat.requireViewById(root, R.id.selectedImageRecycler)
    val imageRecycler: RecyclerView = ViewCompat.requireViewById(root, R.id.imageRecycler)
    val selectFolderRecycler: RecyclerView = ViewCompat.requireViewById(root, R.id.selectFolderRecycler)
    val applyGalleryButton: View = ViewCompat.requireViewById(root, R.id.applyGalleryButton)

    var reviewViewModel: ReviewGalleryViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }
    /**
     * Starts true so the first executePendingBindings runs executeBindings.
     */
    private var dirty = true

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        // Returning true makes the base class request a rebind.
        return true
    }

    override fun executeBindings() {
        dirty = false
        // With no view model the views keep their current state.
        val vm = reviewViewModel ?: return
        // Local ids 0 and 1 fit the two slots passed to the base constructor.
        updateLiveDataRegistration(0, vm.currentFolder)
        updateLiveDataRegistration(1, vm.isSelectFolderView)
        folderName.text = vm.currentFolder.value?.folderName
        // Only true shows the list; false or a null value hides it with GONE.
        selectFolderRecycler.visibility = if (vm.isSelectFolderView.value == true) View.VISIBLE else View.GONE
    }
}
