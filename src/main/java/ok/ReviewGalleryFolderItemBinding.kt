/*
 * Holds one gallery folder row's image, name and count views, looked up eagerly; requireViewById
 * throws if the layout lacks one.
 */
package ok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import shaker.bar.com.R

/** Views of R.layout.review_gallery_folder_item. */
class ReviewGalleryFolderItemBinding(val root: View) {
    val imgFolder: ImageView = ViewCompat.requireViewById(root, R.id.imgFolder)
    val tvFolderName: TextView = ViewCompat.requireViewById(root, R.id.tvFolderName)
    val tvFolderCount: TextView = ViewCompat.requireViewById(root, R.id.tvFolderCount)

    companion object {
        // Inflates review_gallery_folder_item under parent, attaching only when attach is true.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReviewGalleryFolderItemBinding(inflater.inflate(R.layout.review_gallery_folder_item, parent, attach))
    }
}
