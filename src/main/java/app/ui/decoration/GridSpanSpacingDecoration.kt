/*
 * Sets spacing for cells of a GridLayoutManager. It uses the span lookup to find each item's span
 * index and size. Every cell starts with the top and bottom offsets. Cells touching either outer
 * edge get `edgeOffset` on both sides, and the rest get `innerOffset`. Later steps override single
 * sides for the last row and the last column.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanSpacingDecoration(
    private val spanCount: Int,
    private val topOffset: Int,
    private val bottomOffset: Int,
    private val edgeOffset: Int,
    private val innerOffset: Int,
    private val rowSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only grids are handled. Any other layout manager leaves the offsets unchanged.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        val spanSize = layoutManager.spanSizeLookup
        val currentSpanIndex = spanSize.getSpanIndex(position, spanCount)
        val currentSpanSize = spanSize.getSpanSize(position)
        // True when the item starts in the first span or ends at the last span.
        val isFullSpan = currentSpanIndex == 0 || (currentSpanIndex + currentSpanSize) == spanCount

        outRect.set(0, topOffset, 0, bottomOffset)

        if (isFullSpan) {
            outRect.left = edgeOffset
            outRect.right = edgeOffset
        } else {
            outRect.left = innerOffset
            outRect.right = innerOffset
        }

        val totalItemCount = parent.adapter?.itemCount ?: 0
        // 7 items and 3 spans give 6, so only position 6 matches. With 6 items in a vertical grid the
        // start is 3, so positions 3 to 5 match; a horizontal grid's spans are its rows, so 6 gives 6.
        val lastRowStartIndex = totalItemCount - (totalItemCount % spanCount).let {
            if (it == 0 && layoutManager.orientation == RecyclerView.VERTICAL) spanCount else it
        }

        // The last row gets no bottom inset.
        if (position >= lastRowStartIndex) {
            outRect.bottom = 0
        }

        if (currentSpanIndex == spanCount - 1) {
            outRect.right = edgeOffset
        }

        if (currentSpanIndex == 0) {
            outRect.left = edgeOffset
        }

        // These steps run in order and override the edge values set above. In the last row, a cell
        // that is not in the last column gets `innerOffset` on its right again. A last-column cell
        // outside the last row has `bottomOffset` replaced by `rowSpacing`.
        if (spanCount > 1) {
            val isLastRow = position >= lastRowStartIndex
            val isLastColumn = currentSpanIndex == spanCount - 1

            if (isLastRow && !isLastColumn) {
                outRect.right = innerOffset
            }

            if (isLastRow && isLastColumn) {
                outRect.right = edgeOffset
            }

            if (!isLastRow && isLastColumn) {
                outRect.bottom = rowSpacing
            }
        }
    }
}
