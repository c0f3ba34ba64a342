/*
 * Holds the next-step action and, inside an AnimatedVisibilityScope, renders the bottom button
 * that runs it.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import app.review.ui.ReviewWriteComposables
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapper(private val action: () -> Unit) {
    /**
     * Passes a bare Modifier, so the button's only layout change is filling the width, and each
     * click runs the action passed to this wrapper.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() = nextButtonBar(action, Modifier)
}

/** The full-width "다음" button at the bottom of the review writer. */
@Composable
internal fun nextButtonBar(onClick: () -> Unit, modifier: Modifier) =
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), content = ReviewWriteComposables.lambda3)
