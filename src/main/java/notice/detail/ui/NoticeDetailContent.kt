package notice.detail.ui

import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import app.widget.LinkTextView
import androidx.compose.material3.Text
import app.indent.BulletIndentSpan
import shaker.bar.com.R
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import app.notice2.Notice
import app.notice2.Notice.ContentType

/**
 * Renders the notice detail [content] based on its type.
 *
 * If the content type is [ContentType.NONE], this composable will not render anything.
 *
 * @param content The notice detail content to be rendered. It holds enum type and actual content.
 * @param modifier The modifier chain to be applied to the rendered content.
 */
@Composable
fun NoticeDetailContent(
    content: Notice.Content,
    modifier: Modifier = Modifier
) {
    // The when covers every ContentType, so a new constant must be handled here.
    when (content.enumType) {
        ContentType.IMAGE -> ImageContent(content.content, modifier)
        ContentType.TEXT -> TextContent(content.content, modifier)
        ContentType.HTML_TEXT -> HtmlTextContent(content.content, modifier)
        ContentType.NONE -> {} // None type, do nothing
    }
}

/**
 * Renders HTML Text Content.
 *
 * @param htmlText The text in HTML format.
 */

@Composable
fun HtmlTextContent(
    htmlText: String,
    modifier: Modifier = Modifier
) {
    // The Html.fromHtml overload taking flags exists only from API 24, so older devices use
    // HtmlCompat.
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    } else {
        HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
    // Copying into a builder gives a mutable text that can take the added span.
    val rewritten = SpannableStringBuilder(spanned)
    // The span runs from 0 to the full length, so it covers the whole text.
    rewritten.setSpan(
        BulletIndentSpan(),
        0, rewritten.length, 0x00
    )
    // The factory builds the view once; update rebinds the text on each recomposition.
    AndroidView(
        factory = { context -> createTextView(context) },
        modifier = modifier,
        update = { textView -> bindSpannedText(rewritten, textView) }
    )
}

private fun createTextView(context: android.content.Context): LinkTextView {
    return LinkTextView(context).apply {
        // Without LinkMovementMethod, links in the text would not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
        setTextAppearance(R.style.content)
        // Links use the body text color rather than a distinct one.
        setLinkTextColor(ColorPalette.gray900.toArgb())
        setTextColor(ColorPalette.gray900.toArgb())
    }
}

private fun bindSpannedText(spannedText: SpannableStringBuilder, textView: LinkTextView) {
    textView.text = spannedText
}

/**
 * Renders image content.
 *
 * Shows a local placeholder drawable in inspection mode, otherwise loads [imageUrl].
 */
@Composable
fun ImageContent(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    // Previews cannot load remote images, so a local drawable stands in.
    if (LocalInspectionMode.current) {
        Image(
            painterResource(R.drawable.ic_launcher_background),
            "NoticeDetail_ImageContent",
            modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = "NoticeDetail_ImageContent",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Renders text content.
 */
@Composable
fun TextContent(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text,
        modifier,
        color = ColorPalette.gray900,
        style = PretendardTypography.content1_400
    )
}
