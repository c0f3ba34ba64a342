package app.pager;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the viewport length along the scroll axis: height when vertical, width for any other
 * orientation.
 */
public abstract class PagerViewportKt {
    public static final int getMainAxisViewportSize(@NotNull PagerLayoutInfo layoutInfo) {
        if (layoutInfo.getOrientation() == A.t_2.Vertical) {
            return f1.u_2.getHeight_impl(layoutInfo.getViewportSize_YbymL2g());
        }
        return f1.u_2.getWidth_impl(layoutInfo.getViewportSize_YbymL2g());
    }
}
