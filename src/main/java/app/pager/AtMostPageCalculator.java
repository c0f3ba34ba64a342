/*
 * Limits a fling to at most distance pages away from the page where the fling began. Equality and
 * hashing depend only on distance.
 */
package app.pager;

import kotlin.ranges.RangesKt;

public final class AtMostPageCalculator implements PageCalculator {
    public static final int $stable = 0;
    private final int distance;

    public AtMostPageCalculator(int distance) {
        this.distance = distance;
    }

    @Override
    public int calculateTargetPage(int startPage, int suggestedTargetPage, float velocity, int pageSize, int pageSpacing) {
        // The bounds are computed in long so that startPage plus or minus distance cannot wrap,
        // and the lower bound is floored at 0. For example, start 5, distance 2, suggested 9 gives
        // 7; start 1, distance 3, suggested -1 gives a lower bound of 0, so the result is 0.
        return RangesKt.coerceIn(suggestedTargetPage, (int) RangesKt.coerceAtLeast(((long) startPage) - ((long) this.distance), 0L), (int) RangesKt.coerceAtMost(((long) startPage) + ((long) this.distance), 2147483647L));
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof AtMostPageCalculator) && this.distance == ((AtMostPageCalculator) other).distance;
    }

    @Override
    public int hashCode() {
        // Equal distances yield equal hashes, which keeps hashCode consistent with equals.
        return this.distance;
    }
}
