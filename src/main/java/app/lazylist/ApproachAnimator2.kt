package app.lazylist

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

/**
 * [ApproachAnimator] that runs a decay animation starting from a zero offset
 * with the given initial velocity.
 */
internal class ApproachAnimator2(
    private val animationSpec: DecayAnimationSpec<Float>
) : ApproachAnimator<Float> {

    override suspend fun approachAnimation(
        scope: ScrollScope,
        distance: Float,
        velocity: Float,
        animate: (Float) -> Unit
    ): OffsetAnimationState {
        // Each call starts a fresh state at offset 0 with the given velocity, so no animation
        // state carries over between calls. The distance is passed on unchanged.
        return runApproachAnimation(
            scope,
            distance,
            AnimationState(0f, velocity),
            animationSpec,
            animate
        )
    }
}
