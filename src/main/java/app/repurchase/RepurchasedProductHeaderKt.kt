/*
 * Draws a fixed-height header row for the purchased-product section: a title, the count beside it,
 * and a tappable view-all label pushed to the far end. Tapping the label calls the caller's
 * callback, and the row holds no state of its own.
 */
package app.repurchase

import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.body1_600
import app.ui.theme.body2_600
import app.ui.theme.gray600
import app.ui.theme.gray900
import app.ui.theme.orange500
import shaker.bar.com.R

@Composable
fun RepurchasedProductHeader(
    count: Int,
    onTotalButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .height(40.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
) {
    Text(
        text = stringResource(id = R.string.purchased_product),
        color = gray900,
        style = body1_600,
    )
    // The count is shown as its plain decimal string, so zero or a negative value appears as is.
    Text(
        text = count.toString(),
        modifier = Modifier.padding(start = 4.dp),
        color = orange500,
        style = body1_600,
    )
    // Weight 1 takes all leftover width, so the view-all box always sits against the end edge.
    Spacer(Modifier.weight(1f))

    // Padding follows the click modifier, so the 12dp start and 10dp vertical insets are part of
    // the tap area.
    Box(
        modifier = Modifier
            // Clickable without a ripple indication
            .composed {
                // Using composed lets remember keep one interaction source across recompositions,
                // and a null indication drops the ripple but keeps the click.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onTotalButtonClick() }
            }
            .padding(start = 12.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
    ) {
        Text(
            text = stringResource(id = R.string.view_all),
            modifier = Modifier.align(Alignment.CenterEnd),
            color = gray600,
            style = body2_600,
        )
    }
}
