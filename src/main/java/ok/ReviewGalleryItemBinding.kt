/*
 * Keeps a gallery tile's image, layoutSelectedImage view and tvSelectedNumber text; each lookup
 * throws at construction if its id is missing.
 */
package ok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import shaker.bar.com.R

/** Views of R.layout.review_gallery_item. */
class ReviewGalleryItemBinding(val root: View) {
    val imgItem: ImageView = ViewCompat.requireViewById(root, R.id.imgItem)
    val layoutSelectedImage: View = ViewCompat.requireViewById(root, R.id.layoutSelectedImage)
    val tvSelectedNumber: TextView = ViewCompat.requireViewById(root, R.id.tvSelectedNumber)

    companion object {
        // The parent supplies layout params even when attach is false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReviewGalleryItemBinding(inflater.inflate(R.layout.review_gallery_item, parent, attach))
    }
}
