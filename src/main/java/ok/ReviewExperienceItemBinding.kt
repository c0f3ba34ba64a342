/*
 * Plain holder for the review-experience row's three views, found eagerly at construction; no data
 * binding runs.
 */
package ok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import shaker.bar.com.R

/** Views of R.layout.review_experience_item. */
class ReviewExperienceItemBinding(val root: View) {
    /**
     * requireViewById throws if the id is absent, so a layout mismatch fails at construction.
     */
    val layoutContainer: View = ViewCompat.requireViewById(root, R.id.layoutContainer)
    val ivCheck: ImageView = ViewCompat.requireViewById(root, R.id.ivCheck)
    val tvLabel: TextView = ViewCompat.requireViewById(root, R.id.tvLabel)

    companion object {
        // With attach false the caller adds the view, as RecyclerView needs.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReviewExperienceItemBinding(inflater.inflate(R.layout.review_experience_item, parent, attach))
    }
}
