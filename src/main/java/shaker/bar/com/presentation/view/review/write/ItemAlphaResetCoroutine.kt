/*
 * Restores full opacity on the review-write form's views so they are fully drawn again.
 */
package shaker.bar.com.presentation.view.review.write

import android.view.View

suspend fun ReviewWriteActivity.itemAlphaResetCoroutine(reset: Boolean) {
    // With false nothing changes, and each view keeps whatever alpha it had.
    if (reset) {
        binding.viewThumbSmall.alpha = 1F
        binding.layoutItemNameSmall.alpha = 1F
        binding.rbSmall.alpha = 1F
        binding.dividerRatingBar.alpha = 1F
        binding.composeTastingNote.alpha = 1F
        binding.dividerTastingNote.alpha = 1F
        binding.layoutTooltip.alpha = 1F
        binding.layoutInformation.alpha = 1F
        binding.layoutContent.alpha = 1F
        binding.layoutPhoto.alpha = 1F
        binding.layoutCaution.alpha = 1F
        // The alternative layout is hidden rather than made opaque, so a reset always removes it
        // from the layout.
        binding.layoutAlternative.visibility = View.GONE
        binding.layoutButton.alpha = 1F
    }
}
