/*
 * Declares one parameterless suspend call that resolves to a Flow of UiState with the list of
 * MenuShortcut entries.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.model.MenuShortcut;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShortcutApi {
    Object getShortcuts(@NotNull Continuation<? super Flow<UiState<List<MenuShortcut>>>> continuation);
}
