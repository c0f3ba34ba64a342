/*
 * Exposes the view model's aroma-keyword removal as a callback that takes the element to remove.
 */
package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

fun removeAromaKeywordRef(viewModel: ReviewWriteViewModel): (TastingNoteElement) -> Unit = viewModel::removeAromaSelectedKeyword
