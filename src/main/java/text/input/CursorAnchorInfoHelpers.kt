package text.input

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.text.TextLayoutResult

internal object RectHelper {
    /** Like Rect.contains, but the right and bottom edges count as inside. */
    fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean =
        x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
}

@RequiresApi(33)
internal object EditorBoundsHelper {
    fun setEditorBoundsInfo(builder: CursorAnchorInfo.Builder, editorBounds: Rect): CursorAnchorInfo.Builder =
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(editorBounds.toAndroidRectF())
                .setHandwritingBounds(editorBounds.toAndroidRectF())
                .build()
        )
}

@RequiresApi(34)
internal object VisibleLineBoundsHelper {
    fun addVisibleLineBounds(
        builder: CursorAnchorInfo.Builder,
        layoutResult: TextLayoutResult,
        visibleBounds: Rect
    ): CursorAnchorInfo.Builder {
        if (!visibleBounds.isEmpty) {
            val firstLine = layoutResult.getLineForVerticalPosition(visibleBounds.top)
            val lastLine = layoutResult.getLineForVerticalPosition(visibleBounds.bottom)
            for (line in firstLine..lastLine) {
                builder.addVisibleLineBounds(
                    layoutResult.getLineLeft(line),
                    layoutResult.getLineTop(line),
                    layoutResult.getLineRight(line),
                    layoutResult.getLineBottom(line)
                )
            }
        }
        return builder
    }
}
