/*
 * Renders one notice as a two-row list entry. The first row shows a single-line ellipsized title,
 * an orange dot only when the notice is new, and a trailing chevron. The second row shows a
 * one-line description and, only when the date string is non-empty, the date. Both main texts take
 * weight 1f, so the icons and date keep their natural width and the text is truncated instead.
 */
package app.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.notice2.Notice
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R

@Composable
fun NoticeListItem(
    notice: Notice,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the title fill whatever width the dot and chevron leave, so a long
            // title ends in an ellipsis instead of pushing the icons off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = notice.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PretendardTypography.body1_600,
                color = ColorPalette.gray900
            )
            // The dot takes 36dp of width when shown: 16dp of start padding outside a 20dp icon.
            if (notice.isNew) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.sideicon_dot),
                    contentDescription = "NoticeListItem_New_Icon",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp),
                    tint = ColorPalette.orange500,
                )
            }
            // This 4dp gap stays even when the dot is hidden, so it always separates the chevron
            // from the title.
            Spacer(modifier = Modifier.size(4.dp))
            // sizeIn sets only a 16dp minimum width and height, so the chevron can still grow to
            // its drawable's intrinsic size.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_chevron_right),
                contentDescription = "NoticeListItem_Chevron_Right_Icon",
                modifier = Modifier
                    .sizeIn(16.dp, 16.dp)
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = notice.description,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = PretendardTypography.body1_400,
                color = ColorPalette.gray500
            )
            // An empty date drops both the text and its 12dp padding, so the description can use
            // the full row width.
            if (notice.date.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp),
                    text = notice.date,
                    style = PretendardTypography.body2_400,
                    color = ColorPalette.gray500
                )
            }
        }

    }
}
