/*
 * Turns an index into action applied to that element of items; an out-of-range index throws.
 */
package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

private class ListItemIndexMapper(
    private val action: (TastingNoteElement) -> Any?,
    private val items: List<TastingNoteElement>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = action(items[index])
}
