/*
 * Completes the rating-bar swap when an animation ends by making the small bar fully opaque and
 * removing the big bar from the layout, using the binding it is given.
 */
package shaker.bar.com.presentation.view.review.write

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.binding.ReviewWriteBinding

class SmallRatingAnimatorListener(
    private val binding: ReviewWriteBinding
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.rbSmall.alpha = 1F
        binding.rbBig.visibility = View.GONE
    }
}
