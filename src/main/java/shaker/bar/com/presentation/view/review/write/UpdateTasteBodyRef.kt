/*
 * Exposes the view model's body update as a callback taking an integer.
 */
package shaker.bar.com.presentation.view.review.write

fun updateTasteBodyRef(viewModel: ReviewWriteViewModel): (Int) -> Unit = viewModel::updateSelectedWineTasteBody
