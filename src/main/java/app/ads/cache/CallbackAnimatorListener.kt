/*
 * Adapts four lambdas to Animator.AnimatorListener, so a caller supplies only the events it cares
 * about. The others default to doing nothing.
 */
package app.ads.cache

import android.animation.Animator

/** An Animator.AnimatorListener that runs the given callbacks. */
internal class CallbackAnimatorListener(
    private val onStart: () -> Unit = {},
    private val onEnd: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val onRepeat: () -> Unit = {}
) : Animator.AnimatorListener {
    // Each callback ignores which Animator fired it, so one listener behaves the same on every
    // animator it is attached to.
    override fun onAnimationStart(animation: Animator) = onStart()
    override fun onAnimationEnd(animation: Animator) = onEnd()
    override fun onAnimationCancel(animation: Animator) = onCancel()
    override fun onAnimationRepeat(animation: Animator) = onRepeat()
}
