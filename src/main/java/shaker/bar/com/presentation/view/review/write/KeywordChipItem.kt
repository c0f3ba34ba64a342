/*
 * Returns a lazy-list item lambda that draws items[idx] as a KeywordChip, selected when present in
 * selected, whose click passes that element to onClick.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import shaker.bar.com.domain.model.review.TastingNoteElement

private fun KeywordChipItem(
    items: List<TastingNoteElement>,
    selected: Set<TastingNoteElement?>,
    onClick: (TastingNoteElement) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { idx ->
    val element = items[idx]
    KeywordChip(element.name, element in selected, { onClick(element) })
}
