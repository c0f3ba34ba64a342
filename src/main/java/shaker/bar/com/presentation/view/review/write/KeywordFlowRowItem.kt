/*
 * Returns one lazy-list item that lays out every keyword as a KeywordChip in a wrapping,
 * full-width row, with 8dp gaps both ways and 16dp bottom padding.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shaker.bar.com.domain.model.review.TastingNoteElement

/**
 * FlowRow belongs to an experimental layout API, so the opt-in is required.
 */
@OptIn(ExperimentalLayoutApi::class)
private fun KeywordFlowRowItem(
    keywords: List<TastingNoteElement>,
    selected: Set<TastingNoteElement?>,
    onClick: (TastingNoteElement) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips follow list order; each is selected when its keyword is in selected, and its click
        // reports that keyword.
        for (keyword in keywords) {
            KeywordChip(
                text = keyword.name,
                selected = keyword in selected,
                onClick = { onClick(keyword) },
                modifier = Modifier)
        }
    }
}
