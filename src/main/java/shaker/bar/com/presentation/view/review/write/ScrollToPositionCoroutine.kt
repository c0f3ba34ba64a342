/*
 * Smoothly scrolls a ScrollState to a given position.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

class ScrollToPositionCoroutine(private val scrollState: ScrollState, private val index: Int) {
    suspend operator fun invoke() {
        // The position is a pixel offset, and a negative value is clamped to 0, so -50 scrolls to
        // the top.
        scrollState.animateScrollTo(index.coerceAtLeast(0), tween(durationMillis = 400))
    }
}
