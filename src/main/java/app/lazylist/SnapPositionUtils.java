/*
 * Computes a snap distance by subtracting a strategy's resting position from the target index.
 */
package app.lazylist;

import org.jetbrains.annotations.NotNull;

public abstract class SnapPositionUtils {
    public static final float calculateDistanceToDesiredSnapPosition(int containerSize, int beforeContentPadding, int afterContentPadding, int itemSize, int targetIndex, int itemIndex, @NotNull ItemPositioning positioningStrategy, int totalItems) {
        int desiredPosition = positioningStrategy.position(containerSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex, totalItems);
        // For example, target 50 with a center position of 30 gives 20.0, since the int difference
        // is widened to float.
        return (float) targetIndex - desiredPosition;
    }
}
