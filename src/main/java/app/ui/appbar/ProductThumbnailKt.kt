/*
 * Draws one product card as a rounded white surface whose children are stacked in a Box, so each
 * later child paints over the earlier ones. The stack is the product image with its emblem column,
 * then a tint, then caption chips at the top left, a Vivino score at the bottom left and, last, a
 * dimmed status overlay. The `selected` flag swaps the tint for a border. Each optional part of
 * `ThumbnailUiModel` that is null, or an emblem list that is empty, leaves that part out, and
 * nothing is drawn in its place.
 */
package app.ui.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography

@Composable
fun ProductThumbnail(
        thumbnailUiModel: ThumbnailUiModel,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
) {
    // When selected, the card gets a clear background and a 1dp gray border. When not selected, it
    // gets a faint blackAlpha4 wash and no border, so the two states differ both in tint and in
    // outline.
    val backgroundColor = if (selected) Color.Transparent else ColorPalette.blackAlpha4

    val border = if (selected) BorderStroke(1.dp, ColorPalette.gray300) else null

    Surface(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = border
    ) {
        // Draw order matters here. The tint sits above the image and emblems but below the chips
        // and score, so the text stays undimmed, and the status overlay comes last so it covers
        // everything.
        Box {
            // aspectRatio(1f) keeps the image area square and centered, whatever the card's own
            // shape is.
            productImageWithEmblems(
                    thumbnailUiModel.imageUrl,
                    thumbnailUiModel.emblems,
                    modifier = Modifier
                            .align(Alignment.Center)
                            .aspectRatio(1f)
            )

            // This tint fills the whole Box, so on a card that isn't square it also covers the
            // empty strips beside the square image.
            Box(modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor))

            promoTexts(
                    thumbnailUiModel.groupPurchaseAchievementRateText,
                    thumbnailUiModel.timeSaleDeadlineText,
                    modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.TopStart),
            )

            vivinoScore(
                    thumbnailUiModel.vivinoScore,
                    modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart),
            )

            // The blackAlpha30 dimming belongs to this modifier, so it appears only when `status`
            // is non-null. The background is listed before fillMaxSize but still paints the full
            // area, because it draws at the size that the later modifier gives the node.
            statusText(
                    thumbnailUiModel.status,
                    modifier = Modifier
                            .background(ColorPalette.blackAlpha30)
                            .fillMaxSize(),
            )
        }
    }
}

@Composable
private fun promoTexts(
        groupPurchaseAchievementRateText: String?,
        timeSaleDeadlineText: String?,
        modifier: Modifier = Modifier,
) {
    // Chips are spaced 8dp apart, and a null text emits nothing. If only the deadline is present,
    // it sits at the top with no gap above it.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
    ) {
        groupPurchaseAchievementRateText?.let {
            captionText(it)
        }
        timeSaleDeadlineText?.let {
            captionText(it)
        }
    }
}

@Composable
private fun captionText(text: String, modifier: Modifier = Modifier) {
    // The background comes before the padding, so the rounded 4dp chip includes the 8dp by 4dp
    // inset. Long text is cut to one line with an ellipsis rather than wrapping.
    Text(
            text = text,
            modifier = modifier
                    .background(ColorPalette.blackAlpha55, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            style = PretendardTypography.caption_500,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = ColorPalette.white,
    )
}


@Composable
private fun vivinoScore(score: Float?, modifier: Modifier = Modifier) {
    // A null score draws neither the logo nor the text. The value is shown through Float.toString,
    // so 4.2f prints as "4.2" and 4f prints as "4.0".
    score?.let {
        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            Image(
                    painter = painterResource(DrawableResources.vivino_logo),
                    contentDescription = null,
            )
            Text(
                    text = it.toString(),
                    style = PretendardTypography.tag_600,
                    color = ColorPalette.vivino,
            )
        }
    }
}

@Composable
private fun statusText(status: String?, modifier: Modifier = Modifier) {
    status?.let {
        Box(modifier = modifier) {
            Text(
                    text = status,
                    style = PretendardTypography.body1_600,
                    color = Color.White,
                    modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}


@Composable
private fun productImageWithEmblems(
        imageUrl: String,
        emblemUrls: List<String>,
        modifier: Modifier = Modifier,
) {
    ConstraintLayout(
            modifier = modifier
    ) {
        // Both guidelines sit 5% in from the top and from the end edge, so the emblem column is
        // inset proportionally to the image box instead of by a fixed dp.
        val (imageRef, emblemRef) = createRefs()
        val topGuideline = createGuidelineFromTop(0.05f)
        val endGuideline = createGuidelineFromEnd(0.05f)

        ImageLoader(
                resource = imageUrl,
                contentDescription = stringResource(StringResources.desc_product_image),
                modifier = Modifier.constrainAs(imageRef) {
                    // With fillToConstraints and links to all four parent edges, the image takes
                    // the whole square, and ContentScale.Fit letterboxes images that are not
                    // square inside it.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints

                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentScale = ContentScale.Fit,
        )

        // The emblem column's width is 23% of the width available to it. Its top-end corner is
        // pinned to the two guidelines, so it overlaps the image near the top right.
        emblemList(emblemUrls,
                modifier = Modifier
                        .fillMaxWidth(0.23f)
                        .constrainAs(emblemRef) {
                            top.linkTo(topGuideline)
                            end.linkTo(endGuideline)
                        })
    }
}

@Composable
private fun emblemList(emblems: List<String>, modifier: Modifier = Modifier) {
    // An empty list returns before any LazyColumn is composed, so no empty scrolling container is
    // added to the layout.
    if (emblems.isEmpty()) return

    LazyColumn(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            modifier = modifier,
    ) {
        addEmblemItems(emblems)
    }
}

private fun LazyListScope.addEmblemItems(emblems: List<String>) {
    // Items have no key, so they are tracked by position and are spaced 5dp apart. Each entry
    // loads its URL and also passes the bundled emblem drawable as the `painter` argument.
    items(emblems) { emblemUrl ->
        ImageLoader(
                resource = emblemUrl,
                contentDescription = stringResource(StringResources.desc_emblem_image),
                painter = painterResource(DrawableResources.ic_best_hit_emblem),
                contentScale = ContentScale.Fit,
        )
    }
}
