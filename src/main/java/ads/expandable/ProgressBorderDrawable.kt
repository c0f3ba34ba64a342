/*
 * Draws a rounded-rectangle outline that is only partly stroked, with the stroked share set
 * through setProgress from 0 to 1. Each draw rebuilds the path, measures its length and uses a
 * dash effect to show only its first part.
 */
package ads.expandable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import annotations.GeneratedAnnotation

class ProgressBorderDrawable(
    private val color: Int,
    private val strokeWidth: Float,
    private val cornerRadius: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressBorderDrawable.strokeWidth
        color = this@ProgressBorderDrawable.color
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private var progress = 0f

    override fun draw(canvas: Canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the drawable's bounds.
        val inset = strokeWidth / 2
        val rect = RectF(bounds)
        rect.inset(inset, inset)

        // Construct the rounded rectangle path
        val path = Path()
        // The path starts at the middle of the right edge, runs down, along the bottom, up the
        // left side and across the top back to the start, so the stroke grows clockwise on screen.
        path.moveTo(rect.right, rect.centerY())
        path.lineTo(rect.right, rect.bottom - cornerRadius)
        path.arcTo(
            RectF(
                rect.right - cornerRadius * 2,
                rect.bottom - cornerRadius * 2,
                rect.right,
                rect.bottom
            ),
            0f,
            90f
        )
        path.lineTo(rect.left + cornerRadius, rect.bottom)
        path.arcTo(
            RectF(
                rect.left,
                rect.bottom - cornerRadius * 2,
                rect.left + cornerRadius * 2,
                rect.bottom
            ),
            90f,
            90f
        )
        path.lineTo(rect.left, rect.top + cornerRadius)
        path.arcTo(
            RectF(
                rect.left,
                rect.top,
                rect.left + cornerRadius * 2,
                rect.top + cornerRadius * 2
            ),
            180f,
            90f
        )
        path.lineTo(rect.right - cornerRadius, rect.top)
        path.arcTo(
            RectF(
                rect.right - cornerRadius * 2,
                rect.top,
                rect.right,
                rect.top + cornerRadius * 2
            ),
            270f,
            90f
        )
        path.lineTo(rect.right, rect.centerY())

        // Use PathMeasure to get the length of the path
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length

        // Calculate the dash offset based on the progress
        val dashOffset = (1 - progress) * pathLength

        // Apply the dash effect
        paint.pathEffect = DashPathEffect(floatArrayOf(pathLength, pathLength), dashOffset)

        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Unlike setAlpha, this does not call invalidateSelf, so the change appears at the next
        // redraw.
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    @GeneratedAnnotation
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }
}
