/*
 * Starts a scroll animation and a delayed callback at the same time.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollAndDelayCoroutine(
    private val scrollState: ScrollState,
    private val index: Int,
    private val onDone: () -> Unit
) {
    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch { ScrollToPositionCoroutine(scrollState, index).invoke() }
        // The two launches run side by side, so onDone fires at about 200 ms while the 400 ms
        // scroll is still moving.
        coroutineScope.launch { DelayedActionCoroutine(onDone).invoke() }
    }
}
