/*
 * Declares one suspend call that resolves to a Flow of UiState carrying the CuBarNotice for an int
 * id.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import cubardomain.CuBarNotice;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CuBarNoticeApi {
    Object getCuBarNotice(int id, @NotNull Continuation<? super Flow<UiState<CuBarNotice>>> continuation);
}
