/*
 * Animator listener that hides the given view by setting it to GONE when an animation ends; the
 * other callbacks do nothing.
 */
package shaker.bar.com.presentation.view.product.compare

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
