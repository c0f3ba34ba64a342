package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

/** Maps an index onto [action] applied to the matching element of [items]. */
private class IndexedListMapper(
    private val action: (TastingNoteElement) -> Any,
    private val items: List<TastingNoteElement>,
) : (Int) -> Any {
    /**
     * No bounds check here: an out-of-range index throws from the list access.
     */
    override fun invoke(i: Int): Any = action(items[i])
}
