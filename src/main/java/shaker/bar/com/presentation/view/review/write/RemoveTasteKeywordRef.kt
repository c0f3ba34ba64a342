/*
 * Exposes the view model's taste-keyword removal as a callback that takes the element to remove.
 */
package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

fun removeTasteKeywordRef(viewModel: ReviewWriteViewModel): (TastingNoteElement) -> Unit = viewModel::removeTasteSelectedKeyword
