/*
 * Holds three reusable composable lambdas for the review-writing screen: a title text, a
 * right-arrow icon and a centered label. They are stored as values rather than declared as
 * functions, so callers pass them straight in as slot content. The third has a RowScope receiver,
 * so it only fits slots that run inside a Row, such as a Material button's content.
 */
package app.review.ui

import androidx.compose.foundation.layout.RowScope
import shaker.bar.com.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.gray950
import app.ui.theme.title1_600

object ReviewWriteComposables {

    /**
     * The title uses the theme's gray950 color and title1_600 style, and the step count is part of
     * the literal text.
     */
    val lambda1 = @Composable {
        Text(
            text = "리뷰 작성(1/2)",
            color = gray950,
            style = title1_600,
        )
    }

    val lambda2 = @Composable {

        // The content description comes from a string resource so screen readers announce the
        // icon, and its size is fixed at 24dp.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.button_arrow_right_small_icon),
            contentDescription = stringResource(id = R.string.review_writer_next_button),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * fillMaxWidth stretches the label across the whole row, and center alignment keeps the text
     * in the middle.
     */
    val lambda3: @Composable RowScope.() -> Unit = {

        Text(
            text = "다음",
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            textAlign = TextAlign.Center,
        )
    }
}
