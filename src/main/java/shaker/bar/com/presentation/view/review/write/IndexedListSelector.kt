package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

/** Maps an index onto [action] applied to the matching element of [items]; the result may be null. */
private class IndexedListSelector(
    private val action: (TastingNoteElement) -> Any?,
    private val items: List<TastingNoteElement>,
) : (Int) -> Any? {
    /**
     * A null from action is returned unchanged; an out-of-range index throws.
     */
    override fun invoke(i: Int): Any? = action(items[i])
}
