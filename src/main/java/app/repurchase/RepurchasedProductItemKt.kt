/*
 * Draws one row for a repurchased product: a 72dp thumbnail on the left and, beside it, a caption
 * line above the product name. The caption line holds the order frequency, a bullet and the
 * last-purchase text. Every value comes straight from the passed RepurchasedProductItemUiModel.
 * Tapping anywhere in the row hands that same model back through onItemClick.
 */
package app.repurchase

import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.body2_400
import app.ui.theme.caption_500
import app.ui.theme.caption_700
import app.ui.theme.gray500
import app.ui.theme.gray900
import app.ui.appbar.ProductThumbnail
import app.ui.appbar.ThumbnailUiModel
import shaker.bar.com.R

/**
 * The whole row is the tap target, and the handler receives the full model rather than an id, so
 * it sees every field shown.
 */
@Composable
fun RepurchasedProductItem(
    uiModel: RepurchasedProductItemUiModel,
    onItemClick: (RepurchasedProductItemUiModel) -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier.clickable { onItemClick(uiModel) },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
) {
    // The thumbnail gets only the image URL and status, wrapped in a new ThumbnailUiModel on each
    // composition.
    ProductThumbnail(
        thumbnailUiModel = ThumbnailUiModel(
            imageUrl = uiModel.imageUrl,
            status = uiModel.status,
        ),
        modifier = Modifier.size(72.dp),
    )
    Spacer(Modifier.size(12.dp))

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The order count fills the placeholder in the frequency caption resource, so the
            // wording around the number comes from that string.
            Text(
                text = stringResource(
                    id = R.string.repurchased_order_frequency_caption,
                    uiModel.orderCount,
                ),
                color = Color.Black,
                style = caption_700,
            )
            // The bullet has a fixed 16dp height and 4dp side padding to space it between the two
            // captions.
            Text(
                text = stringResource(id = R.string.bullet),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .height(16.dp),
                color = gray500,
                style = caption_500,
            )
            Text(
                text = uiModel.lastPurchasedAtText,
                color = gray500,
                style = caption_500,
            )
        }
        Spacer(Modifier.size(4.dp))
        // Names longer than two lines are cut with an ellipsis, which keeps the row height bounded
        // whatever the name length.
        Text(
            text = uiModel.productName,
            modifier = Modifier.fillMaxWidth(),
            color = gray900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = body2_400,
        )
    }
}
