/*
 * Provides three Glance composable lambdas that build a search bar for an app widget. lambda3
 * draws a row that fills its space, has 8 dp rounded corners, a black background and 12 dp
 * horizontal padding, and centres its children vertically. It takes its children from lambda2,
 * which shows the search icon and hint text. lambda1 builds a logo-and-name row but is not
 * referenced by lambda3. The two row lambdas have a RowScope receiver, so they can only run as a
 * Row's content.
 */
package searchui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.theme.ColorPalette
import shaker.bar.com.R

/**
 * Each member is a stored lambda value rather than a function, so callers pass them as content
 * parameters.
 */
internal object SearchLambdas {
    /**
     * The 16 dp logo, a 4 dp gap and the brand name follow one another horizontally. The name is
     * white, 12 sp and medium weight, and stays on one line.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.img_launch_logo),
            contentDescription = "데일리샷 로고",
            modifier = GlanceModifier.size(16.dp)
        )
        Spacer(modifier = GlanceModifier.size(4.dp))
        Text(
            text = "데일리샷",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
            maxLines = 1,
        )
    }
    /**
     * The icon is tinted with the same gray600 as the hint text, so both read as a single muted
     * placeholder. Nothing here handles taps.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.ic_search),
            contentDescription = "검색 아이콘",
            modifier = GlanceModifier.size(20.dp),
            colorFilter = ColorFilter.tint(
                ColorProvider(ColorPalette.gray600)
            )
        )
        Spacer(modifier = GlanceModifier.size(4.dp))
        Text(
            text = "상품을 검색해보세요",
            style = TextStyle(
                color = ColorProvider(ColorPalette.gray600),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
            ),
            maxLines = 1
        )
    }
    /**
     * Has no receiver, so it can be placed directly in a widget layout, with lambda2 supplying its
     * children.
     */
    internal val lambda3: @Composable () -> Unit = {
        Row(
            modifier = GlanceModifier
                .fillMaxSize()
                .cornerRadius(8.dp)
                .background(
                    ColorPalette.black
                )
                .padding(
                    horizontal = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            content = lambda2
        )
    }
}
