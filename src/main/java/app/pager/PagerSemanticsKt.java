package app.pager;

import G.J_2;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps one J_2 built by H.d_2.LazyLayoutSemanticState in the composer's remembered slot, keyed on
 * the pager state and the reverseScrolling flag. The bit tests decide when to ask the composer
 * whether an argument differs.
 */
public abstract class PagerSemanticsKt {
    @NotNull
    public static final J_2 rememberPagerSemanticState(@NotNull final H.D_2 state, boolean reverseScrolling, X.q_2 $composer, int $changed) {
        if (X.t_2.isTraceInProgress()) {
            X.t_2.traceEventStart(-786344289, $changed, -1, "androidx.compose.foundation.pager.rememberPagerSemanticState (PagerSemantics.kt:26)");
        }
        // Both arguments are checked, so the remembered state is rebuilt when either changes.
        int invalid = ((($changed & 14) ^ 6) > 4 && $composer.changed(state) || ($changed & 6) == 4 ? 1 : 0)
                | ((($changed & 112) ^ 48) > 32 && $composer.changed(reverseScrolling) || ($changed & 48) == 32 ? 1 : 0);
        Object value = $composer.rememberedValue();
        // Also builds when the slot holds the empty sentinel, which is the case on first
        // composition.
        if (invalid != 0 || value == X.q_2.Companion.getEmpty()) {
            value = H.d_2.LazyLayoutSemanticState(state, reverseScrolling);
            $composer.updateRememberedValue(value);
        }
        // The cast relies on the slot holding only values written just above.
        J_2 semanticState = (J_2) value;
        // Closes the trace section opened at the start under the same tracing check, so start and
        // end stay paired.
        if (X.t_2.isTraceInProgress()) {
            X.t_2.traceEventEnd();
        }
        return semanticState;
    }
}
