/*
 * Stateless singleton implementing H.w_2 with no members of its own; callers use INSTANCE.
 */
package app.pager;

import org.jetbrains.annotations.NotNull;

public final class PagerDefaultSettings implements H.w_2 {
    public static final int $stable = 0;

    @NotNull
    public static final PagerDefaultSettings INSTANCE = new PagerDefaultSettings();

    private PagerDefaultSettings() {
    }
}
