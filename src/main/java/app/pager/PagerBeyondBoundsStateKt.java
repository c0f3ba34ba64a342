/*
 * Keeps one H.i_2 in the composer's remembered slot, built from a pager state and a
 * beyond-viewport page count. The object is recreated only when either argument is seen as changed
 * or the slot is still empty. Trace events bracket the work only while tracing is active.
 */
package app.pager;

import org.jetbrains.annotations.NotNull;

public abstract class PagerBeyondBoundsStateKt {
    @NotNull
    public static final G.n_2 rememberPagerBeyondBoundsState(@NotNull H.D_2 pagerState, int beyondViewportPageCount, X.q_2 composer, int changed) {
        if (X.t_2.isTraceInProgress()) {
            X.t_2.traceEventStart(373558254, changed, -1, "androidx.compose.foundation.pager.rememberPagerBeyondBoundsState (PagerBeyondBoundsModifier.kt:25)");
        }
        // When the masked bits equal 4, the argument counts as changed without asking the
        // composer. When the masked value xor 6 exceeds 4, the composer is consulted. Traces:
        // changed=0 gives 6>4, so the composer is asked; changed=4 counts as changed; changed=6
        // counts as unchanged with no query.
        boolean stateChanged = (((changed & 14) ^ 6) > 4 && composer.changed(pagerState)) || (changed & 6) == 4;
        boolean countChanged = (((changed & 112) ^ 48) > 32 && composer.changed(beyondViewportPageCount)) || (changed & 48) == 32;
        Object value = composer.rememberedValue();
        // The empty sentinel marks the first composition, so a value is built even when neither
        // argument differs.
        if (stateChanged | countChanged || value == X.q_2.Companion.getEmpty()) {
            value = new H.i_2(pagerState, beyondViewportPageCount);
            composer.updateRememberedValue(value);
        }
        // The cast relies on this slot holding only values written by this method.
        H.i_2 pagerBeyondBoundsState = (H.i_2) value;
        if (X.t_2.isTraceInProgress()) {
            X.t_2.traceEventEnd();
        }
        return pagerBeyondBoundsState;
    }
}
