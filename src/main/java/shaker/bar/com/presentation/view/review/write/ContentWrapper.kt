package shaker.bar.com.presentation.view.review.write

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapper(private val action: () -> Unit) {
    /**
     * Callable only inside AnimatedVisibility content; nextButtonBar gets an empty Modifier.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() = nextButtonBar(action, Modifier)
}
