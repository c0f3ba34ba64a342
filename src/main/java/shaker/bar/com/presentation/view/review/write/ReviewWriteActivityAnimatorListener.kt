/*
 * Animator callback that, once an animation ends, swaps the thumb views by making the small one
 * fully visible and the big one transparent.
 */
package shaker.bar.com.presentation.view.review.write

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.binding.ReviewWriteBinding

class ReviewWriteActivityAnimatorListener(
    private val binding: ReviewWriteBinding
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        binding.viewThumbSmall.alpha = 1f

        binding.viewThumbBig.alpha = 0f
    }
}
