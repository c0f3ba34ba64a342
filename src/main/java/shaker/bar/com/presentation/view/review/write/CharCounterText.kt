/*
 * Shows a live length counter for review text against a fixed 1000 limit.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.caption_600
import app.ui.theme.gray600

class CharCounterText(private val text: String) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // String.length counts UTF-16 units, so one emoji may add 2, and nothing caps the count:
        // 1200 characters shows "1200 / 1000".
        val total = text.length
        Text(
            text = "$total / 1000",
            color = gray600,
            style = caption_600,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
