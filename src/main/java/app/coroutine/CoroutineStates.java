/*
 * Returns the COROUTINE_SUSPENDED constant typed as a plain Object, so it can be compared with any
 * result value.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

class CoroutineStates extends CoroutineStatesBase {
    // Carries the annotations of the COROUTINE_SUSPENDED property.
    public static void getCOROUTINE_SUSPENDED$annotations() {
    }

    public CoroutineStates() {
    }

    @NotNull
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
