/*
 * Renders one repurchased product as a vertical card: a square thumbnail on top, then a caption
 * row with order count, a purchase label and the last-purchase text, and the product name below.
 * The whole card is clipped to rounded corners and reports a tap by handing the same uiModel back
 * to onItemClick, so the caller decides what a click does. It keeps no state of its own and shows
 * the model's fields as given.
 */
package app.repurchase2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.repurchase.RepurchasedProductItemUiModel
import app.ui.appbar.ProductThumbnail
import app.ui.appbar.ThumbnailUiModel
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R

@Composable
fun RepurchasedProductVerticalItem(
    uiModel: RepurchasedProductItemUiModel,
    onItemClick: (RepurchasedProductItemUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first so its size and padding wrap everything, and clip is
    // applied before clickable so the press ripple stays inside the 8dp rounded corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onItemClick(uiModel) }
    ) {
        // Only the image URL, status and vivinoScore are passed to the thumbnail model;
        // aspectRatio(1f) ahead of fillMaxSize keeps the image square at the card's width.
        ProductThumbnail(
            thumbnailUiModel = ThumbnailUiModel(
                imageUrl = uiModel.imageUrl,
                status = uiModel.status,
                vivinoScore = uiModel.vivinoScore,
            ),
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
        )

        Spacer(Modifier.size(8.dp)) // 이미지와 설명 사이

        // The 4dp horizontal padding indents the caption row and name slightly inside the
        // thumbnail's edges.
        Column(
            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // orderCount is passed as the format argument, so the wording around the number
                // comes from the string resource.
                Text(
                    text = stringResource(R.string.repurchased_order_frequency_caption, uiModel.orderCount),
                    color = Color.Black,
                    style = PretendardTypography.caption_700
                )

                // Fixed at 16dp tall, with 4dp on each side separating it from the count and the
                // date.
                Text(
                    text = stringResource(R.string.common_purchase),
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .height(16.dp),
                    color = ColorPalette.gray500,
                    style = PretendardTypography.caption_500
                )

                // lastPurchasedAtText is shown verbatim, so no date formatting is done here.
                Text(
                    text = uiModel.lastPurchasedAtText,
                    color = ColorPalette.gray500,
                    style = PretendardTypography.caption_500
                )
            }

            Spacer(Modifier.size(2.dp)) // 텍스트 사이 간격

            // Long names are cut after two lines with an ellipsis, which bounds the card's height.
            Text(
                text = uiModel.productName,
                color = ColorPalette.gray900,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = PretendardTypography.body2_400
            )
        }
    }

}
