package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shortcut grid laid out in spanCount rows: rows are spacing apart; with bottomSpacing the last
 * row also keeps spacing below it (room for the scroll bar).
 */
class ShortcutSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val bottomSpacing: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val row = position % spanCount
        if (row > 0) outRect.top = spacing
        if (bottomSpacing && row == spanCount - 1) outRect.bottom = spacing
    }
}
