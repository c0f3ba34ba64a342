package app.lazylist;

public abstract class ApproachOffsetUtils {
    /**
     * Default approach offset: returns the given offset unchanged.
     */
    public static float resolveApproachOffset(SnapLayoutInfo snapLayoutInfo, float velocity, float offset) {
        // Ignores snapLayoutInfo and velocity. For example, offset 120f returns 120f.
        return offset;
    }
}
