/*
 * Declares non-suspending calls that return a Flow of UiState directly. Folders are addressed by
 * int id, and the reorder call takes a list of ids and yields a list of RenleRia.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.ui.state.UiState;
import app.wish.RenleRia;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface RenleRiaApi {
    @NotNull
    Flow<UiState<Unit>> deleteRenleRia(int folderId);

    @NotNull
    Flow<UiState<List<RenleRia>>> getWishFolders();

    @NotNull
    Flow<UiState<RenleRia>> patchRenleRia(int folderId, @NotNull String name);

    @NotNull
    Flow<UiState<List<RenleRia>>> patchRenleRiaOrder(@NotNull List<Integer> folderIds);

    @NotNull
    Flow<UiState<RenleRia>> postRenleRia(@NotNull String name);
}
