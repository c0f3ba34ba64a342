/*
 * Holds a chosen photo's preview image and cancel button from review_gallery_selected_item;
 * construction throws if either id is absent.
 */
package ok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import shaker.bar.com.R

/** Views of R.layout.review_gallery_selected_item. */
class ReviewGallerySelectedItemBinding(val root: View) {
    val imgSelected: ImageView = ViewCompat.requireViewById(root, R.id.imgSelected)
    val btnCancel: View = ViewCompat.requireViewById(root, R.id.btnCancel)

    companion object {
        // Inflates the layout and wraps it in one step.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReviewGallerySelectedItemBinding(inflater.inflate(R.layout.review_gallery_selected_item, parent, attach))
    }
}
