/*
 * Animator listener that sets the given view to GONE when an animation ends and ignores the start,
 * cancel and repeat events.
 */
package shaker.bar.com.presentation.view.cu

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides the
     * view.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
