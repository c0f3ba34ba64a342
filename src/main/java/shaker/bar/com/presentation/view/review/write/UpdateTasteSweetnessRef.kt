/*
 * Exposes the view model's sweetness update as a callback taking an integer.
 */
package shaker.bar.com.presentation.view.review.write

fun updateTasteSweetnessRef(viewModel: ReviewWriteViewModel): (Int) -> Unit = viewModel::updateSelectedWineTasteSweetness
