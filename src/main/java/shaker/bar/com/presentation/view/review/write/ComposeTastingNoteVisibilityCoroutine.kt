/*
 * Toggles the tasting-note compose view and its divider together, and sets up the compose content
 * when they are shown.
 */
package shaker.bar.com.presentation.view.review.write

import android.view.View

suspend fun ReviewWriteActivity.composeTastingNoteVisibilityCoroutine(isVisible: Boolean) {
    binding.composeTastingNote.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding.dividerTastingNote.visibility = if (isVisible) View.VISIBLE else View.GONE
    // Setup runs again on each call with true.
    if (isVisible) {
        setupTastingNoteCompose()
    }
}
