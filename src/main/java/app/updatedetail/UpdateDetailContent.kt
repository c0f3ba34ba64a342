/*
 * Renders one notice content block according to its enumType. Images load from a URL through Coil,
 * plain text shows in a themed Text, and HTML is parsed into spans and shown in a LinkTextView
 * hosted by AndroidView. NONE produces no UI. On the HTML path the view is built once in the
 * factory and its text is reassigned on each update, so the link handling and styling set at
 * creation stay in place.
 */
package app.updatedetail

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.widget.LinkTextView
import shaker.bar.com.R
import app.indent.BulletIndentSpan
import app.notice2.Notice
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import coil.compose.AsyncImage

@Composable
fun HtmlTextContent(
    htmlText: String,
    modifier: Modifier = Modifier,
) {
    // Both branches use compact mode. The framework call that takes flags needs API 24, and
    // HtmlCompat covers older devices.
    val spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            HtmlCompat.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        }

    // The bullet indent span covers the whole text.
    val spannedText = SpannableStringBuilder(spanned)
    // A parsed Spanned has no setSpan method, so the result is first copied into a
    // SpannableStringBuilder that can take new spans.
    spannedText.setSpan(
        BulletIndentSpan(),
        0,
        spannedText.length,
        0,
    )

    // The factory runs once for each view instance, while update runs again whenever this
    // composable recomposes.
    AndroidView(
        factory = { context ->
            createLinkTextView(context)
        },
        modifier = modifier,
        update = { view ->
            setSpannedText(spannedText, view)
        },
    )
}

@Composable
fun ImageContent(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    val isInspectionMode = LocalInspectionMode.current
    // In previews the inspection flag is true, so a bundled drawable stands in for the network
    // load.
    if (isInspectionMode) {
        Image(
            painter = painterResource(R.drawable.poten_cuts),
            contentDescription = "UpdateDetail_ImageContent",
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = "UpdateDetail_ImageContent",
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun TextContent(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = ColorPalette.gray900,
        style = PretendardTypography.content1_400,
    )
}

@Composable
fun UpdateDetailContent(
    content: Notice.Content,
    modifier: Modifier = Modifier,
) {
    when (content.enumType) {
        Notice.ContentType.IMAGE ->
            ImageContent(
                imageUrl = content.content,
                modifier = modifier,
            )
        Notice.ContentType.TEXT ->
            TextContent(
                text = content.content,
                modifier = modifier,
            )
        Notice.ContentType.HTML_TEXT ->
            HtmlTextContent(
                htmlText = content.content,
                modifier = modifier,
            )
        // No content is emitted, so the block takes up no space.
        Notice.ContentType.NONE -> {
        }
    }
}

/**
 * Creates a LinkTextView instance.
 * @param context The context to create the view
 * @return A configured LinkTextView
 */
private fun createLinkTextView(context: Context): LinkTextView =
    LinkTextView(context = context).apply {
        movementMethod = LinkMovementMethod.getInstance()
        // The appearance is applied before the colors, so the explicit gray900 text and link
        // colors override any color the style sets.
        setTextAppearance(R.style.Content_1400)
        setLinkTextColor(ColorPalette.gray900.toArgb())
        setTextColor(ColorPalette.gray900.toArgb())
    }

/**
 * Sets the spanned text on a LinkTextView.
 */
private fun setSpannedText(
    spannedText: SpannableStringBuilder,
    view: LinkTextView,
) {
    // Each call from update replaces the whole text with the latest spans.
    view.text = spannedText
}
