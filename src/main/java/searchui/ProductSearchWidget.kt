/*
 * Builds a Glance home-screen widget with a logo, a search box and four menu items. Every control
 * sends one broadcast to ProductSearchWidgetReceiver instead of opening a screen itself.
 * provideGlance renders WidgetContent, which stacks EvsanoLogo, SearchKeywordBox and ButtonRow.
 * Each tap goes through clickableSingle, then an open* method, then sendButtonClick, which puts an
 * int identifying the control under BUTTON_CLICK_TYPE. The companion constants are the only link
 * between the widget and whatever reads the broadcast.
 */
package searchui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.theme.ColorPalette
import shaker.bar.com.R
import shaker.bar.com.broadcast.ProductSearchWidgetReceiver

class ProductSearchWidget : GlanceAppWidget() {
    companion object {
        const val ACTION = "shaker.bar.com.broadcast.ProductSearchWidgetReceiver"

        /**
         * BUTTON_CLICK_TYPE is the extra key, and the values 0 to 4 each name one control. For
         * example, tapping 이벤트 sends 3 and tapping the search box sends 0. Renumbering these means
         * changing the reading side too.
         */
        const val BUTTON_CLICK_TYPE = "button_click_type"
        const val SEARCH_BUTTON_CLICK = 0
        const val BEST_BUTTON_CLICK = 1
        const val GROUP_BUTTON_CLICK = 2
        const val EVENT_BUTTON_CLICK = 3
        const val ORDER_BUTTON_CLICK = 4
    }

    @Composable
    private fun ButtonRow(
        modifier: GlanceModifier = GlanceModifier,
    ) {
        // The context is read during composition so the click lambdas below can capture it and use
        // it later to send the broadcast.
        val context = LocalContext.current
        // 하단 메뉴 4개 (균등 배치)
        Row(
            modifier = modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 베스트 상품
            MenuItem(
                iconRes = R.drawable.img_widget_best,
                text = "베스트 상품",
                modifier = GlanceModifier.defaultWeight()
                    .clickableSingle {
                        openBestButton(context)
                    },
            )

            // 공동구매
            MenuItem(
                iconRes = R.drawable.img_widget_group,
                text = "공동구매",
                modifier = GlanceModifier.defaultWeight()
                    .clickableSingle {
                        openGroupButton(context)
                    },
            )

            // 이벤트
            MenuItem(
                iconRes = R.drawable.img_widget_event,
                text = "이벤트",
                modifier = GlanceModifier.defaultWeight()
                    .clickableSingle {
                        openEventButton(context)
                    },
            )

            // 주문내역
            MenuItem(
                iconRes = R.drawable.img_widget_order,
                text = "주문내역",
                modifier = GlanceModifier.defaultWeight()
                    .clickableSingle {
                        openOrderButton(context)
                    },
            )
        }
    }

