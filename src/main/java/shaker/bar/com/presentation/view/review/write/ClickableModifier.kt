/*
 * Adds a click handler to a modifier.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifier(private val action: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source is kept across recompositions instead of being
        // recreated each time.
        val interactionSource = remember { MutableInteractionSource() }
        // No indication: the click shows no ripple
        return modifier.clickable(interactionSource, null, onClick = ClickHandler(action))
    }
}
