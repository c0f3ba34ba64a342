/*
 * Declares one argument-free suspend call that resolves to a Flow of UiState with the Membership.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import domain.Membership;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MembershipApi {
    Object getIsMembershipSubscribed(@NotNull Continuation<? super Flow<UiState<Membership>>> continuation);
}
