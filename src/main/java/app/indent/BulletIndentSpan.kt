package app.indent

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan

/** Lines that wrap after a line starting with a bullet marker are indented past the marker. */
class BulletIndentSpan(private val markers: List<String> = listOf("•", "-")) : MetricAffectingSpan(), LeadingMarginSpan {
    private var indent = 0

    override fun getLeadingMargin(first: Boolean): Int = if (first) 0 else indent

    // Layout measures the text with the view's paint before it breaks lines, so lines break past the widest marker;
    // drawing then indents each paragraph by its own marker.
    override fun updateMeasureState(p: TextPaint) {
        indent = (markers.maxOfOrNull { p.measureText("$it ") } ?: 0f).toInt()
    }

    override fun updateDrawState(tp: TextPaint) {}

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (!first) return
        val line = text.subSequence(start, end).toString().trimStart()
        val marker = markers.firstOrNull { line.startsWith(it) }
        indent = if (marker != null) p.measureText("$marker ").toInt() else 0
    }
}
