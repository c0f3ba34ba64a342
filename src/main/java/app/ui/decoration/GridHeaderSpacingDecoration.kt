/*
 * Adds spacing around the cells of a RecyclerView grid, with an optional full-width header. When
 * `hasHeader` is set, position 0 is treated as the header and the rest are shifted down by one
 * before columns and rows are worked out. Both paths apply the same rules. Outer columns get
 * `sideOffset` on their outer edge and `innerSpacing` inward, and middle columns get half of
 * `innerSpacing` on each side. The first row gets `topOffset` and the last row gets
 * `bottomOffset`, with half of `rowSpacing` between rows.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridHeaderSpacingDecoration(
    private val spanCount: Int,
    private val topOffset: Int,
    private val bottomOffset: Int,
    private val sideOffset: Int,
    private val innerSpacing: Int,
    private val rowSpacing: Int,
    private val hasHeader: Boolean,
) : RecyclerView.ItemDecoration() {

    private fun applyHeaderOffsets(outRect: Rect, position: Int, itemCount: Int) {
        // The header has no side insets, only the top offset. Its bottom is left untouched.
        if (position == 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = topOffset
        } else {
            // Removes the header from the count so that columns start at the first grid item.
            val gridPosition = position - 1
            val column = gridPosition % spanCount

            // With `spanCount` 1, column 0 is also the last column, but this first branch wins:
            // left gets `sideOffset` and right gets `innerSpacing`.
            if (column == 0) {
                outRect.left = sideOffset
                outRect.right = innerSpacing
            } else if (column == spanCount - 1) {
                outRect.left = innerSpacing
                outRect.right = sideOffset
            } else {
                outRect.left = innerSpacing / 2
                outRect.right = innerSpacing / 2
            }

            if (gridPosition < spanCount) {
                outRect.top = topOffset
            } else {
                outRect.top = rowSpacing / 2
            }

            // `itemCount - 2` is the grid index of the last item. Example: 8 items and 3 spans
            // give grid indices 0 to 6. The last row is 6 / 3 = 2, so only grid index 6 gets
            // `bottomOffset`.
            if (gridPosition / spanCount == (itemCount - 2) / spanCount) {
                outRect.bottom = bottomOffset
            } else {
                outRect.bottom = rowSpacing / 2
            }
        }
    }

    private fun applyGridOffsets(outRect: Rect, position: Int, itemCount: Int) {
        val column = position % spanCount

        if (column == 0) {
            outRect.left = sideOffset
            outRect.right = innerSpacing
        } else if (column == spanCount - 1) {
            outRect.left = innerSpacing
            outRect.right = sideOffset
        } else {
            outRect.left = innerSpacing / 2
            outRect.right = innerSpacing / 2
        }

        if (position < spanCount) {
            outRect.top = topOffset
        } else {
            outRect.top = rowSpacing / 2
        }

        if (position / spanCount == (itemCount - 1) / spanCount) {
            outRect.bottom = bottomOffset
        } else {
            outRect.bottom = rowSpacing / 2
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter there is no item count, so no offsets are set.
        val itemCount = parent.adapter?.itemCount ?: return

        if (position == RecyclerView.NO_POSITION) return

        if (hasHeader) {
            applyHeaderOffsets(outRect, position, itemCount)
        } else {
            applyGridOffsets(outRect, position, itemCount)
        }
    }
}
