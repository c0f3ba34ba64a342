package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

/** Binds a [TastingNoteElement] to a click handler to produce a `() -> Unit` action. */
private class ElementClickAction(
    private val onClick: (TastingNoteElement) -> Unit,
    private val element: TastingNoteElement,
) : () -> Unit {
    /**
     * The element is fixed at construction, so every click reports that element.
     */
    override fun invoke() = onClick(element)
}
