package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend-style calls: each Flow result comes through the continuation.
 */
public interface AppConfigApi {
    Object checkBenepiaAuth(@NotNull String code, @NotNull Continuation<? super Flow> continuation);

    Object checkServerStatus(@NotNull Continuation<? super Flow> continuation);

    Object fetchAppVersion(@NotNull Continuation<? super Flow> continuation);

    Object getFeatureFlags(@NotNull Continuation<? super Flow> continuation);

    Object getHomeTabs(@NotNull Continuation<? super Flow> continuation);

    Object getTestGroup(int testId, @NotNull Continuation<? super Flow> continuation);

    /**
     * type and content are both Strings in adjacent positions, so swapping them still compiles;
     * isAgreed goes with every report.
     */
    Object saveCustomerReport(@NotNull String type, @NotNull String content, boolean isAgreed, @NotNull Continuation<? super Flow> continuation);
}
