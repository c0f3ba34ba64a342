/*
 * Shows the progress indicator while work runs and enables the register button only when it may be
 * pressed.
 */
package shaker.bar.com.presentation.view.review.write

import android.view.View

suspend fun ReviewWriteActivity.progressButtonStateCoroutine(inProgress: Boolean) {
    val rating = binding.rbSmall.rating
    binding.progress.visibility = if (inProgress) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // Enabled needs both idle and a positive rating, so a rating of 0f keeps it disabled after
    // progress ends.
    binding.btnRegister.isEnabled = !inProgress && rating > 0f
}
