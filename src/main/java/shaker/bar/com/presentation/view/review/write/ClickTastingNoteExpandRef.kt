/*
 * Exposes the view model's tasting-note expand click as a plain callback.
 */
package shaker.bar.com.presentation.view.review.write

fun clickTastingNoteExpandRef(viewModel: ReviewWriteViewModel): () -> Unit = viewModel::clickTastingNoteExpandButton
