/*
 * Returns a lazy-list item lambda that shows items[idx] as a SelectedKeywordChip, forwarding a
 * click to onClick with that element.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import shaker.bar.com.domain.model.review.TastingNoteElement

private fun SelectedKeywordChipItem(
    items: List<TastingNoteElement>,
    onClick: (TastingNoteElement) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { idx ->
    val element = items[idx]
    SelectedKeywordChip(element, { onClick(element) })
}
