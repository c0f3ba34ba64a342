package app.api2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Not suspending: each call returns its Flow directly.
 */
public interface RenleRiaApi {
    @NotNull
    Flow deleteRenleRia(int folderId);

    @NotNull
    Flow getWishFolders();

    @NotNull
    Flow patchRenleRia(int folderId, @NotNull String name);

    /**
     * folderIds is passed as a List, so its order is kept.
     */
    @NotNull
    Flow patchRenleRiaOrder(@NotNull List<Integer> folderIds);

    @NotNull
    Flow postRenleRia(@NotNull String name);
}
