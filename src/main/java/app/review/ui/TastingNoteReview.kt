/*
 * Renders a tasting-note review card with three keyword sections: aroma, taste and finish.
 * ReviewTastingNote chooses the card's shape from `expanded`. Expanded, it shows all three
 * sections in a fully rounded card. Collapsed, it cuts the card to a fixed height that shows aroma
 * only, with a fading strip over the bottom edge. Each section builds its header and then either a
 * placeholder line or a FlowRow of chips from tastingNoteFlow and tastingNoteChip. No state is
 * held here: the lists and the flag come from the caller, and every click is only passed on
 * through the given callbacks.
 */
package app.review.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R
import shaker.bar.com.domain.model.review.TastingNoteElement

/**
 * The outer `modifier` goes on the wrapping Box, while the card styling goes on the inner Column,
 * so the caller's sizing also bounds the fade overlay.
 */
@Composable
fun ReviewTastingNote(
    aromas: List<TastingNoteElement>,
    tastes: List<TastingNoteElement>,
    finishes: List<TastingNoteElement>,
    onAddAromaClick: () -> Unit,
    onAddTasteClick: () -> Unit,
    onAddFinishClick: () -> Unit,
    onAromaElementClick: (TastingNoteElement) -> Unit,
    onTasteElementClick: (TastingNoteElement) -> Unit,
    onFinishElementClick: (TastingNoteElement) -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the gray fill takes the rounded shape, and padding comes
    // last so it insets the content inside the fill. The collapsed branch fixes the height at
    // 132dp and rounds only the top corners, since the bottom edge is covered by the fade strip.
    val actualModifier = run {
        if (expanded) {
            Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(ColorPalette.gray100)
                .padding(16.dp)
        } else {
            Modifier
                .height(132.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(ColorPalette.gray100)
                .padding(16.dp)
        }
    }

    // Compose replaces an infinite offset with the size of the drawing area, so this gradient runs
    // top to bottom across the full height of whatever it fills: transparent at the top, white at
    // the bottom.
    val gradient =
        Brush.linearGradient(
            colors = listOf(Color.Transparent, ColorPalette.white),
            start = Offset(0F, 0F),
            end = Offset(0F, Float.POSITIVE_INFINITY),
        )

    // A Box lets the fade strip be stacked over the Column rather than placed after it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = actualModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The aroma section is composed in both states. Its 16dp bottom padding keeps the
            // chips clear of the divider below.
            tastingNoteSection(
                enName = "Aroma",
                koName = "향",
                tastingNoteElements = aromas,
                onAddClick = onAddAromaClick,
                onTastingNoteElementClick = onAromaElementClick,
                modifier =
                    Modifier.fillMaxWidth().padding(bottom = 16.dp),
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.gray300,
            )

            // Taste and finish are composed only when expanded, so in the collapsed state their
            // lists and callbacks go unused.
            if (expanded) {
                tastingNoteSection(
                    enName = "Taste",
                    koName = "맛",
                    tastingNoteElements = tastes,
                    onAddClick = onAddTasteClick,
                    onTastingNoteElementClick = onTasteElementClick,
                    modifier =
                        Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 16.dp),
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.gray300,
                )

                tastingNoteSection(
                    enName = "Finish",
                    koName = "여운",
                    tastingNoteElements = finishes,
                    onAddClick = onAddFinishClick,
                    onTastingNoteElementClick = onFinishElementClick,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                )
            }
        }

        // The Box wraps the 132dp Column when collapsed, so this 28dp strip aligned to
        // BottomCenter fades out the last 28dp of the clipped card.
        if (!expanded) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .background(gradient)
                        .align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * FlowRow needs the experimental layout opt-in. Chips wrap onto new lines with 8dp gaps both
 * across and between lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun tastingNoteFlow(
    tastingNoteElements: List<TastingNoteElement>,
    onClick: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip's lambda captures its own element, so the shared callback receives the element
        // that was tapped.
        tastingNoteElements.forEach { tastingNoteElement ->
            tastingNoteChip(
                element = tastingNoteElement,
                onClick = { onClick(tastingNoteElement) },
            )
        }
    }
}

/**
 * A section stacks a header row, an 8dp gap, and then either a placeholder or the chip flow.
 */
@Composable
private fun tastingNoteSection(
    enName: String,
    koName: String,
    tastingNoteElements: List<TastingNoteElement>,
    onAddClick: () -> Unit,
    onTastingNoteElementClick: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(vertical = 2.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = enName,
                color = ColorPalette.gray900,
                style = PretendardTypography.body2_600,
            )

            Spacer(modifier = Modifier.size(4.dp))

            Text(
                text = koName,
                color = ColorPalette.gray500,
                style = PretendardTypography.caption_500,
            )

            // The weighted spacer takes all leftover width, which pushes the add control to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier =
                    Modifier
                        // Clickable without a ripple indication
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                onAddClick()
                            }
                        }.padding(
                            vertical = 4.dp,
                            horizontal = 6.dp,
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null because the text next to the icon labels the
                // control.
                Icon(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )

                Spacer(modifier = Modifier.size(4.dp))

                Text(
                    text = "추가",
                    textAlign = TextAlign.Center,
                    style = PretendardTypography.caption_500,
                )
            }
        }

        Spacer(modifier = Modifier.size(8.dp))

        // An empty list shows centered placeholder text with vertical padding instead of an empty
        // FlowRow, so the section keeps a visible height.
        if (tastingNoteElements.isEmpty()) {
            Text(
                text = "키워드를 추가해보세요.",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                color = ColorPalette.gray600,
                textAlign = TextAlign.Center,
                style = PretendardTypography.body2_400,
            )
        } else {
            tastingNoteFlow(
                tastingNoteElements = tastingNoteElements,
                onClick = onTastingNoteElementClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The entire chip is one Button, so tapping the text or the close icon both fire the same
 * `onClick`; the icon has no handler of its own.
 */
@Composable
private fun tastingNoteChip(
    element: TastingNoteElement,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The disabled colors match the enabled ones, so the chip would look the same if it were ever
    // disabled.
    Button(
        onClick = onClick,
        modifier =
            modifier
                .height(36.dp),
        shape = RoundedCornerShape(4.dp),
        colors =
            ButtonColors(
                containerColor = ColorPalette.white,
                contentColor = ColorPalette.gray900,
                disabledContainerColor = ColorPalette.white,
                disabledContentColor = ColorPalette.gray900,
            ),
        border = BorderStroke(1.dp, ColorPalette.gray300),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
    ) {
        // The element's name comes first, followed by a gray close icon after a 4dp gap.
        Text(text = element.name, textAlign = TextAlign.Center, style = PretendardTypography.body2_400)

        Spacer(modifier = Modifier.size(4.dp))

        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ColorPalette.gray600,
        )
    }
}
