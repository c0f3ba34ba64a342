/*
 * Declares one parameterless suspend call that resolves to a Flow of UiState carrying a Popup.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import app.promo.Popup;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PopupApi {
    Object getPopup(@NotNull Continuation<? super Flow<UiState<Popup>>> continuation);
}
