/*
 * Adds horizontal spacing to items of a list that scrolls sideways. The first item gets
 * `startOffset` on its left and the last item gets `endOffset` on its right. All other sides get
 * `spacing`.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
    private val startOffset: Int,
    private val spacing: Int,
    private val endOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager ?: return

        // Vertically scrolling lists get no offsets from this decoration.
        if (layoutManager.canScrollHorizontally()) {
            // A single item matches position 0 first, so it gets `startOffset` on the left and
            // `spacing` on the right, never `endOffset`. `itemCount` comes from the layout state,
            // not from the adapter.
            when (position) {
                0 -> {
                    outRect.left = startOffset
                    outRect.right = spacing
                }
                itemCount - 1 -> {
                    outRect.left = spacing
                    outRect.right = endOffset
                }
                else -> {
                    outRect.right = spacing
                    outRect.left = spacing
                }
            }
        }
    }
}
