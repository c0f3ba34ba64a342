package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: top before the first item, middle between items, bottom after the last.
 * With a thickness above 0 a divider of that colour is drawn in the middle gap, from startPosition
 * pixels on the left.
 */
class VerticalItemDecoration(
    private val top: Int,
    private val middle: Int,
    private val bottom: Int,
    private val dividerStartPosition: Int,
    private val dividerThickness: Int,
    dividerColor: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) top else middle
        if (position == state.itemCount - 1) outRect.bottom = bottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerThickness <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val y = child.top - (middle - dividerThickness) / 2f
            c.drawRect(dividerStartPosition.toFloat(), y - dividerThickness, parent.width.toFloat(), y, paint)
        }
    }
}
