package app.coroutine;

import oc.a_2;
import oc.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Reordering constants changes their ordinal() values and compareTo results.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final a_2 entries = b_2.enumEntries(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
