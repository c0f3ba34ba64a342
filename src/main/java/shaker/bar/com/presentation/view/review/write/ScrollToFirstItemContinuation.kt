/*
 * Animates a lazy list back to its first item, suspending until done.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.scrollToFirstItem() {
    animateScrollToItem(0)
}
