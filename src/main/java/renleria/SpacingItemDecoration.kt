package renleria

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing along the scroll direction: left/top before the first item, middle between items,
 * right/bottom after the last. Items before startPosition (headers) get none.
 */
class SpacingItemDecoration(
    private val left: Int,
    private val middle: Int,
    private val right: Int,
    private val startPosition: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < startPosition) return
        val first = if (position == startPosition) left else 0
        val last = if (position == state.itemCount - 1) right else middle
        if (parent.layoutManager?.canScrollHorizontally() == true) {
            outRect.left = first
            outRect.right = last
        } else {
            outRect.top = first
            outRect.bottom = last
        }
    }
}
