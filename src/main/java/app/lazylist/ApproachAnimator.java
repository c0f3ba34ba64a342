package app.lazylist;

import A.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Animates toward an offset and yields the remaining offset together with the animation state.
 */
interface ApproachAnimator {
    /**
     * A suspending call, so it returns Object: either the result or a suspension marker.
     */
    Object approachAnimation(@NotNull z_2 scope, Object offset, Object velocity,
            @NotNull Function1<Object, Unit> onAnimationStep,
            @NotNull kotlin.coroutines.Continuation<? super OffsetAnimationState> continuation);
}
