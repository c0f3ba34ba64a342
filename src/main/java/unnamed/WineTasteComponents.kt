/*
 * Builds a rounded gray card of four wine-taste sliders. Each slider can show the user's chosen
 * value and an optional reference marker. WineTasteStatelessComponent holds no state: it passes
 * each selected value, reference value and change callback to its FeatureSlider. FeatureSlider
 * turns horizontal drags into whole-number steps and sends them back through the callback. It then
 * draws the track, ticks, marker and thumb on a Canvas from whatever value the caller passes in
 * next. The preview keeps the four values in remembered state so that dragging updates them.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R
import kotlin.math.roundToInt

/**
 * Card with a header row and four FeatureSlider rows in a fixed order, spaced 8dp apart. No
 * maxValue is passed, so every slider uses FeatureSlider's default of 5.
 */
@Composable
fun WineTasteStatelessComponent(
    bodyReferenceValue: Int?,
    tanninReferenceValue: Int?,
    sweetnessReferenceValue: Int?,
    acidReferenceValue: Int?,
    selectedBodyValue: Int?,
    selectedTanninValue: Int?,
    selectedSweetnessValue: Int?,
    selectedAcidValue: Int?,
    onBodyValueChange: (Int) -> Unit,
    onTanninValueChange: (Int) -> Unit,
    onSweetnessValueChange: (Int) -> Unit,
    onAcidValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // True if at least one reference value is non-null. A single reference is enough to show the
    // header badge, even if the other sliders have no marker.
    val hasReferenceValue = bodyReferenceValue != null ||
            tanninReferenceValue != null ||
            sweetnessReferenceValue != null ||
            acidReferenceValue != null

    // The clip comes before the background, so the gray fill is cut to the 12dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color = ColorPalette.gray100)
            .padding(top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = "특징",
                color = ColorPalette.gray950,
                style = PretendardTypography.body1_600,
            )

            // The icon-and-text badge is only composed when some reference exists. Otherwise the
            // header row holds just the title.
            if (hasReferenceValue) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_token_20_thunder),
                        contentDescription = null,
                        modifier = Modifier
                            .size(10.dp),
                        tint = ColorPalette.gray600,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "예시몰 기준",
                        color = ColorPalette.gray600,
                        style = PretendardTypography.body2_400,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        FeatureSlider(
            label = "바디",
            value = selectedBodyValue,
            onValueChange = onBodyValueChange,
            marker = bodyReferenceValue,
            modifier = Modifier.padding(start = 16.dp, end = 20.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        FeatureSlider(
            label = "타닌",
            value = selectedTanninValue,
            onValueChange = onTanninValueChange,
            marker = tanninReferenceValue,
            modifier = Modifier.padding(start = 16.dp, end = 20.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        FeatureSlider(
            label = "당도",
            value = selectedSweetnessValue,
            onValueChange = onSweetnessValueChange,
            marker = sweetnessReferenceValue,
            modifier = Modifier.padding(start = 16.dp, end = 20.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        FeatureSlider(
            label = "산미",
            value = selectedAcidValue,
            onValueChange = onAcidValueChange,
            marker = acidReferenceValue,
            modifier = Modifier.padding(start = 16.dp, end = 20.dp),
        )
    }
}

/**
 * Horizontal step slider for values 0..maxValue. The caller owns the value: a drag only calls
 * onValueChange, and the thumb moves once a new value is passed back in. A null value is drawn the
 * same as 0. marker, when set, draws a fixed reference shape at that step.
 */
@Composable
fun FeatureSlider(
    label: String,
    value: Int?,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxValue: Int = 5,
    marker: Int? = null,
) {
    // pointerInput below is keyed only on maxValue, so its gesture coroutine is not restarted when
    // the callback changes. Reading this holder gets the latest lambda instead of the one captured
    // when the gesture began.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.width(54.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = label,
                color = ColorPalette.gray900,
                style = PretendardTypography.body2_600,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The 20dp fixed width keeps the track's start in place whether the number is shown or
            // not. Null and 0 both give an empty string, so only values above 0 appear.
            Text(
                modifier = Modifier.width(20.dp),
                text = value?.takeIf { it > 0 }?.toString().orEmpty(),
                color = ColorPalette.orange500,
                style = PretendardTypography.body2_600,
                textAlign = TextAlign.Start,
            )
        }

        Canvas(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .pointerInput(maxValue) {
                    // Snaps the drag position to the nearest step on the track
                    detectHorizontalDragGestures { change, _ ->
                        val inset = 14.dp.toPx()
                        // The usable track excludes a 14dp inset at each end, matching the drawing
                        // code, so drag steps line up with the drawn ticks.
                        val sliderWidth = size.width.toFloat() - inset * 2
                        val touchX = (change.position.x - inset).coerceIn(0f, sliderWidth)
                        val step = sliderWidth / maxValue
                        // The result is always between 0 and maxValue. For example, with an inset
                        // of 14px and a width of 128px: sliderWidth is 100 and step is 20. A touch
                        // at x=55 gives touchX 41, 41/20 = 2.05, and so 2. The callback runs on
                        // every drag movement, so it can receive the same value many times in a
                        // row.
                        currentOnValueChange.value((touchX / step).roundToInt())
                    }
                },
        ) {
            val sliderWidth = size.width
            val centerY = size.height / 2f
            val currentValue = value ?: 0
            val progress = currentValue.toFloat() / maxValue
            // Thumb centre. With progress 0 it sits at the track start, and with progress 1 (value
            // == maxValue) it sits at the track end.
            val dotX = 14.dp.toPx() + (sliderWidth - 14.dp.toPx() * 2) * progress
            val trackStartX = 14.dp.toPx()
            val trackEndX = sliderWidth - 14.dp.toPx()
            // Also used as the stroke width for both track lines, so the track is 10dp thick.
            val markerRadius = 10.dp.toPx()
            val tickHeight = 4.dp.toPx()
            val tickStroke = 2.dp.toPx()
            val sliderBackground = ColorPalette.gray300

            drawLine(
                color = sliderBackground,
                start = Offset(trackStartX, centerY),
                end = Offset(trackEndX, centerY),
                strokeWidth = markerRadius,
                cap = StrokeCap.Round,
            )

            // The orange fill is drawn only for a positive value, so a null or 0 value shows only
            // the gray track.
            if (currentValue > 0) {
                drawLine(
                    color = ColorPalette.orange500,
                    start = Offset(trackStartX, centerY),
                    end = Offset(dotX, centerY),
                    strokeWidth = markerRadius,
                    cap = StrokeCap.Round,
                )
            }

            // Uses the same span and step as the drag handler. With maxValue 5 this draws 4
            // interior ticks, at steps 1 to 4, and none at the two ends.
            val tickStep = (sliderWidth - trackStartX * 2) / maxValue
            for (index in 1 until maxValue) {
                val tickX = trackStartX + tickStep * index
                drawLine(
                    color = if (tickX <= dotX) Color(0xFFFE9F73) else Color.Unspecified,
                    start = Offset(tickX, centerY - tickHeight / 2),
                    end = Offset(tickX, centerY + tickHeight / 2),
                    strokeWidth = tickStroke,
                    cap = StrokeCap.Round,
                )
            }

            // Reference marker: a small downward-pointing rounded triangle above the track
            marker?.let { referenceValue ->
                val markerX = trackStartX + (sliderWidth - trackStartX * 2) * (referenceValue.toFloat() / maxValue)
                // The marker path is written in a 10-unit box and scaled so that one unit equals
                // one dp.
                val markerSize = 10.dp.toPx()
                val markerScale = markerSize / 10f
                // Moves the box left by half its width, so its centre column lies on markerX.
                val offsetX = markerX - 5f * markerScale
                // These y coordinates are measured from the canvas top, not from centerY. The path
                // spans y 1.834 to 8.788 units, so after this shift it runs from about 3.2 units
                // above the top edge to about 3.8 units below it.
                val offsetY = -5f * markerScale
                // A closed outline with a rounded tip at the bottom and a flat, rounded-cornered
                // top edge. Each point is scaled and offset the same way.
                val markerPath = Path().apply {
                    moveTo(offsetX + 5.693f * markerScale, offsetY + 8.294f * markerScale)
                    cubicTo(
                        offsetX + 5.364f * markerScale,
                        offsetY + 8.788f * markerScale,
                        offsetX + 4.636f * markerScale,
                        offsetY + 8.788f * markerScale,
                        offsetX + 4.307f * markerScale,
                        offsetY + 8.294f * markerScale,
                    )
                    lineTo(offsetX + 0.864f * markerScale, offsetY + 3.129f * markerScale)
                    cubicTo(
                        offsetX + 0.495f * markerScale,
                        offsetY + 2.576f * markerScale,
                        offsetX + 0.892f * markerScale,
                        offsetY + 1.834f * markerScale,
                        offsetX + 1.557f * markerScale,
                        offsetY + 1.834f * markerScale,
                    )
                    lineTo(offsetX + 8.443f * markerScale, offsetY + 1.834f * markerScale)
                    cubicTo(
                        offsetX + 9.108f * markerScale,
                        offsetY + 1.834f * markerScale,
                        offsetX + 9.505f * markerScale,
                        offsetY + 2.576f * markerScale,
                        offsetX + 9.136f * markerScale,
                        offsetY + 3.129f * markerScale,
                    )
                    lineTo(offsetX + 5.693f * markerScale, offsetY + 8.294f * markerScale)
                    close()
                }

                // The marker is drawn before the thumb, so a thumb on the same step covers it.
                drawPath(
                    path = markerPath,
                    color = Color(0xFF7B7B7B),
                    style = Fill,
                )
            }

            // The thumb is two circles drawn last, over everything else. The outer circle reuses
            // the 14dp inset as its radius.
            drawCircle(
                color = sliderBackground,
                radius = trackStartX,
                center = Offset(dotX, centerY),
            )
            // The white circle is 1dp smaller than the gray one, which leaves a 1dp gray ring
            // around the thumb.
            drawCircle(
                color = ColorPalette.white,
                radius = trackStartX - 1.dp.toPx(),
                center = Offset(dotX, centerY),
            )
        }
    }
}

/**
 * Interactive preview. Each slider's value lives in remembered state and is written back by its
 * callback, so a drag recomposes the card with the new value.
 */
@Composable
@PreviewLightDark
fun WineTasteStatelessComponentPreview() {
    // Body starts as null, so its row shows no number and no orange fill, while its reference
    // marker still appears at step 3.
    val bodyValue = remember { mutableStateOf<Int?>(null) }
    val tanninValue = remember { mutableStateOf<Int?>(4) }
    val sweetnessValue = remember { mutableStateOf<Int?>(2) }
    val acidValue = remember { mutableStateOf<Int?>(1) }

    // All four reference values are non-null, so the header badge is shown.
    WineTasteStatelessComponent(
        bodyReferenceValue = 3,
        tanninReferenceValue = 4,
        sweetnessReferenceValue = 2,
        acidReferenceValue = 1,
        selectedBodyValue = bodyValue.value,
        selectedTanninValue = tanninValue.value,
        selectedSweetnessValue = sweetnessValue.value,
        selectedAcidValue = acidValue.value,
        onBodyValueChange = { bodyValue.value = it },
        onTanninValueChange = { tanninValue.value = it },
        onSweetnessValueChange = { sweetnessValue.value = it },
        onAcidValueChange = { acidValue.value = it },
    )
}
