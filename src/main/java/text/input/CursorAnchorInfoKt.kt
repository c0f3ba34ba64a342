package text.input

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Resets the [CursorAnchorInfo.Builder], fills it with the given input state and builds a
 * [CursorAnchorInfo]. The result includes the selection range and, when requested, the insertion
 * marker, the composing text with its character bounds, the editor bounds and the visible line
 * bounds.
 *
 * @param sequence text of the text field
 * @param selection current selection range
 * @param composition current composition range, or null if there is none
 * @param layoutResult layout result of the text laid out on screen required to get the line box
 * information and other individual character positions.
 * @param matrix transform from the text field to the root of the view hierarchy.
 * @param visibleBounds bounds used to decide which parts of the text are visible.
 * @param editorBounds bounds of the text field editor.
 * @param includeInsertionMarker Whether to provide information about the insertion point, i.e.,
 * the location of the cursor.
 * @param includeComposingText Whether to provide the composing text and the bounding boxes of the
 * composing characters.
 * @param includeEditorBounds Whether to provide information about the bounding box of the text
 * field (API 33 and above).
 * @param includeVisibleLineBounds Whether to provide information about the bounding boxes of the
 * visible lines (API 34 and above).
 */
fun CursorAnchorInfo.Builder.build(
    sequence: CharSequence,
    selection: TextRange,
    composition: TextRange?,
    layoutResult: TextLayoutResult,
    matrix: Matrix,
    visibleBounds: Rect,
    editorBounds: Rect,
    includeInsertionMarker: Boolean = true,
    includeComposingText: Boolean = true,
    includeEditorBounds: Boolean = true,
    includeVisibleLineBounds: Boolean = true
): CursorAnchorInfo {
    // Clears everything from the previous build, so no stale bounds or flags carry over.
    reset()
    setMatrix(matrix)
    // min and max order a reversed selection, and the insertion marker sits at its lower end.
    val selectionStart = selection.min
    setSelectionRange(selectionStart, selection.max)
    if (includeInsertionMarker) {
        addInsertionMarker(selectionStart, layoutResult, visibleBounds)
    }
    if (includeComposingText) {
        // -1 stands in for no composition, and the check below then skips it.
        val compositionStart = composition?.min ?: -1
        val compositionEnd = composition?.max ?: -1
        // An empty or absent composition adds no composing text or character bounds. For example,
        // composition 3..7 sends chars 3 to 6 with 4 bounds.
        if (compositionStart >= 0 && compositionStart < compositionEnd) {
            setComposingText(compositionStart, sequence.subSequence(compositionStart, compositionEnd))
            addCharacterBounds(compositionStart, compositionEnd, layoutResult, visibleBounds)
        }
    }
    val sdkInt = Build.VERSION.SDK_INT
    // Editor bounds are sent only on API 33 and above, and visible line bounds only on API 34 and
    // above.
    if (sdkInt >= 33 && includeEditorBounds) {
        EditorBoundsHelper.setEditorBoundsInfo(this, editorBounds)
    }
    if (sdkInt >= 34 && includeVisibleLineBounds) {
        VisibleLineBoundsHelper.addVisibleLineBounds(this, layoutResult, visibleBounds)
    }
    return build()
}

private fun CursorAnchorInfo.Builder.addCharacterBounds(
    startOffset: Int,
    endOffset: Int,
    layoutResult: TextLayoutResult,
    visibleBounds: Rect
): CursorAnchorInfo.Builder {
    // Four values (left, top, right, bottom) per character.
    val charBoundsReuseArray = FloatArray((endOffset - startOffset) * 4)
    layoutResult.multiParagraph.fillBoundingBoxes(
        TextRange(startOffset, endOffset),
        charBoundsReuseArray,
        0
    )
    (startOffset until endOffset).forEach { offset ->
        val index = (offset - startOffset) * 4

        val charRect = Rect(
            charBoundsReuseArray[index],
            charBoundsReuseArray[index + 1],
            charBoundsReuseArray[index + 2],
            charBoundsReuseArray[index + 3]
        )

        var flags = 0

        // Any overlap with the visible area marks the char as visible.
        if (visibleBounds.overlaps(charRect)) {
            flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
        }

        // If either corner falls outside, the char is also marked invisible, so a partly clipped
        // char carries both flags.
        val hasInvisible =
            !RectHelper.containsInclusive(visibleBounds, charRect.left, charRect.top) ||
                    !RectHelper.containsInclusive(visibleBounds, charRect.right, charRect.bottom)
        if (hasInvisible) {
            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
        }

        // Direction is checked per char, so mixed-direction text gets per-char RTL flags.
        val isTextRtl = layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl
        if (isTextRtl) {
            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
        }

        addCharacterBounds(
            offset,
            charRect.left,
            charRect.top,
            charRect.right,
            charRect.bottom,
            flags
        )
    }
    return this
}

private fun CursorAnchorInfo.Builder.addInsertionMarker(
    offset: Int,
    layoutResult: TextLayoutResult,
    visibleBounds: Rect
): CursorAnchorInfo.Builder {
    // No insertion marker for a negative offset.
    if (offset < 0) {
        return this
    }
    val cursorRect = layoutResult.getCursorRect(offset)

    // Keep the cursor x position within the width of the laid out text.
    val x = cursorRect.left.coerceIn(0f, layoutResult.size.width.toFloat())
    val cursorLeft = x

    // Visibility is tested at the cursor's top and bottom ends, both inclusive.
    val isStartHandleVisible =
        RectHelper.containsInclusive(visibleBounds, cursorLeft, cursorRect.top)
    val isEndHandleVisible =
        RectHelper.containsInclusive(visibleBounds, cursorLeft, cursorRect.bottom)

    val isTextRtl = layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl

    var flags = 0
    if (isStartHandleVisible || isEndHandleVisible) {
        flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
    }

    // If only one end is visible, the marker carries both flags.
    if (!isStartHandleVisible || !isEndHandleVisible) {
        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
    }

    if (isTextRtl) {
        flags = flags or CursorAnchorInfo.FLAG_IS_RTL
    }

    // The cursor bottom is passed as both the baseline and the line bottom.
    setInsertionMarkerLocation(
        cursorLeft,
        cursorRect.top,
        cursorRect.bottom,
        cursorRect.bottom,
        flags
    )

    return this
}
