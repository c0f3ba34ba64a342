package app.pager;

import org.jetbrains.annotations.NotNull;

public abstract class PagerScrollUtils {
    public static final int NearestItemsExtraItemCount = 100;
    public static final int NearestItemsSlidingWindowSize = 30;

    /**
     * Computes the absolute scroll offset as whole pages times the page-with-spacing size, plus
     * the fraction times that size rounded to a long. For example, page 3, size 500 and fraction
     * 0.25 give 1500 + 125 = 1625.
     */
    public static final long currentAbsoluteScrollOffset(@NotNull H.D_2 $this$currentAbsoluteScrollOffset) {
        return ((long) $this$currentAbsoluteScrollOffset.getCurrentPage()) * $this$currentAbsoluteScrollOffset.getPageSizeWithSpacing$foundation_release() + wc.b_2.roundToLong($this$currentAbsoluteScrollOffset.getCurrentPageOffsetFraction() * $this$currentAbsoluteScrollOffset.getPageSizeWithSpacing$foundation_release());
    }
}