    /**
     * Shows a 24dp icon tinted white with an 11sp white label under it and a 10dp gap between
     * them. The caller's modifier carries both the weight and the click handler, so the whole
     * column is the tap target.
     */
    @Composable
    private fun MenuItem(
        iconRes: Int,
        text: String,
        modifier: GlanceModifier = GlanceModifier,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                provider = ImageProvider(iconRes),
                contentDescription = "아이콘",
                modifier = GlanceModifier.size(24.dp),
                colorFilter = ColorFilter.tint(ColorProvider(Color.White)),
            )
            Spacer(modifier = GlanceModifier.size(10.dp))
            Text(
                text = text,
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                ),
            )
        }
    }

    /**
     * Each open* method only maps its control to its constant. Adding a menu item needs a new
     * constant, a new method and a new MenuItem.
     */
    private fun openBestButton(context: Context) {
        sendButtonClick(context, BEST_BUTTON_CLICK)
    }

    private fun openGroupButton(context: Context) {
        sendButtonClick(context, GROUP_BUTTON_CLICK)
    }

    private fun openEventButton(context: Context) {
        sendButtonClick(context, EVENT_BUTTON_CLICK)
    }

    private fun openOrderButton(context: Context) {
        sendButtonClick(context, ORDER_BUTTON_CLICK)
    }

    /**
     * SEARCH_BUTTON_CLICK is sent only from SearchKeywordBox, not from the menu row.
     */
    private fun openSearch(context: Context) {
        sendButtonClick(context, SEARCH_BUTTON_CLICK)
    }

    @Composable
    fun EvsanoLogo(modifier: GlanceModifier = GlanceModifier) {
        // Only the height is fixed at 16dp. The logo's width is left to the image.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                provider = ImageProvider(R.drawable.img_widget_evsano_logo),
                contentDescription = "앱 로고",
                modifier = GlanceModifier.height(16.dp),
            )
        }
    }

    @Composable
    fun SearchKeywordBox(modifier: GlanceModifier = GlanceModifier) {
        val context = LocalContext.current
        // The outer Box paints orange500 and pads 1dp, and the inner Row fills it with gray900.
        // The result is a 1dp orange border around a dark field. The click handler sits on the
        // outer Box, so taps on the border count too.
        Box(
            modifier = modifier
                .clickableSingle {
                    openSearch(context)
                }
                .background(ColorPalette.orange500)
                .padding(1.dp),
        ) {
            Row(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(ColorPalette.gray900)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    provider = ImageProvider(R.drawable.img_widget_search_text),
                    contentDescription = "돋보기 아이콘",
                    modifier = GlanceModifier.size(24.dp),
                )

                Spacer(GlanceModifier.size(8.dp))

                // The keyword is fixed text, not an input field. The box only reports the tap
                // through the broadcast.
                Text(
                    text = "스무디",
                    style = TextStyle(
                        color = ColorProvider(ColorPalette.orange500),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }

    /**
     * Rather than running onClick directly, every tap hands it to processEvent of a
     * MultipleEventsCutter obtained from MultipleEventsCutter.get().
     */
    @Composable
    fun GlanceModifier.clickableSingle(
        onClick: () -> Unit,
    ): GlanceModifier {
        // remember keeps one cutter per call site across recompositions. Without it, each
        // recomposition would create a fresh cutter, and any state it holds between taps would be
        // lost.
        val cutter = remember { MultipleEventsCutter.get() }
        return this.clickable {
            cutter.processEvent(onClick)
        }
    }

    /**
     * Builds an explicit Intent aimed at the receiver class and sets ACTION as its action. Inside
     * apply, this is the Intent, so sendBroadcast sends the fully built object.
     */
    private fun sendButtonClick(context: Context, type: Int) {
        Intent(context, ProductSearchWidgetReceiver::class.java).apply {
            action = ACTION
            putExtra(BUTTON_CLICK_TYPE, type)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.sendBroadcast(this)
        }
    }

    @Composable
    private fun WidgetContent() {
        // The width is fixed at 325dp, and 16dp padding on each side leaves 293dp for content.
        // Vertically, the content is the 16dp logo, a 10dp gap, the 40dp search box, a 12dp gap
        // and then the menu row.
        Column(
            modifier = GlanceModifier
                .width(325.dp)
                .background(ColorPalette.gray950)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 상단 로고
            EvsanoLogo()

            Spacer(modifier = GlanceModifier.size(10.dp))

            // 검색창
            SearchKeywordBox(
                modifier = GlanceModifier
                    .cornerRadius(8.dp)
                    .fillMaxWidth()
                    .height(40.dp),
            )

            Spacer(modifier = GlanceModifier.size(12.dp))

            // 하단 메뉴 버튼
            ButtonRow()
        }
    }

    /**
     * Content is composed straight away, with no data loaded for the GlanceId, so every widget
     * instance shows the same layout.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            WidgetContent()
        }
    }
}
