/*
 * Exposes the view model's acidity update as a callback taking an integer.
 */
package shaker.bar.com.presentation.view.review.write

fun updateTasteAcidityRef(viewModel: ReviewWriteViewModel): (Int) -> Unit = viewModel::updateSelectedWineTasteAcidity
