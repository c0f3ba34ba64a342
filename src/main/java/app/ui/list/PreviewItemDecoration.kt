package app.ui.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets each page by width + margin on both sides, so a width-wide slice of each neighbour shows. */
class PreviewItemDecoration(private val width: Int, private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = width + margin
        outRect.right = width + margin
    }
}
