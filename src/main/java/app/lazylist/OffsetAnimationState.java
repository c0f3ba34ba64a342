/*
 * Immutable pair of the offset still left to travel and the animation state reached, given as the
 * result of an approach animation. component1 and component2 let Kotlin destructure it in that
 * order.
 */
package app.lazylist;

import org.jetbrains.annotations.NotNull;

import v.l_2;

final class OffsetAnimationState {

    private final Object remainingOffset;

    @NotNull
    private final l_2 currentAnimationState;

    public final Object component1() {
        return this.remainingOffset;
    }

    @NotNull
    public final l_2 component2() {
        return this.currentAnimationState;
    }

    @NotNull
    public final l_2 getCurrentAnimationState() {
        return this.currentAnimationState;
    }

    public final Object getRemainingOffset() {
        return this.remainingOffset;
    }

    public OffsetAnimationState(Object remainingOffset, @NotNull l_2 animationState) {

        this.remainingOffset = remainingOffset;
        this.currentAnimationState = animationState;
    }
}
