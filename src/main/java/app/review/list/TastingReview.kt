/*
 * Renders a user's tasting review card: a rounded grey panel with aroma, taste and finish note
 * rows, then a two-column grid of bars for body, tannin, sweetness and acidity.
 * TastingReviewComponent lays out the panel and hands the note to NoteSections and the taste to
 * TasteBars. Each bar is a FeatureSlider whose Canvas calls drawSlider to paint the track, the
 * fill and the step ticks. A null or empty input makes its section draw nothing.
 */
package app.review.list

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.domain.model.review.TastingNote
import shaker.bar.com.domain.model.review.TastingNoteElement
import shaker.bar.com.domain.model.review.WineTaste

// ===================== Core UI =====================

@Composable
fun FeatureSlider(
    value: Int?,
    label: String,
    modifier: Modifier = Modifier,
    max: Int = 5
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        Text(text = label, color = ColorPalette.gray800, style = PretendardTypography.body2_600)
        Spacer(modifier = Modifier.size(8.dp))
        // The canvas takes all the width left after the label and the 8dp gap, and drawSlider
        // scales the track to that width.
        Canvas(
            modifier = Modifier
                .weight(1f),
            onDraw = { drawSlider(value, max) }
        )
    }
}

@Composable
fun TastingReviewComponent(
    userName: String,
    note: TastingNote?,
    taste: WineTaste?,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(text = "$userName 님의 테이스팅 리뷰", color = ColorPalette.gray800, style = PretendardTypography.body2_600)
        Spacer(modifier = Modifier.size(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.gray100)
                .padding(16.dp),
        ) {
            NoteSections(note)
            // The divider appears only when both sections can exist, so it never sits above or
            // below an empty area.
            if (note != null && taste != null) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 12.dp),
                    color = ColorPalette.gray300
                )
            }
            TasteBars(taste)
        }
    }
}

// ===================== Drawing =====================

private fun DrawScope.drawSlider(value: Int?, max: Int) {
    val stroke = 6.dp.toPx()
    val tickW = 2.dp.toPx()
    val tickH = 2.dp.toPx()

    // The track is inset by half the stroke width at each end so the round caps stay inside the
    // canvas.
    val startX = stroke / 2
    val endX = size.width - (stroke / 2)
    val y = size.height / 2f
    val track = endX - startX

    // A null value counts as 0, and the fraction is clamped to 0..1, so a value above max fills
    // the whole track. For example, value 3 with max 5 gives 0.6, ending the fill 60% along the
    // track.
    val fill = ((value ?: 0).toFloat() / max.toFloat()).coerceIn(0f, 1f)
    val fillEndX = startX + fill * track

    // Track
    drawLine(ColorPalette.gray300, Offset(startX, y), Offset(endX, y), stroke, cap = StrokeCap.Round)
    // Fill
    if ((value ?: 0) > 0) drawLine(ColorPalette.orange400, Offset(startX, y), Offset(fillEndX, y), stroke, cap = StrokeCap.Round)
    // Steps: ticks are drawn only below the current value
    val step = track / max.toFloat()
    // This loop visits the max - 1 inner step positions. With max 5 there are four, at 1/5 to 4/5
    // of the track; the ends get no tick.
    repeat(max - 1) { i ->
        val x = startX + (i + 1) * step
        // Ticks at least one pixel inside the fill get the lighter orange. Any other position gets
        // Color.Unspecified.
        val c = if (x <= fillEndX - 1) Color(0xFFFE9F73) else Color.Unspecified
        // Only steps below the value get a tick, so value 3 draws ticks at steps 1 and 2, both
        // inside the filled part.
        if (i + 1 < (value ?: 0)) {
            drawLine(c, Offset(x, y - tickH / 2), Offset(x, y + tickH / 2), tickW, cap = StrokeCap.Round)
        }
    }
}

// ===================== Sections =====================

@Composable
private fun NoteSections(note: TastingNote?) {
    // With a null note the section draws nothing.
    note ?: return
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        NoteRow("Aroma 향", note.aroma)
        NoteRow("Taste 맛", note.taste)
        NoteRow("Finish 여운", note.finish)
    }
}

@Composable
private fun NoteRow(label: String, list: List<TastingNoteElement>?, modifier: Modifier = Modifier) {
    // A null or empty list skips the whole row, so no label appears without entries.
    if (list.isNullOrEmpty()) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 80dp label width lines up the entry text of every row in one column.
        Text(
            text = label,
            color = ColorPalette.gray600,
            style = PretendardTypography.body2_400,
            modifier = Modifier.width(80.dp)
        )
        Text(
            text = list.joinToString(", ") { it.name },
            color = ColorPalette.gray900,
            style = PretendardTypography.body2_400
        )
    }
}

@Composable
private fun TasteBars(taste: WineTaste?) {
    taste ?: return

    // Bars keep this fixed order, and a null attribute is left out rather than shown as zero.
    val items: List<Pair<String, Int>> = buildList {
        taste.body?.let { add("바디" to it.toInt()) }
        taste.tannin?.let { add("타닌" to it.toInt()) }
        taste.sweetness?.let { add("당도" to it.toInt()) }
        taste.acidity?.let { add("산미" to it.toInt()) }
    }

    // If all four attributes are null, the section draws nothing.
    if (items.isEmpty()) return

    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Items are grouped into rows of two. Three items give one full row and one row holding a
        // single slider.
        items.chunked(2).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,) {
                row.forEach { (label, value) ->
                    FeatureSlider(value = value, label = label, modifier = Modifier.weight(1f))
                }
                // When a row has only one slider, a spacer with the same weight keeps that slider
                // at half the width, matching the full rows.
                if (row.size < 2) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
