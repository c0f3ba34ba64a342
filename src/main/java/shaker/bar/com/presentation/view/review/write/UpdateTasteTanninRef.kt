/*
 * Exposes the view model's tannin update as a callback taking an integer.
 */
package shaker.bar.com.presentation.view.review.write

fun updateTasteTanninRef(viewModel: ReviewWriteViewModel): (Int) -> Unit = viewModel::updateSelectedWineTasteTannin
