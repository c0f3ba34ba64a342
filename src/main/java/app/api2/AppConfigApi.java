/*
 * Declares app-wide configuration and status calls as Kotlin suspend functions seen from Java. The
 * trailing Continuation parameter and the Object return are how suspending functions compile, so
 * the Object is either the result or the coroutine suspension marker. Each call resolves to a Flow
 * of UiState, so a caller first suspends to get the stream and then collects it.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.model.FeatureFlag;
import app.tab.Tab;
import app.ui.state.UiState;
import app.version.AppVersion;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AppConfigApi {
    /**
     * With Unit as the payload, the outcome of checking the code is carried by the UiState alone.
     */
    Object checkBenepiaAuth(@NotNull String code, @NotNull Continuation<? super Flow<UiState<Unit>>> continuation);

    /**
     * Answers the id of the event popup to show; nothing is requested unless one of the flags is set.
     */
    Object checkEventPopup(boolean isCheckEventPopup, boolean isForce, @NotNull Continuation<? super Flow<UiState<Integer>>> continuation);

    /**
     * Server status is likewise conveyed only through the UiState, since the payload is Unit.
     */
    Object checkServerStatus(@NotNull Continuation<? super Flow<UiState<Unit>>> continuation);

    Object fetchAppVersion(@NotNull Continuation<? super Flow<UiState<AppVersion>>> continuation);

    Object getFeatureFlags(@NotNull Continuation<? super Flow<UiState<List<FeatureFlag>>>> continuation);

    Object getHomeTabs(@NotNull Continuation<? super Flow<UiState<List<Tab>>>> continuation);

    Object getTestGroup(int testId, @NotNull Continuation<? super Flow<UiState<String>>> continuation);

    Object saveCustomerReport(@NotNull String type, @NotNull String content, boolean isAgreed, @NotNull Continuation<? super Flow<UiState<Unit>>> continuation);
}
