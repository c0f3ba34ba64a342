package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

/** Applies [transform] to the element of [items] at the given index. */
private class ListItemMapper(
    private val transform: (TastingNoteElement) -> Any,
    private val items: List<TastingNoteElement>,
) : (Int) -> Any {
    /**
     * Index must lie within items' bounds, otherwise the list lookup throws.
     */
    override fun invoke(i: Int): Any = transform(items[i])
}
