/*
 * Declares suspend calls for event codes and invitations. checkEventCode reports only through
 * UiState, since its payload is Unit, while the other two return EventVisibility and Invitation
 * data.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import app.promo.EventVisibility;
import app.promo.Invitation;
import app.ui.state.UiState;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface EventInvitationApi {
    Object checkEventCode(@NotNull String code, @NotNull Continuation<? super Flow<UiState<Unit>>> continuation);

    Object checkEventCodeVisibility(@NotNull Continuation<? super Flow<UiState<EventVisibility>>> continuation);

    Object fetchInvitation(@NotNull Continuation<? super Flow<UiState<Invitation>>> continuation);
}
