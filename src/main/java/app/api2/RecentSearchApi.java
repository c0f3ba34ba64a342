/*
 * Declares suspend calls for two separate recent-search lists, general keywords and store product
 * searches. Each list has add, remove-one and remove-all calls, plus a fetch that resolves to a
 * bare Flow of String lists; a paged region autocomplete completes the set.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.map.Region;
import app.ui.state.Page;
import app.ui.state.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RecentSearchApi {
    Object addRecentlySearchKeyword(@NotNull String keyword, @NotNull Continuation<? super Unit> continuation);

    Object deleteAllRecentlySearchKeyword(@NotNull Continuation<? super Unit> continuation);

    Object deleteRecentlySearchKeyword(@NotNull String keyword, @NotNull Continuation<? super Unit> continuation);

    Object fetchRecentStoreProductSearches(@NotNull Continuation<? super Flow<List<String>>> continuation);

    Object fetchRecentlySearchKeyword(@NotNull Continuation<? super Flow<List<String>>> continuation);

    /**
     * Unlike the list calls, this one wraps results in UiState and Page, and takes the query with
     * a page number and a page size.
     */
    Object getRegionsAutoComplete(@NotNull String query, int page, int size, @NotNull Continuation<? super Flow<UiState<Page<Region>>>> continuation);

    Object removeAllRecentStoreProductSearches(@NotNull Continuation<? super Unit> continuation);

    Object removeRecentStoreProductSearch(@NotNull String keyword, @NotNull Continuation<? super Unit> continuation);

    Object saveRecentStoreProductSearch(@NotNull String keyword, @NotNull Continuation<? super Unit> continuation);
}
